package com.bytedance.eai.imageloader

/**
 * Loads a round avatar into this view (ImageLoaderUtils.loadAvatar with its defaults), for callers
 * that write view.loadAvatar(url).
 */
fun EZImageView.loadAvatar(imageUrl: String?) {
    ImageLoaderUtils.loadAvatar(this, imageUrl)
}
