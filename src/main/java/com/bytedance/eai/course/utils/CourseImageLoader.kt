package com.bytedance.eai.course.utils

import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/** Loads a lesson image into [imageView], which keeps the image's width:height [ratio]. */
object CourseImageLoader {
    @JvmStatic
    fun loadImage(imageView: EZImageView, url: String, ratio: Float) {
        if (ratio > 0f) {
            imageView.aspectRatio = ratio
        }
        ImageLoaderUtils.loadImage(imageView, url)
    }
}
