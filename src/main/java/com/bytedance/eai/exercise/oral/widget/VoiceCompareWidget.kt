/*
 * Shows a full-screen overlay with a question and the learner's answer, and chains three audio
 * clips through one AudioPlayback. playIntroAudio, playQuestionAudio and playAnswerAudio each
 * install a fresh callback before playing. The intro and question callbacks start the next step
 * from onPlayStarted, while any onPlaySourceChanged ends the overlay through dismiss. The stage
 * field records the step reached, so an ON_PAUSE stops audio and the next ON_RESUME restarts that
 * step. showContent must run first, because the question and answer steps return early while their
 * lateinit sources are unset.
 */
package com.bytedance.eai.exercise.oral.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.uikit.widget.BlurView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class VoiceCompareWidget(context: Context, lifecycle: Lifecycle): LifecycleObserver {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Inflated with no parent, so the caller must add getRootView() to a container. Until then,
     * onResume does nothing.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.voice_compare_widget, null, false) as ConstraintLayout
    private val enQuestionView: TextView = rootView.findViewById(R.id.tvEnQuestion)
    private val enAnswerView: TextView = rootView.findViewById(R.id.tvEnAnswer)
    private val closeButton: ImageView = rootView.findViewById(R.id.closeBtn)
    private val assistantPlaceholder: ImageView = rootView.findViewById(R.id.assistantPlaceholder)
    private val blurView: BlurView = rootView.findViewById(R.id.bvBackground)
    val oralAudioView: OralAudioView = rootView.findViewById<OralAudioView>(R.id.oralAudio)
    val oralVoiceView: OralVoiceView = rootView.findViewById<OralVoiceView>(R.id.oralVoice)
    /**
     * Set only by showContent. The question and answer steps check isInitialized on these two and
     * quietly return if they are unset, instead of throwing.
     */
    lateinit var questionVideoModel: String
    lateinit var mineVoice: String

    /**
     * One player serves all three steps, and each step calls setCallback with its own handlers
     * before playEntity.
     */
    private val audioPlayer: AudioPlayback = AudioPlayback(context)

    /**
     * Starts at INTRO_AUDIO and is advanced by the onPlayStarted callbacks to QUESTION_AUDIO and
     * then MINE_VOICE_AUDIO. Nothing in this class sets it back.
     */
    var stage: VoiceCompareStage = VoiceCompareStage.INTRO_AUDIO

    init {
        // Any ON_RESUME delivered before rootView is attached is ignored by onResume's attach
        // check.
        lifecycle.addObserver(this)
        // Consume clicks so they don't reach the views underneath
        rootView.setOnClickListener {

        }
    }

    /**
     * Fills both texts and stores both audio sources for the later steps. The bitmap may be null;
     * it is set on assistantPlaceholder before that view is handed to blurView.
     */
    fun showContent(enQuestion: String,
                    enAnswer: SpannableStringBuilder,
                    questionVideoModel: String,
                    mineVoice: String,
                    bitmap: Bitmap?) {
        if(PatchProxy.proxy(arrayOf(enQuestion, enAnswer, questionVideoModel, mineVoice, bitmap), this, changeQuickRedirect, false, 9966).isSupported) {
            return
        }
        enQuestionView.text = enQuestion
        enAnswerView.text = enAnswer
        this.questionVideoModel = questionVideoModel
        this.mineVoice = mineVoice
        assistantPlaceholder.setImageBitmap(bitmap)
        blurView.setBlurredView(assistantPlaceholder)
    }

    /**
     * Invoked only at the end of dismiss. It defaults to a no-op, so dismiss works even if
     * setAutoCloseListener was never called. The close button runs its own lambda instead.
     */
    private var autoCloseListener: () -> Unit = {}

    fun setAutoCloseListener(autoClose: () -> Unit) {
        if(PatchProxy.proxy(arrayOf(autoClose), this, changeQuickRedirect, false, 9969).isSupported) {
            return
        }
        autoCloseListener = autoClose
    }

    /**
     * Step one plays the bundled asset audio/voice_compare.mp3, and a source change during it
     * dismisses the overlay.
     */
    fun playIntroAudio() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9962).isSupported) {
            return
        }
        audioPlayer.setCallback( object: AudioPlayCallbacks.PlayerListenerAdapter() {
            override fun onPlaySourceChanged(source: String?) {
                if(PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 9952).isSupported) {
                    return
                }
                dismiss()
            }

            override fun onPlayStarted() {
                if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9953).isSupported) {
                    return
                }
                // stage is assigned after playQuestionAudio returns, so it becomes QUESTION_AUDIO
                // even when that call returned early for lack of a question source.
                playQuestionAudio()
                stage = VoiceCompareStage.QUESTION_AUDIO
            }
        })
        audioPlayer.playEntity(AudioEntity("audio/voice_compare.mp3", AudioPlaySource.ASSET))
    }

    fun playQuestionAudio() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9959).isSupported){
            return
        }
        if(!::questionVideoModel.isInitialized) {
            return
        }
        // Replacing the callback here means the intro's handlers no longer react to player events.
        audioPlayer.setCallback(object: AudioPlayCallbacks.PlayerListenerAdapter() {
            override fun onPlaySourceChanged(source: String?) {
                if(PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 9956).isSupported) {
                    return
                }
                dismiss()
            }

            override fun onPlayStarted() {
                if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9957).isSupported) {
                    return
                }
                // Starts the learner's recording, marks the question view paused, then records
                // MINE_VOICE_AUDIO. As above, the stage changes even if playAnswerAudio returned
                // early.
                playAnswerAudio()
                oralAudioView.onPaused()
                stage = VoiceCompareStage.MINE_VOICE_AUDIO
            }
        })
        // The question plays from a video-model source while oralAudioView switches to its playing
        // state. The next step's start or stopAudio switches it back.
        audioPlayer.playEntity(AudioEntity(questionVideoModel, AudioPlaySource.VIDEO_MODEL))
        oralAudioView.onPlaying()
    }

    fun playAnswerAudio() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9964).isSupported) {
            return
        }
        if(!::mineVoice.isInitialized) {
            return
        }
        audioPlayer.setCallback(object: AudioPlayCallbacks.PlayerListenerAdapter() {
            override fun onPlaySourceChanged(source: String?) {
                if(PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 9950).isSupported) {
                    return
                }
                dismiss()
            }

            override fun onPlayStarted() {
                if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9951).isSupported) {
                    return
                }
                // The answer is the last step: once it starts, the voice animation is hidden and
                // dismiss hides the overlay, stops audio and notifies autoCloseListener.
                oralVoiceView.hideVoiceAnimation()
                dismiss()
            }
        })
        // mineVoice plays as a URL source. showVoiceAnimation runs right after playEntity is
        // called, not when playback starts.
        audioPlayer.playEntity(AudioEntity(mineVoice, AudioPlaySource.URL))
        oralVoiceView.showVoiceAnimation()
    }

    /**
     * Hands the inflated overlay to the caller to attach. There is no proxy check here.
     */
    fun getRootView(): ViewGroup {
        return rootView
    }

    fun setCloseClickListener(click: () -> Unit) {
        if(PatchProxy.proxy(arrayOf(click), this, changeQuickRedirect, false, 9968).isSupported) {
            return
        }
        // Each call replaces the button's listener. A click hides the overlay and stops audio as
        // dismiss does, but then runs this lambda instead of autoCloseListener.
        closeButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                if(PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 9958).isSupported) {
                    return
                }
                rootView.visibility = View.GONE
                stopAudio()
                click.invoke()
            }
        })
    }

    fun dismiss() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9965).isSupported) {
            return
        }
        // Shared end path for source changes and for the answer step. It hides the overlay, stops
        // playback, resets both views through stopAudio, then notifies autoCloseListener.
        rootView.visibility = View.GONE
        stopAudio()
        autoCloseListener.invoke()
    }

    /**
     * Values follow the playback order, and onResume maps each value to the method that starts
     * that step.
     */
    enum class VoiceCompareStage {
        INTRO_AUDIO,
        QUESTION_AUDIO,
        MINE_VOICE_AUDIO;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Also runs on every ON_PAUSE of the observed lifecycle, so leaving the screen stops the
     * player and returns both views to idle. dismiss and the close button call it directly.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun stopAudio() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9967).isSupported) {
            return
        }
        audioPlayer.stop()
        oralAudioView.onPaused()
        oralVoiceView.hideVoiceAnimation()
    }

    // Resumes playback from the stage that was interrupted
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9960).isSupported) {
            return
        }
        // Skips restarting when the overlay has not been added to a window yet.
        if(!rootView.isAttachedToWindow) {
            return
        }
        // Each branch calls that step's start method again, which reinstalls its callback and
        // plays its entity once more.
        when(stage) {
            VoiceCompareWidget.VoiceCompareStage.INTRO_AUDIO -> playIntroAudio()
            VoiceCompareWidget.VoiceCompareStage.QUESTION_AUDIO -> playQuestionAudio()
            VoiceCompareWidget.VoiceCompareStage.MINE_VOICE_AUDIO -> playAnswerAudio()
        }
    }
}
