package com.bytedance.eai.imageloader

import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.renrazo.campai.R

/**
 * Loads [url] into this view with rounded corners of [radiusInDP] dp, sized [width] x [height] px
 * (0: the view's layout size), telling [listener] how the load went. Same as
 * ImageLoaderUtils.loadRoundImageWithCallback, called on the view.
 */
fun EZImageView.loadRoundImageWithCallback(
    url: String?,
    listener: ImageDisplayListener,
    radiusInDP: Float = 0f,
    errorResId: Int = R.drawable.it,
    placeHolderResId: Int = R.drawable.it,
    width: Int = 0,
    height: Int = 0
) {
    ImageLoaderUtils.loadRoundImageWithCallback(this, url, radiusInDP, placeHolderResId, errorResId,
        widthPx = width, heightPx = height, displayListener = listener)
}
