/*
 * Loads an image with per-corner rounding through ImageLoaderUtils.loadRoundImageLTRB. It passes
 * along the caller's corner radii, placeholders, cache flag and size. The call it makes depends on
 * q.a, checked against the url followed by ":0:0.webp". The two branches differ only in the
 * boolean tenth argument and in the log message.
 */
package com.bytedance.eai.game.arena.widget

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.lighten.core.q
import com.renrazo.campai.R

/**
 * 圆角图片加载，优先使用已缓存的文件
 */
object RoundImageLoader {
    fun loadRoundImage(
        view: EZImageView?,
        url: String?,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f,
        placeHolder: Int = R.drawable.it,
        errorHolder: Int = R.drawable.it,
        isCache: Boolean = true,
        widthDp: Int = 0, heightDp: Int = 0
    ) {
        // A null url still builds the key string "null:0:0.webp" here, because Kotlin string
        // templates print null as "null".
        if (q.a("$url:0:0.webp")) {
            Logger2.info("ImageUtils", "loadCacheImage load cache")
            // This branch passes false as the tenth argument and runs when q.a returns true.
            ImageLoaderUtils.loadRoundImageLTRB(
                view,
                url,
                topLeft,
                topRight,
                bottomLeft,
                bottomRight,
                placeHolder,
                errorHolder,
                isCache,
                false,
                widthDp,
                heightDp
            )
        } else {
            Logger2.info("ImageUtils", "loadCacheImage not load cache")
            // This branch passes true as the tenth argument and runs when q.a returns false.
            ImageLoaderUtils.loadRoundImageLTRB(
                view,
                url,
                topLeft,
                topRight,
                bottomLeft,
                bottomRight,
                placeHolder,
                errorHolder,
                isCache,
                true,
                widthDp,
                heightDp
            )
        }
    }
}
