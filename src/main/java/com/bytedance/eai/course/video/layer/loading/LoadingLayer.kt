package com.bytedance.eai.course.video.layer.loading

import com.bytedance.eai.ttvideo.layer.LayerType
import com.ss.android.videoshop.d.g
import com.ss.android.videoshop.d.k

/**
 * The old video scene's loading layer: follows the player's progress so the scene can report where playback stands
 * (startTime) and the video's length (endTime), in ms; it shows the player's spinner no longer (the ttvideo layer does).
 */
class LoadingLayer : com.ss.android.videoshop.e.a.a_2() {
    var startTime: Long = 0L
    var endTime: Long = 0L

    override fun a(): Int = LayerType.LOADING

    override fun b(): ArrayList<Int> = arrayListOf(200)

    override fun a(event: g): Boolean {
        if (event is k) {
            startTime = event.a
            endTime = event.b
        }
        return false
    }
}
