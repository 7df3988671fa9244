/*
 * Parsed config.json layout, holding an optional video description for portrait and one for
 * landscape.
 */
package com.bytedance.eai.alphaplayer

import com.meituan.robust.ChangeQuickRedirect

data class AlphaConfigModel(
    val portrait: VideoItem?,
    val landscape: VideoItem?
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
