/*
 * Supplies a rounded-rectangle outline over the view's measured size, with corners of
 * outerRadius.toPxF(), which clipToOutline uses to clip RadianProgressView.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.bytedance.eai.arch.common.toPxF

class RoundOutlineProvider(private val config: PlayerConfig) : ViewOutlineProvider() {
  override fun getOutline(view: View, outline: Outline) {
    outline.setRoundRect(
      // 直接使用view自身大小
      Rect(0, 0, view.measuredWidth, view.measuredHeight),
      config.outerRadius.toPxF(),
    )
  }
}
