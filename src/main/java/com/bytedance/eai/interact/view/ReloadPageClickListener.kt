/*
 * Click handler asking the shared interaction controller to reload the page.
 */
package com.bytedance.eai.interact.view

import android.view.View
import com.bytedance.eai.interact.InteractComponentManager

object ReloadPageClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    InteractComponentManager.controller.reloadPage()
  }
}
