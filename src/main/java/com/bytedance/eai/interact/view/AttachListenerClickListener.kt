/*
 * Click handler asking the shared interaction controller to attach its listener.
 */
package com.bytedance.eai.interact.view

import android.view.View
import com.bytedance.eai.interact.InteractComponentManager

object AttachListenerClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    InteractComponentManager.controller.attachListener()
  }
}
