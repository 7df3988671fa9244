/*
 * Click handler asking the shared controller to switch to the next page index, for example from 3
 * to 4.
 */
package com.bytedance.eai.interact.view

import android.view.View
import com.bytedance.eai.interact.InteractComponentManager

object NextPageClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    InteractComponentManager.controller
      .switchPage(InteractComponentManager.controller.pageIndex + 1)
  }
}
