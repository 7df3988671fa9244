/*
 * Describes one video entry from config.json; SerializedName maps the short JSON keys v, f, w, h,
 * videoW, videoH and aFrame onto readable properties, while path, align and rgbFrame keep their
 * own names.
 */
package com.bytedance.eai.alphaplayer

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class VideoItem(
    val path: String,
    val align: Int,
    @SerializedName("v") val version: Int,
    @SerializedName("f") val totalFrame: Int,
    @SerializedName("w") val actualWidth: Int,
    @SerializedName("h") val actualHeight: Int,
    @SerializedName("videoW") val videoWidth: Int,
    @SerializedName("videoH") val videoHeight: Int,
    @SerializedName("aFrame") val alphaFrame: MutableList<Int>,
    val rgbFrame: MutableList<Int>
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
