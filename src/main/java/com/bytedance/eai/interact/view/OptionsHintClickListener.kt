/*
 * Click handler asking the shared interaction controller to show its options hint.
 */
package com.bytedance.eai.interact.view

import android.view.View
import com.bytedance.eai.interact.InteractComponentManager

object OptionsHintClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    InteractComponentManager.controller.showOptionsHint()
  }
}
