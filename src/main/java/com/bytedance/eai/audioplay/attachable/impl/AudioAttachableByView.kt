/*
 * Binds audio playback to one Android View. attachTo stores the view and registers two listeners
 * on it: a global-layout listener that watches the window visibility and an attach-state listener
 * that stops the player when the view is detached. Visibility changes go to autoPlay, which pauses
 * playback when the window is hidden and replays it once the window is visible again. The player
 * is built lazily from the view's context, so attachTo must run before any playback call. The
 * playing flag changes only through setPlaying, which reports each value to the listener given to
 * setAudioStateChangedListener.
 */
package com.bytedance.eai.audioplay.attachable.impl

import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.entity.AudioEntity
import kotlin.LazyThreadSafetyMode

class AudioAttachableByView : AudioAttachable<View> {

    var targetView: View? = null

    /**
     * Last window visibility seen by the layout listener. It starts at 0, which is View.VISIBLE,
     * so a first layout with a visible window triggers no autoPlay call.
     */
    private var windowVisibility: Int = 0

    private var entity: AudioEntity? = null
    private var callback: AudioAttachCallback? = null

    // Set when playback was paused because the view stopped being visible
    private var resumePending: Boolean = false
    private var playing: Boolean = false

    /**
     * The first read builds the player from the target view's context and throws if attachTo has
     * not run. SYNCHRONIZED means concurrent first reads share a single instance.
     */
    private val lazyPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AudioPlayback(requireTargetView().context).apply {
            setCallback(playListener)
        }
    }

    private val playListener = object : AudioPlayCallbacks.PlayerListenerAdapter() {
        override fun onPlayStarted() {
            super.onPlayStarted()
            resumePending = false
            setPlaying(false)
            Logger2.info(
                "play -> ${javaClass.simpleName}",
                "onCompletion:${entity?.mediaId}"
            )
            // Tells the callback which view the entity's audio is attached to. Nothing is sent
            // when no entity has been set.
            entity?.let { callback?.onAttachViewChanged(it, requireTargetView()) }
        }

        override fun onPlayStopped() {
            super.onPlayStopped()
            setPlaying(false)
            Logger2.info(
                "play -> ${javaClass.simpleName}",
                "onPaused:${entity?.mediaId}"
            )
        }

        override fun onPlaySourceChanged(show: String?) {
            super.onPlaySourceChanged(show)
            setPlaying(false)
            Logger2.info(
                "play -> ${javaClass.simpleName}",
                "onError:${entity?.mediaId}"
            )
            // A null show is passed on to the callback as an empty string.
            entity?.let { callback?.onPlaySourceChanged(it, show ?: "") }
        }
    }

    override val attach: View?
        get() = getTargetViewOrNull()

    override fun isPlaying() = playing

    override fun attachTo(target: View): AudioAttachable<View>? {
        targetView = target
        requireTargetView().apply {

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Layout callbacks fire often, so autoPlay runs only when the visibility
                    // differs from the last value stored.
                    if (requireTargetView().windowVisibility != this@AudioAttachableByView.windowVisibility) {
                        this@AudioAttachableByView.windowVisibility = requireTargetView().windowVisibility
                        this@AudioAttachableByView.onWindowVisibilityChanged(this@AudioAttachableByView.windowVisibility)
                    }
                }
            })

            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Reading player here creates the player if no playback has happened yet.
                    player.stop()
                }
            })
        }
        return this
    }

    override fun setAudioPlayEntity(entity: AudioEntity, callback: AudioAttachCallback?) {
        // Before attachTo, the entity and callback are dropped rather than stored.
        if (targetView == null) {
            return
        }
        this.entity = entity
        this.callback = callback
    }

    override fun playAudio(pos: Int) {
        if (targetView == null) {
            return
        }
        // With no entity set, the listener is still told false, so its state matches the flag.
        if (entity == null) {
            setPlaying(false)
            return
        }
        // The listener hears true before playEntity is called.
        setPlaying(true)
        player.playEntity(entity!!, pos)
    }

    override fun stopAudio() {
        if (targetView == null) {
            return
        }
        setPlaying(false)
        player.stop()
        setPlaying(false)
    }

    private fun setPlaying(value: Boolean) {
        audioStateListener?.invoke(value)
        playing = value
    }


    /**
     * The call has an effect only while playing. resumePending records that playback was
     * interrupted, so a later autoPlay(true) can restart it; if nothing was playing, the flag is
     * left as it is.
     */
    private fun pauseForAutoPlay() {
        if (isPlaying()) {
            resumePending = true
            player.pause()
            setPlaying(false)
        }
    }

    private fun onWindowVisibilityChanged(visibility: Int) {
        autoPlay(visibility == View.VISIBLE)
        Logger2.info(
            "AudioAttachableByView",
            "AudioAttachableByView - onWindowVisibilityChanged $visibility"
        )
    }

    /**
     * Playback restarts through playAudio at the given pos, not at the point where it was paused.
     */
    private fun resumePlayback(pos: Int) {
        resumePending = false
        playAudio(pos)
        setPlaying(true)
    }

    /**
     * Example: the window is hidden while audio plays, so the audio is paused and resumePending
     * becomes true. When the window is visible again, resumePlayback(pos) runs. A visible event
     * with nothing pending does nothing.
     */
    override fun autoPlay(play: Boolean, pos: Int) {
        if (targetView == null) {
            return
        }
        if (play) {
            if (resumePending) {
                resumePlayback(pos)
            }
        } else {
            pauseForAutoPlay()
            Logger2.info(
                "play -> ${javaClass.simpleName}",
                "onAutoPlayStop:${requireTargetView().visibility == View.VISIBLE} ${entity?.mediaId}"
            )
        }
    }


    private var audioStateListener: ((Boolean) -> Unit)? = null

    override fun setAudioStateChangedListener(listener: (Boolean) -> Unit) {
        this.audioStateListener = listener
    }

    /**
     * Public access to the lazy player, so the first read creates it.
     */
    val player get() = lazyPlayer

    private fun getTargetViewOrNull() = targetView

    /**
     * Fails if attachTo has not been called yet.
     */
    private fun requireTargetView(): View =
        targetView ?: throw UninitializedPropertyAccessException("lateinit property targetView has not been initialized")
}
