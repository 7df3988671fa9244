/*
 * Lists the four playback speeds on offer, each pairing a multiplier with a display label, and
 * maps a raw multiplier back to its entry.
 */
package com.bytedance.eai.ttvideo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public enum class SupportVideoSpeed(public var value: Float, text: kotlin.String = ""){
  SPEED_80(0.8f, "0.8x"),
  SPEED_100(1.0f, "1.0x"),
  SPEED_125(1.25f, "1.25x"),
  SPEED_300(3.0f, "3.0x");

  public var text: kotlin.String = text
    set(value) {
      if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 16635).isSupported) {
        return
      }
      field = value
    }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Matches by exact float equality, so any value not listed, such as 1.5f or 0.79999f, falls
     * back to SPEED_100.
     */
    public fun fromValue(value: kotlin.Float): SupportVideoSpeed = when (value) {
      0.8f -> SupportVideoSpeed.SPEED_80
      1.0f -> SupportVideoSpeed.SPEED_100
      1.25f -> SupportVideoSpeed.SPEED_125
      3.0f -> SupportVideoSpeed.SPEED_300
      else -> SupportVideoSpeed.SPEED_100
    }
  }
}
