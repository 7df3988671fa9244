/*
 * Defines the control surface an audio player exposes (stop, pause, two state queries and one
 * listener slot) plus the listener contract that reports playback events back to the caller.
 */
package com.bytedance.eai.audioplay

import com.ss.ttvideoengine.TTVideoEngine

interface AudioPlayCallbacks {

    fun stop()

    fun pause()

    fun isPlaying(): Boolean

    fun isStopped(): Boolean

    fun setCallback(callback: PlayerListener)

    interface PlayerListener {
        fun onPlayStarted()

        fun onPlayStopped()

        fun onPlayerStateChanged(engine: TTVideoEngine?, state: Int)

        fun onPlaySourceChanged(source: String?)
    }

    /**
     * Every override here is empty, so a subclass can react to just the events it needs.
     */
    open class PlayerListenerAdapter : PlayerListener {
        override fun onPlayStarted() {

        }

        override fun onPlayStopped() {

        }

        override fun onPlayerStateChanged(engine: TTVideoEngine?, state: Int) {

        }

        override fun onPlaySourceChanged(source: String?) {

        }
    }
}
