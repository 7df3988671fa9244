package com.bytedance.eai.course.video.layer.cover

/** A cover view: shows an image over the video until it is hidden. */
interface CoverVisibility {
    interface Listener {
        fun setImageUri(uriString: String)

        fun hide()

        fun show()
    }
}
