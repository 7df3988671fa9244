/*
 * Turns one AudioPlayback instance and an optional bound PlayerView into a play/stop toggle for
 * spoken audio. bindView stores the view and installs a click listener that either stops playback
 * or calls playText, depending on the playing flag. The setters of playing and text push state to
 * the view, so the view mirrors them. playUrl plays audioUrl through PlayCallback, which chains
 * into playText, and it falls back to playText directly when the URL is empty.
 */
package com.bytedance.eai.exercise.common.widget

import android.content.Context
import android.view.View
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlphaPlayerWidget(val context: Context, val scope: CoroutineScope) {

    interface PlayerView {

        fun onPlaying()
        fun onPaused()
        fun onDisabled()
        fun onEnabled()

        fun hidePlayer()
        fun showPlayer()

        val view : View?
    }

    /**
     * Null until bindView runs, so assigning playing or text earlier updates no view, and a view
     * bound later is not synced to those values.
     */
    private var viewHolder : PlayerView? = null

    private val player = AudioPlayback(context, false, true )

    var playCount = 0

    /**
     * The setter notifies the view on every assignment, even when the value is unchanged.
     */
    var playing = false
    set(value) {
        field = value
        if (value) {
            viewHolder?.onPlaying()
        } else {
            viewHolder?.onPaused()
        }
    }

    var audioUrl = ""
    set(value) {
        field = value
    }

    var text = ""
    set(value) {
        field = value
        if (field.isEmpty()) {
            viewHolder?.hidePlayer()
        } else {
            viewHolder?.showPlayer()
        }
    }

    var onPlayStart : () -> Unit = {}
    set(value) {
        field = value
    }

    var onPrepareError : (String?) -> Unit = {}

    var onPlayComplete : () -> Unit = {}
    set(value) {
        field = value
    }

    var onPlayError : (String) -> Unit = {}

    var onStopClick : () -> Unit = {}
    set(value) {
        field = value
    }

    var onPlayClick : () -> Unit = {}
    set(value) {
        field = value
    }

    /**
     * Passing null clears the holder, but a previously bound view keeps its click listener.
     */
    fun bindView(holder: PlayerView?) {
        viewHolder = holder
        holder?.view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The click branch is chosen by the playing flag, and each branch fires its hook
                // (onStopClick or onPlayClick) before acting.
                if (playing) {
                    onStopClick()
                    stopPlaying()
                } else {
                    onPlayClick()
                    playText()
                }
            }
        })
    }

    fun playUrl() {
        if (audioUrl.isNotEmpty()) {
            // The callback is set before each playEntity call, so only the most recent callback
            // receives the player's events.
            player.setCallback(PlayCallback())
            player.playEntity(AudioEntity(audioUrl, AudioPlaySource.VIDEO_MODEL))
        } else {
            playText()
        }
    }

    // After the audio url has played, the text is played after a short delay.
    inner class PlayCallback : AudioPlayCallbacks.PlayerListenerAdapter() {
        override fun onPlayStarted() {
            playCount++
            onPlayStart()
            // The delayed playText runs in the injected scope, so cancelling that scope drops it.
            scope.launch {
                delay(500)
                playText()
            }
        }

        override fun onPlaySourceChanged(source: String?) {
            onPrepareError(source)
        }
    }

    /**
     * With empty text it returns early and leaves the callback, the playing flag and the view
     * untouched.
     */
    fun playText() {
        if (text.isEmpty()) return
        player.setCallback(object : AudioPlayCallbacks.PlayerListenerAdapter() {
            override fun onPlayStarted() {
                playCount++
                playing = false
                onPlayComplete()
            }

            override fun onPlaySourceChanged(source: String?) {
                playing = false
                onPlayError(source?: "")
            }
        })
        player.playEntity(AudioEntity(text, AudioPlaySource.VIDEO_MODEL))
        // This is the only place playing becomes true; the callbacks, stopPlaying and disable are
        // the places that clear it.
        playing = true
    }

    fun stopPlaying() {
        player.stop()
        playing = false
    }

    /**
     * disable also stops playback and clears playing, while enable only restores clickability and
     * starts no audio.
     */
    fun disable() {
        player.stop()
        playing = false
        viewHolder?.onDisabled()
        viewHolder?.view?.isClickable = false
    }

    fun enable() {
        viewHolder?.onEnabled()
        viewHolder?.view?.isClickable = true
    }
}
