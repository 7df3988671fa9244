/*
 * Pairs an extracted output.mp4 path with its parsed config, as stored by the loader.
 */
package com.bytedance.eai.alphaplayer

import com.meituan.robust.ChangeQuickRedirect

data class AlphaPlayerConfigEntity(
    val mp4Path: String,
    val model: AlphaConfigModel
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
