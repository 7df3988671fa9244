/*
 * Loads a rounded image into an EZImageView and decides whether the loader should wait, based on a
 * check of a key built from the URL.
 */
package com.bytedance.eai.exercise.common

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.lighten.core.q
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ImageCacheUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 加载 WebP 格式的本地缓存特化封装
     * 如果存在本地缓存，使用本地缓存，否则通过加载图片的处理步骤时保存到本地缓存
     */
    fun loadCacheImage(
        view: EZImageView?,
        url: String,
        radius: Float
    ) {
        if (PatchProxy.proxy(arrayOf(view, url, radius), this, changeQuickRedirect, false, 9035).isSupported) {
            return
        }
        // The key is the URL with ":0:0.webp" appended, so url "a" gives "a:0:0.webp".
        val cacheKey = "$url:0:0.webp"
        // When q.a accepts the key, the image loads with needWait false. Otherwise it loads with
        // needWait true. Both branches pass the same view, url and radius.
        if (q.a(cacheKey)) {
            Logger.info("ImageUtils", "loadCacheImage load cache")
            ImageLoaderUtils.loadRoundImage(view, url, radius, needWait = false)
        } else {
            Logger.info("ImageUtils", "loadCacheImage not load cache")
            ImageLoaderUtils.loadRoundImage(view, url, radius, needWait = true)
        }
    }
}
