/*
 * Keeps the latest playback position for one video and persists it through VideoPositionStore
 * under vid. recordPosition holds every update in memory but writes through only when more than
 * 1000 ms have passed since its last write. pauseRecordPosition writes on every call, using either
 * its argument or that in-memory position.
 */
package com.bytedance.eai.xspace.playback

import com.bytedance.eai.arch.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayDurationTracker(private val vid: String) {
    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect?=null
    }
    private var position = 0L
    private var duration = 0L
    /**
     * Starts at zero, so the first recordPosition always writes, because currentTimeMillis is far
     * above 1000.
     */
    private var lastSaveTime = 0L

    fun recordPosition(position: Long, duration: Long) {
        if(!PatchProxy.proxy(arrayOf<Any?>(position,duration), this, redirector, false, 18165).isSupported){
            this.position = position
            this.duration = duration

            Logger2.debug("VideoPlayDurationHandler", "recordPosition()  position:$position  duration:$duration")

            // Example: after a write at T, calls at T+500 and T+1000 stay in memory only, and a
            // call at T+1001 writes again.
            if (System.currentTimeMillis() - lastSaveTime > 1000) {
                VideoPositionStore.recordVideoPosition(vid, position)
                lastSaveTime = System.currentTimeMillis()
            }
        }
    }

    fun pauseRecordPosition(exercisePosition: Long) {
        if(!PatchProxy.proxy(arrayOf<Any?>(exercisePosition), this, redirector, false, 18164).isSupported){
            Logger2.debug("VideoPlayDurationHandler", "pauseRecordPosition()  position:$position  duration:$duration  exercisePosition:$exercisePosition")

            // A positive exerciseP osition wins. Zero or less falls back to the last position from
            // recordPosition.
            val realPosition = when {
                exercisePosition > 0 -> exercisePosition

                else -> position
            }
            VideoPositionStore.recordVideoPosition(vid, realPosition)
        }
    }
}
