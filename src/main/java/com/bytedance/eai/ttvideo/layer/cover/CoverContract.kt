/*
 * Lets CoverLayer set the image and switch between cover and replay.
 */
package com.bytedance.eai.ttvideo.layer.cover

interface CoverContract {
    interface CoverView {

        fun showCover()

        fun showReplay()

        fun setImageUri(coverUri:String?)

    }
}
