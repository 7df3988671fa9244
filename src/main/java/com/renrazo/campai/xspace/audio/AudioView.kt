/*
 * Wraps one AudioEffectPlayer per view to play the current AudioPlayEntity, reporting state
 * through onPlayingChanged and a weakly held AudioPlayListener. Player callbacks, window
 * visibility and QuitDialogEvent bus messages all drive setPlaying. Hiding the view pauses
 * playback and marks resumePending, and showing it again resumes only while needResume and
 * resumePending are both true. The player is built lazily and dropped on stop or detach, and bus
 * registration is tied to attach and detach.
 */
package com.renrazo.campai.xspace.audio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.xspace.audio.AudioPlayCallbacks.AudioEffectPlayerListener
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

/**
 * 单个关联音频的播放封装，支持：
 * 播放/暂停/关闭切换时和按钮状态关联
 * 点击关闭播放
 * Activity 不可见时暂停，重新可见后重新播放
 */
open class AudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

    var entity: AudioPlayEntity? = null
    /**
     * Hook for subclasses, called by setPlaying with the new state; the base does nothing.
     * pauseAudio and stopAudio change playing without calling it.
     */
    open fun onPlayingChanged(playing:Boolean) {}

    /**
     * The player is built on first use, and again on first use after each release. The listener
     * is attached when it is built.
     */
    private var audioPlayerLazy = newAudioPlayerLazy()

    /**
     * The lambda runs only on the first value access, by which time playerListener, declared
     * below, is already set; SYNCHRONIZED makes concurrent first accesses share one player.
     */
    private fun newAudioPlayerLazy() = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AudioEffectPlayer(context).apply {
            addOnAudioEffectPlayListener(playerListener)
        }
    }

    /**
     * Held weakly so the view does not keep its listener alive; once the listener is collected,
     * callbacks are silently skipped.
     */
    var listenerRef: WeakReference<AudioPlayListener?>? = null
    /**
     * Set to false to keep a view silent after it is hidden and shown again, even when
     * resumePending is true.
     */
    var needResume = true
    /**
     * True only between a pause caused by hiding and the next resume or completion; a manual
     * pauseAudio never sets it.
     */
    var resumePending = false
    @JvmField var playing = false

    private val playerListener = object : AudioEffectPlayerListener() {
        override fun onCompletion() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21255).isSupported) {
                return
            }
            super.onCompletion()
            // Clearing resumePending stops a finished clip from playing again when the view
            // becomes visible.
            resumePending = false
            setPlaying(false)
            com.ss.android.agilelogger.a.b("play -> ${this::class.java.simpleName}", "onCompletion:" + entity?.id)
            listenerRef?.get()?.onPlayEnd(entity)
        }

        override fun onError(msg: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 21253).isSupported) {
                return
            }
            super.onError(msg)
            setPlaying(false)
            com.ss.android.agilelogger.a.b("play -> ${this::class.java.simpleName}", "onError:" + entity?.id)
            listenerRef?.get()?.onPlayError(entity, msg)
        }

        override fun onPaused() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21254).isSupported) {
                return
            }
            super.onPaused()
            setPlaying(false)
            com.ss.android.agilelogger.a.b("play -> ${this::class.java.simpleName}", "onPaused:" + entity?.id)
        }
    }

    fun setAudioPlayEntity(entity: AudioPlayEntity, listener: AudioPlayListener? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(entity, listener), this, changeQuickRedirect, false, 21263).isSupported) {
            return
        }
        this.entity = entity
        // A null listener still yields a WeakReference whose get returns null, so later callbacks
        // are skipped.
        this.listenerRef = WeakReference(listener)
    }

    fun playAudio(voiceSpeed: Int = 3) {
        if (PatchProxy.proxy(arrayOf<Any>(voiceSpeed), this, changeQuickRedirect, false, 21260).isSupported) {
            return
        }
        // With no entity the view reports not playing, and the player is never touched or built.
        if (entity == null) {
            setPlaying(false)
            return
        }
        // The state flips to playing before play is called, so onPlayingChanged runs even if the
        // player then reports an error.
        setPlaying(true)
        getAudioPlayer()?.play(entity, voiceSpeed)
    }

    fun onUserTapPlay(voiceSpeed: Int = 3) {
        if (PatchProxy.proxy(arrayOf<Any>(voiceSpeed), this, changeQuickRedirect, false, 21265).isSupported) {
            return
        }
        playAudio(voiceSpeed)
        listenerRef?.get()?.onUserTap(entity, false)
    }

    fun onUserTapStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21274).isSupported) {
            return
        }
        stopAudio()
        listenerRef?.get()?.onUserTap(entity, true)
    }

    fun pauseAudio(){
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21276).isSupported) {
            return
        }
        // Set directly rather than through setPlaying, so the subclass hook runs only if the
        // player's onPaused callback fires.
        playing = false
        getAudioPlayer()?.pause()
    }

    fun stopAudio() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21271).isSupported) {
            return
        }
        playing = false
        // After this, getAudioPlayer builds a new instance on its next call.
        releasePlayer()
    }

    private fun setPlaying(g: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(g), this, changeQuickRedirect, false, 21262).isSupported) {
            return
        }
        playing = g
        onPlayingChanged(g)
    }

    private fun pauseOnHidden() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21272).isSupported) {
            return
        }
        // Only a playing view is marked for resume, so one that was paused or stopped stays quiet
        // after it is shown again.
        if (playing) {
            resumePending = true
            getAudioPlayer()?.pause()
            setPlaying(false)
        }
    }

    private fun resumeOnVisible() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21266).isSupported) {
            return
        }
        resumePending = false
        // Plays at the default speed 3, not at the speed used by the earlier playback.
        playAudio()
        setPlaying(true)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 21269).isSupported) {
            return
        }
        super.onWindowVisibilityChanged(visibility)
        handleAutoPlay(visibility == View.VISIBLE)
    }

    private fun handleAutoPlay(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(visible), this, changeQuickRedirect, false, 21258).isSupported) {
            return
        }
        // Example: while audio is playing, the window turns INVISIBLE, so pauseOnHidden sets
        // resumePending; when it turns VISIBLE with needResume true, resumeOnVisible clears the
        // flag and plays again.
        if (visible) {
            if (needResume && resumePending) {
                resumeOnVisible()
            }
        } else {
            pauseOnHidden()
            com.ss.android.agilelogger.a.b("play -> ${this::class.java.simpleName}", "onAutoPlayStop:" + (visibility == View.VISIBLE) + " " + entity?.id)
        }
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21256).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Registration lets onQuitDialogEvent receive QuitDialogEvent posts until detach
        // unregisters the view.
        BusProvider.register(this)
    }


    /**
     * 结束会话弹窗情况监听
     */
    @Subscriber
    fun onQuitDialogEvent(event: QuitDialogEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 21264).isSupported) {
            return
        }
        // A shown dialog is treated like a hidden window and pauses playback; closing it resumes
        // playback if a pause was pending.
        handleAutoPlay(!event.isShow)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21275).isSupported) {
            return
        }
        releasePlayer()
        BusProvider.unregister(this)
        super.onDetachedFromWindow()
    }

    private fun releasePlayer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21277).isSupported) {
            return
        }
        getAudioPlayer()?.release()
        audioPlayerLazy = newAudioPlayerLazy()
    }

    private fun getAudioPlayer(): AudioEffectPlayer? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21273)
        if (result.isSupported) {
            // When PatchProxy handles the call, its result is returned in place of the lazily
            // built player and may be null.
            return result.result as AudioEffectPlayer?
        }
        return audioPlayerLazy.value
    }
}
