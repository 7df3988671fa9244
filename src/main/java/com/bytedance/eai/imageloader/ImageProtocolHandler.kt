package com.bytedance.eai.imageloader

import com.c.a.a.a_2
import com.c.a.a.d

/**
 * Handles the "protocol_image" protocol: the argument is an image URL, which is downloaded through
 * the image loader; the callback gets the local file path, or null when the download fails.
 */
class ImageProtocolHandler : d<Any> {

    override fun a(argument: String?, callback: a_2<Any>?) {
        if (argument.isNullOrEmpty()) {
            callback?.a(null)
            return
        }
        ImageLoaderUtils.downloadImage(argument, object : ImageFileCallback {
            override fun onLoaded(file: java.io.File?) {
                callback?.a(file?.absolutePath)
            }

            override fun onFailed(throwable: Throwable?) {
                callback?.a(null)
            }
        })
    }
}
