/*
 * Polls a VideoPluginFragment every 50 ms and, while it plays, feeds the engine's current time and
 * duration into eventViewModel so timed events can trigger.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger2
import com.renrazo.campai.R
import com.ss.android.videoshop.mediaview.SimpleMediaView
import kotlinx.coroutines.delay

suspend fun VideoPluginFragment.startVideoProgressTask() {
    while (true) {
        if (isPlaying()) {
            // A missing view, media view or engine yields 0 rather than an exception.
            val position = view?.findViewById<SimpleMediaView>(R.id.a_l)
                ?.videoEngine
                ?.currentPlaybackTime ?: 0

            val duration = view?.findViewById<SimpleMediaView>(R.id.a_l)
                ?.videoEngine
                ?.duration ?: 0
            Logger2.debug("VideoPluginFragment", "startVideoProgressTask  position:${position}  duration:${duration}")
            eventViewModel.onEventTrigger(position, duration)
        }
        // Only cancellation of the calling coroutine, surfacing at this delay, ends the loop.
        delay(50)
    }
}
