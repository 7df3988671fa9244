package com.bytedance.eai.imageloader

/**
 * An animation frame-order policy handed to the image loader (see ProfileAnimFrameScheduler);
 * DEFAULT plays frames in their own order.
 */
open class AnimFrameScheduler(id: Int, name: String, frames: IntArray) :
    com.bytedance.lighten.core.a_2(id, name, frames) {

    companion object {
        @JvmField
        val DEFAULT = AnimFrameScheduler(0, "default-anim-frame-scheduler", IntArray(0))
    }
}
