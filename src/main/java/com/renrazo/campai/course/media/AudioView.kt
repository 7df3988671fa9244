/*
 * Frame layout that plays one AudioEntity through a lazily built AudioPlayback and keeps isPlaying
 * in step with the player. Playback starts from playAudio or the user-tap methods. Player
 * callbacks for completion, error and pause set the state back to false, which reaches subclasses
 * through onPlayStateChanged and the optional weakly held AudioViewListener. Window visibility
 * changes and QuitDialogEvent bus messages pause playing audio automatically and replay it later
 * when needResume allows. The view registers on the message bus while attached, and on detach it
 * stops the player and unregisters.
 */
package com.renrazo.campai.course.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.renrazo.campai.course.event.QuitDialogEvent
import com.renrazo.campai.xspace.audio.AudioEntity
import com.renrazo.campai.xspace.audio.AudioPlayback
import com.renrazo.campai.xspace.audio.listener.SimpleAudioPlayerListener
import java.lang.ref.WeakReference

open class AudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built on the first read of mAudioPlayer with playerListener attached. The lambda only runs
     * after construction, so playerListener, declared below, is already set by then.
     */
    private val audioPlayerDelegate: Lazy<AudioPlayback> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, object : () -> AudioPlayback {
        override fun invoke(): AudioPlayback {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14190)
            if (result.isSupported) {
                return result.result as AudioPlayback
            }
            val audioPlayer = AudioPlayback(context)
            audioPlayer.setListener(playerListener)
            return audioPlayer
        }
    })
    /**
     * When false, audio paused by a hidden window or a quit dialog is not replayed when it comes
     * back.
     */
    private var needResume = true
    /**
     * Each callback resets the playing state to false. Completion and error also tell the
     * listener, but only while its referent is still alive.
     */
    private val playerListener = object : SimpleAudioPlayerListener() {
        override fun onCompletion() {
            if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14193).isSupported) {
                super.onCompletion()
                setPlayingState(false)
                ALog.d("**********############BaseAudioView", "onCompletion:" + this@AudioView.entity?.id)
                val listener = this@AudioView.listener
                if (listener != null) {
                    val viewListener = listener.get()
                    if (viewListener != null) {
                        viewListener.onAudioPlayCompleted(this@AudioView.entity)
                    }
                }
            }
        }

        override fun onError(error: String?) {
            if (!PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 14191).isSupported) {
                super.onError(error)
                setPlayingState(false)
                ALog.d("**********############BaseAudioView", "onError:" + this@AudioView.entity?.id)
                val listener = this@AudioView.listener
                if (listener != null) {
                    val viewListener = listener.get()
                    if (viewListener != null) {
                        viewListener.onAudioPlayError(this@AudioView.entity, error)
                    }
                }
            }
        }

        override fun onPaused() {
            if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14192).isSupported) {
                super.onPaused()
                setPlayingState(false)
                ALog.d("**********############BaseAudioView", "onPaused:" + this@AudioView.entity?.id)
            }
        }
    }
    var entity: AudioEntity? = null
    /**
     * Held weakly so the view does not keep its listener alive, and every callback checks both the
     * reference and its referent.
     */
    var listener: WeakReference<AudioViewListener>? = null
    /**
     * Reading this builds the player on first access, so even the stop calls on a view that never
     * played create one.
     */
    private val mAudioPlayer: AudioPlayback?
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14200)
            if (result.isSupported) {
                return result.result as AudioPlayback?
            } else {
                return this.audioPlayerDelegate.value
            }
        }

    /**
     * Changed through setPlayingState, except in stopPlayback, which clears it without calling
     * onPlayStateChanged.
     */
    var isPlaying = false
        protected set
    /**
     * True only between an automatic pause of playing audio and the next automatic resume.
     */
    private var pausedAutomatically = false

    fun setNeedResume(resume: Boolean) {
        this.needResume = resume
    }

    /**
     * The listener is always wrapped, even when null, so the listener field is non-null afterwards
     * and only get() can return null.
     */
    fun setAudioPlayEntity(entity: AudioEntity, listener: AudioViewListener? = null) {
        if (!PatchProxy.proxy(arrayOf(entity, listener), this, changeQuickRedirect, false, 14205).isSupported) {
            this.entity = entity
            this.listener = WeakReference(listener)
        }
    }

    /**
     * With no entity the state is set to false, which still notifies onPlayStateChanged. Otherwise
     * the state turns true before play is called, so subclasses update before the player starts.
     */
    fun playAudio(maxRepeatCount: Int = 3) {
        if (!PatchProxy.proxy(arrayOf(maxRepeatCount), this, changeQuickRedirect, false, 14197).isSupported) {
            if (this.entity == null) {
                this.setPlayingState(false)
                return
            }
            this.setPlayingState(true)
            val entity = this.entity
            if (entity != null) {
                this.mAudioPlayer
                val audioPlayer = this.mAudioPlayer
                if (audioPlayer != null) {
                    audioPlayer.play(entity, maxRepeatCount)
                }
            }
        }
    }

    /**
     * Plays and reports onPauseStateChanged(entity, false) to the listener, whereas
     * resumeAutomatically reports nothing.
     */
    fun onUserTapPlay(maxRepeatCount: Int = 3) {
        if (!PatchProxy.proxy(arrayOf(maxRepeatCount), this, changeQuickRedirect, false, 14202).isSupported) {
            this.playAudio(maxRepeatCount)
            val listener = this.listener
            if (listener != null) {
                val viewListener = listener.get()
                if (viewListener != null) {
                    viewListener.onPauseStateChanged(this.entity, false)
                }
            }
        }
    }

    /**
     * Stops the player and reports onPauseStateChanged(entity, true), and clears isPlaying without
     * an onPlayStateChanged call.
     */
    fun onUserTapPause() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14211).isSupported) {
            this.stopPlayback()
            val listener = this.listener
            if (listener != null) {
                val viewListener = listener.get()
                if (viewListener != null) {
                    viewListener.onPauseStateChanged(this.entity, true)
                }
            }
        }
    }

    /**
     * Hook for subclasses, called by setPlayingState with the new value; the base version does
     * nothing.
     */
    open fun onPlayStateChanged(playState: Boolean) {
    }

    fun stopPlayback() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14208).isSupported) {
            this.isPlaying = false
            val audioPlayer = this.mAudioPlayer
            if (audioPlayer != null) {
                audioPlayer.stop()
            }
        }
    }

    private fun setPlayingState(state: Boolean) {
        if (!PatchProxy.proxy(arrayOf((if (state) 1 else 0).toByte()), this, changeQuickRedirect, false, 14199).isSupported) {
            val playState = state
            this.isPlaying = playState
            this.onPlayStateChanged(playState)
        }
    }

    /**
     * Does nothing unless playing, so idle audio is never marked for resume. Example: hiding the
     * window while playing sets pausedAutomatically, pauses the player and sets the state to
     * false.
     */
    private fun pauseAutomatically() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14209).isSupported) {
            if (this.isPlaying) {
                this.pausedAutomatically = true
                val audioPlayer = this.mAudioPlayer
                if (audioPlayer != null) {
                    audioPlayer.pause()
                }
                this.setPlayingState(false)
            }
        }
    }

    /**
     * Calls playAudio with its default of three repeats, which already sets the state to true, so
     * the following setPlayingState triggers onPlayStateChanged a second time.
     */
    private fun resumeAutomatically() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14203).isSupported) {
            this.pausedAutomatically = false
            this.playAudio()
            this.setPlayingState(true)
        }
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        if (!PatchProxy.proxy(arrayOf(visibility), this, changeQuickRedirect, false, 14206).isSupported) {
            super.onWindowVisibilityChanged(visibility)
            // INVISIBLE or GONE pause the audio.
            this.handleAutoPlay(visibility == VISIBLE)
        }
    }

    /**
     * A true autoPlay resumes only when needResume and an earlier automatic pause both hold, while
     * false pauses whatever is playing.
     */
    private fun handleAutoPlay(autoPlay: Boolean) {
        if (!PatchProxy.proxy(arrayOf((if (autoPlay) 1 else 0).toByte()), this, changeQuickRedirect, false, 14196).isSupported) {
            if (autoPlay) {
                if (this.needResume && this.pausedAutomatically) {
                    this.resumeAutomatically()
                }
            } else {
                this.pauseAutomatically()
                ALog.d("**********############AudioView", "onAutoPlayStop:" + (getVisibility() == VISIBLE) + ' ' + this.entity?.id)
            }
        }
    }

    public override fun onAttachedToWindow() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14194).isSupported) {
            super.onAttachedToWindow()
            BusProvider.register(this)
        }
    }

    /**
     * A showing quit dialog pauses playback the same way a hidden window does, and its dismissal
     * may resume it.
     */
    @Subscriber
    fun onQuitDialogEvent(event: QuitDialogEvent) {
        if (!PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 14207).isSupported) {
            this.handleAutoPlay(!event.isShowing)
        }
    }

    /**
     * The player is stopped before the bus registration from onAttachedToWindow is undone, so no
     * events reach the view once it is detached.
     */
    public override fun onDetachedFromWindow() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14213).isSupported) {
            this.stopAudioPlayer()
            BusProvider.unregister(this)
            super.onDetachedFromWindow()
        }
    }

    /**
     * Stops the player without touching isPlaying or notifying subclasses.
     */
    private fun stopAudioPlayer() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14215).isSupported) {
            val audioPlayer = this.mAudioPlayer
            if (audioPlayer != null) {
                audioPlayer.stop()
            }
        }
    }

    /**
     * changeQuickRedirect starts as null and is passed to every PatchProxy.proxy call in this
     * class.
     */
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
