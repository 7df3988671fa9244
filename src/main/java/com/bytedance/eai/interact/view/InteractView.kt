/*
 * Hosts a render view at full size and, when the interaction component is enabled, a debug view on
 * top of it. addRenderView leaves this view hidden, so show must be called to display it.
 * logDebugMessage forwards text to the debug view.
 */
package com.bytedance.eai.interact.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.interact.InteractComponentManager

class InteractView(context: Context) : FrameLayout(context) {

  private var debugView: InteractDebugView? = null

  fun addRenderView(renderView: View) {
    addView(renderView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    Logger2.debug(TAG, "initRenderView")

    if (InteractComponentManager.isEnabled) {
      initDebugView()
    }

    visibility = View.GONE
  }

  private fun initDebugView() {
    debugView = InteractDebugView(context)
    // Added after the render view, so the frame draws it above that view.
    addView(debugView)
    debugView?.initViews()
  }

  fun hide() {
    Logger2.debug(TAG, "hideRender")
    visibility = View.GONE
  }

  fun show() {
    Logger2.debug(TAG, "showRender")
    visibility = View.VISIBLE
  }

  public override fun onAttachedToWindow() {
    Logger2.debug(TAG, "onAttachedToWindow")
    super.onAttachedToWindow()
  }

  public override fun onDetachedFromWindow() {
    Logger2.debug(TAG, "onDetachedFromWindow")
    super.onDetachedFromWindow()
  }

  fun logDebugMessage(msg: String) {
    // Does nothing when the component was disabled and no debug view was created.
    debugView?.appendLog(msg)
  }

  companion object {
    private const val TAG = "InteractView"
  }

}
