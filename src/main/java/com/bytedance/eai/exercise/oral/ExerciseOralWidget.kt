/*
 * Runs one spoken-answer exercise: it inflates a fixed layout, binds the question content, plays
 * the intro and question media, then records the user's voice through RecordWidget. A success
 * result rewrites the title from the scores, an error uses the default title, and both place the
 * layout in a result slot and report the submission to exerciseContext. onFinish (also reached
 * through clearAnswer) sets everything up once, and startTimer and stopTimer rebuild it from
 * model.restoreAnswer with the recorder in reread state. After a submission, onStart either
 * advances on an Excellent result or adds a preloaded alpha-video animation with a first-time
 * guide, whose tap opens an assistant overlay leading to voice comparison or a feedback video.
 * Flags such as requestNext, recorderPressed, continueButtonShown and widgetsReady are shared
 * across these callbacks and keep several steps from running twice.
 */
package com.bytedance.eai.exercise.oral

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.PreloadCallback
import com.bytedance.eai.arch.ArchBridge
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.EncourageHost
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.ExerciseTrackDelegate
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.common.alphaplayer.AlphaPlayer
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayConfig
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayNextMode
import com.bytedance.eai.exercise.common.view.FeedbackVideoView
import com.bytedance.eai.exercise.common.view.richtext.BlankRichView
import com.bytedance.eai.exercise.oral.widget.OralAudioView
import com.bytedance.eai.exercise.oral.widget.OralVoiceView
import com.bytedance.eai.exercise.oral.widget.RecordStatus
import com.bytedance.eai.exercise.oral.widget.RecordView
import com.bytedance.eai.exercise.oral.widget.RecordWidget
import com.bytedance.eai.exercise.oral.widget.RokaAssistLayout
import com.bytedance.eai.exercise.oral.widget.VoiceCompareWidget
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The model supplies the question data, the stored answer, the result tag and score, and the title
 * renderers used throughout.
 */
class ExerciseOralWidget constructor(
    private val model: OralQuestion,
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    scenes: ExerciseScenes
) :
    BaseExerciseWidget(context, exerciseContext, lifecycle, coroutineScope, scenes, model),
    EncourageHost, WidgetHost {
    /**
     * Inflated with a null parent, so the root's XML layout params are dropped; createView hands
     * this view to the host, and submitProcess passes it to showInSlot along with
     * createFullLayoutParams.
     */
    private val rootView =
        LayoutInflater.from(context).inflate(R.layout.layout_question_text_oral, null, false) as ConstraintLayout
    private val tip = rootView.findViewById<TextView>(R.id.tvIntro)
    private val bottom = rootView.findViewById<LinearLayout>(R.id.llContentContainer)
    private val questionVoice = rootView.findViewById<OralAudioView>(R.id.oralAudio)
    private val recorder = rootView.findViewById<RecordView>(R.id.oralRecorder)
    /**
     * Looked up inside recorder rather than rootView; its click listener, set in setupRecorder, is
     * the manual start and stop toggle.
     */
    private val recorderInner = recorder.findViewById<ImageView>(R.id.ivRecorderBg)
    private val mineVoice = rootView.findViewById<OralVoiceView>(R.id.mineVoice)

    // set when the widget shows an answer restored from a previous submission
    private var restored = false

    /**
     * Set by the first full pass of onStart, by a group submission, or by a restore. While it is
     * true, onStart only re-enables the controls, and a manual start passes false to
     * startRecording.
     */
    private var requestNext = false
    /**
     * Becomes true on the first tap that ends a running take, whether the take is stopped or
     * cancelled, and is passed to reportRecordResult on success.
     */
    private var hasRecordedAnswer = false

    // listener
    private lateinit var oralResListener: RecordingListener

    /**
     * Both lateinit listeners are created in setupRecordListeners, which setupWidgets calls before
     * setupRecorder hands them to initRecorder; reading either one earlier throws.
     */
    private lateinit var timerHandler: ProgressListener

    /**
     * Guards autoStartRecorder so that an automatic start happens at most once; a manual start and
     * a restore also set it.
     */
    private var recorderPressed: Boolean = false

    /**
     * isReady returns this flag. It starts true and is cleared when an Excellent result advances,
     * or one second after a feedback video starts.
     */
    private var needFocusListen: Boolean = true

    /**
     * Fixed id for the RokaAssistLayout, so that showRokaAssistant can refuse a second overlay and
     * recognizeAnswer can find the current one.
     */
    private val rokaViewId = View.generateViewId()
    /**
     * Owns the recording session; every path that starts other audio, opens an overlay or leaves
     * the screen calls cancelRecording on it.
     */
    private val recordWidget = RecordWidget(context, lifecycle, coroutineScope)

    /**
     * Created once and added to rootView only while it is showing; a non-null parent means it is
     * on screen.
     */
    private val feedbackVideo = FeedbackVideoView(context)

    /**
     * blankText and richTextBlank are both handed to bindQuestionContent; submitProcess hides
     * richTextBlank and shows the scored title in blankText.
     */
    private var blankText = TextView(context)

    private val richTextBlank = BlankRichView(context)

    /**
     * Added to rootView only by initRoka. It is stopped and then released in onDestroyView.
     */
    private val alphaPlayer = AlphaPlayer(context)

    /**
     * Time of the last manual start, used to reject stops that come under 1000 ms later. It stays
     * null until the first manual tap, so a take that was started automatically first is never
     * judged too short.
     */
    private var recordStartTime: Long? = null

    /**
     * Written by the preload callbacks and read only once, by onStart after its 500 ms delay; a
     * preload that completes later never adds the animation view.
     */
    private var rokaPreloaded = false

    /**
     * isFinished reports this flag; only the continue button sets it.
     */
    private var continueClicked = false

    private var continueButtonShown = false

    /**
     * Plays the intro and question media into questionVoice. It is paused, enabled and disabled
     * together with mineVoice and recorder.
     */
    private val questionAudioWidget = QuestionAudioWidget(overlay)

    private var answerCount = 0

    /**
     * Makes onFinish run once. The restore paths call setupWidgets directly and leave this flag
     * untouched.
     */
    private var widgetsReady = false

    override fun createView(): View {
        return rootView
    }

    override fun isFinished(): Boolean {
        return continueClicked
    }

    override fun isReady(): Boolean {
        return needFocusListen
    }

    override fun isEnabled() = true

    /**
     * Starts a take without a tap, passing true. It sets recorderPressed so that later intro or
     * question completions, or recording-state callbacks from mineVoice, cannot start a second
     * take.
     */
    private fun autoStartRecorder() {
        if (!recorderPressed) {
            Logger.debug("QuestionTextOral", "autoStartRecorder")
            recordWidget.startRecording(true)
            recorderPressed = true
        }
    }

    /**
     * Called by the recognition listener, with the scored title on success or the default title on
     * error. In a coroutine it locks the controls, shows paintedTitle in blankText, waits 300 ms,
     * then places rootView in the result slot with the model's tag and score. Only Exercise and
     * ExerciseGroup notify exerciseContext; in ExerciseGroup the controls are unlocked again and
     * requestNext is set, so a later onStart only re-enables them.
     */
    fun submitProcess(paintedTitle: SpannableStringBuilder) {
        Logger.info("TextOral", "submitProcess")
        coroutineScope.launch {
            disableControls()
            blankText.visibility = View.VISIBLE
            richTextBlank.visibility = View.GONE
            blankText.text = paintedTitle
            delay(300)
            showInSlot(rootView, createFullLayoutParams(), model.getTag(), model.resultScore)
            when (scenes) {
                ExerciseScenes.Exercise -> {
                    exerciseContext.onAnswerSubmitted()
                }
                ExerciseScenes.ExerciseGroup -> {
                    hideResult()
                    requestNext = true
                    exerciseContext.onGroupAnswerSubmitted()
                }
                else -> {}
            }

        }
    }

    /**
     * The host shows the exercise: the widgets are set up (once).
     */
    override fun clearAnswer() = onFinish()

    /**
     * Locks the three user controls for playing and recording; hideResult is the counterpart.
     */
    private fun disableControls() {
        questionAudioWidget.disable()
        mineVoice.disable()
        recorder.disable()
    }

    /**
     * Question audio is enabled only when a question video exists, because setupStatusTips hides
     * questionVoice when there is none.
     */
    override fun hideResult() {
        if (!model.questionVideoModel.isBlank()) {
            questionAudioWidget.enable()
        }
        mineVoice.enable()
        recorder.enable()
    }

    /**
     * Runs after a submission. An Excellent tag waits 1 s and advances. A repeat call, with
     * requestNext already set, only re-enables the controls. The first call waits 500 ms and adds
     * the animation view if preloading succeeded. It then either skips the guide, showing the
     * continue button and the loop animation, or plays the guided appearance, waits 3 s, stores
     * that the guide was seen, and shows the reread guide beside the question audio.
     */
    override fun onStart() {
        Logger.debug("QuestionTextOral", "onBeforeNext")
        coroutineScope.launch {
            if (model.getTag() == OralResultTag.Excellent) {
                delay(1000)
                needFocusListen = false
                exerciseContext.goNext()
                return@launch
            }
            if (requestNext) {
                hideResult()
                return@launch
            }
            // Set before the delays, so a second onStart that arrives during them takes the short
            // path.
            requestNext = true
            delay(500)
            if (rokaPreloaded) {
                initRoka()
            }
            if (!shouldShowGuide()) {
                onRokaFinished()
                playRokaLoopView()
                return@launch
            }
            // The continue button comes later here, from the guide listener's onPause or onStop,
            // which calls onRokaFinished.
            playRokaGuideView()
            delay(3000)
            setGuideShown()
            val layoutParams = createRokaLayoutParams()
            showRereadGuide(rootView, layoutParams)
        }
    }

    /**
     * Sets up the player with one request, for ROKA_LOOP with its own audio. If the loader has no
     * config for that key, the map passed to setupPlayer is empty.
     */
    fun playRokaLoopView() {
        Logger.debug("QuestionTextOral", "playRokaLoopView")
        val playRequests = LinkedHashMap<String, AlphaPlayRequest>()
        AlphaPlayerFilesLoader.getConfig(ROKA_LOOP)?.let {
            playRequests[ROKA_LOOP] = AlphaPlayRequest.AlphaPlayRequestBuilder(ROKA_LOOP, it.model, it.mp4Path)
                .setWithAudio(true)
                .setPlayNextMode(PlayNextMode.AUTO)
                .build()
        }
        alphaPlayer.setupPlayer(
            AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE,
            playRequests
        )
        alphaPlayer.play()
    }

    /**
     * Lays alphaPlayer out as a 250-by-250 toPx square at the bottom right, 60 above the parent's
     * bottom, then scales it to half size and shifts it 63 right and 63 down. Scaling is about the
     * view's centre by default, so a half-size 250 square leaves a 62.5 border on each side, and
     * the 63 shift moves the visible part into that corner.
     */
    private fun initRoka() {
        Logger.debug("QuestionTextOral", "initRoka")
        val layoutParams = ConstraintLayout.LayoutParams(250.toPx(context), 250.toPx(context)).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = 60.toPx(context)
        }
        alphaPlayer.run {
            scaleX = .5f
            scaleY = .5f
            translationX = 63.toPxF(context)
            translationY = 63.toPxF(context)
        }

        rootView.addView(alphaPlayer, layoutParams)
        // A tap pauses and hides the animation, silences question and answer audio, drops any
        // take, and opens the assistant overlay. closeRokaAssist undoes the hiding and the pause.
        alphaPlayer.setOnClickListener {
            Logger.debug("QuestionTextOral", "click alphaPlayer")
            alphaPlayer.pause()
            alphaPlayer.isInvisible = true
            questionAudioWidget.pause()
            mineVoice.pause()
            recordWidget.cancelRecording()
            showRokaAssistant()
        }
    }

    /**
     * A 68-by-68 toPx box anchored to the top-left of oralAudioContainer with offsets of 34 and
     * 142; used to place the reread guide.
     */
    private fun createRokaLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(68.toPx(context), 68.toPx(context)).apply {
            leftToLeft = R.id.oralAudioContainer
            topToTop = R.id.oralAudioContainer
            topMargin = 34.toPx(context)
            leftMargin = 142.toPx(context)
        }
        return layoutParams
    }


    /**
     * A missing key reads as true, so the guide shows until setGuideShown writes false into the
     * GUIDE_REREAD preference file, 3 s after the guide starts playing.
     */
    private fun shouldShowGuide(): Boolean {
        val sp = SPUtils.getInstance(ArchBridge.getApplication(), "GUIDE_REREAD")
        return sp.getBoolean(GUIDE_SHOW, true)
    }

    private fun setGuideShown() {
        val sp = SPUtils.getInstance(ArchBridge.getApplication(), "GUIDE_REREAD")
        sp.put(GUIDE_SHOW, false)
    }

    /**
     * Binds the widgets with the default title and starts preloading the animation files; any
     * later call returns at once.
     */
    override fun onFinish() {
        if (widgetsReady) return
        widgetsReady = true
        this.setupWidgets(model.getDefaultTitle())
        this.preloadRokaResources()
    }

    /**
     * Fetches ROKA_APPEAR and ROKA_LOOP under ROKA_REMOTE_PATH. Only the rokaPreloaded flag
     * records the outcome, and the returned Job is not kept.
     */
    private fun preloadRokaResources(): Job {
        return coroutineScope.launch {
            Logger.debug("QuestionTextOral", "preloadRokaResources")
            AlphaPlayerFilesLoader.preloadFiles(
                ROKA_REMOTE_PATH,
                mutableListOf(ROKA_APPEAR, ROKA_LOOP),
                context,
                object : PreloadCallback {
                    override fun onSuccess() {
                        Logger.debug("QuestionTextOral", "preloadRokaResources success")
                        rokaPreloaded = true
                    }

                    override fun onFail(error: AlphaPlayerFilesLoader.ZipError, message: String?) {
                        Logger.debug("QuestionTextOral", "preloadRokaResources fail")
                        rokaPreloaded = false
                    }
                })
        }
    }

    companion object {

        /**
         * Key in the GUIDE_REREAD preference file; ROKA_LOOP and ROKA_APPEAR are both loader
         * config keys and request keys.
         */
        internal const val GUIDE_SHOW = "GUIDE_SHOW"

        internal const val ROKA_REMOTE_PATH = "alphaplayer/roka"

        const val ROKA_LOOP = "roka_loop"

        const val ROKA_APPEAR = "roka_appear"
    }


    /**
     * Builds an ordered queue that plays ROKA_APPEAR and then ROKA_LOOP. LinkedHashMap keeps the
     * insertion order, and AUTO moves from one request to the next. The appearance carries an
     * asset guide clip and a listener instead of its own audio; the loop plays with its own audio.
     * The player is disabled, so taps are ignored until onRokaFinished re-enables it.
     */
    private fun playRokaGuideView() {
        Logger.debug("QuestionTextOral", "playRokaGuideView")
        val playRequests = LinkedHashMap<String, AlphaPlayRequest>()

        val listener = PlayConfig.PlayConfigBuilder(
            listOf(AudioEntity("audio/luoka_guide.mp3", AudioPlaySource.ASSET)) as MutableList<AudioEntity>
        )
            .setListener(object : AlphaPlayerListener {
                override fun onStart() {
                }

                // A pause and a stop both end the guide. Repeat calls are harmless, because
                // showContinueButton adds its button only once.
                override fun onPause() {
                    onRokaFinished()
                }

                override fun onStop() {
                    onRokaFinished()
                }

            })
            .build()

        AlphaPlayerFilesLoader.getConfig(ROKA_APPEAR)?.let {
            playRequests[ROKA_APPEAR] = AlphaPlayRequest.AlphaPlayRequestBuilder(ROKA_APPEAR, it.model, it.mp4Path)
                .setWithAudio(false)
                .setPlayConfig(listener)
                .setPlayNextMode(PlayNextMode.AUTO)
                .build()
        }

        AlphaPlayerFilesLoader.getConfig(ROKA_LOOP)?.let {
            playRequests[ROKA_LOOP] = AlphaPlayRequest.AlphaPlayRequestBuilder(ROKA_LOOP, it.model, it.mp4Path)
                .setWithAudio(true)
                .setPlayNextMode(PlayNextMode.AUTO)
                .build()
        }

        alphaPlayer.setupPlayer(
            AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE,
            playRequests
        )
        alphaPlayer.isEnabled = false
        alphaPlayer.play()
    }

    /**
     * Unlocks the animation and the controls, then offers the continue button.
     */
    private fun onRokaFinished() {
        alphaPlayer.isEnabled = true
        hideResult()
        showContinueButton()
    }

    /**
     * Adds a 120-by-48 toPx text button at the bottom right, once only. A tap cancels any take,
     * locks the controls, marks the widget finished for isFinished, and advances.
     */
    private fun showContinueButton() {
        if (continueButtonShown) return
        continueButtonShown = true
        val view = TextView(context).apply {
            text = "继续学习"
            gravity = Gravity.CENTER
            typeface = FontCache.getTypeface(FontType.FONT_B_GB)
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.continue_btn_text))
            background = ContextCompat.getDrawable(context, R.drawable.bg_continue_btn)
        }
        val layoutParams = ConstraintLayout.LayoutParams(120.toPx(context), 48.toPx(context)).apply {
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightMargin = 24.toPx(context)
            bottomMargin = 12.toPx(context)
        }
        rootView.addView(view, layoutParams)
        view.setOnClickListener {
            recordWidget.cancelRecording()
            disableControls()
            continueClicked = true
            exerciseContext.goNext()
        }
    }


    /**
     * The layout is created before the duplicate check; if a view with rokaViewId is already in
     * rootView, the new one is dropped. The snapshot start uses alphaPlayer's layout position, and
     * top and left exclude the translation set in initRoka. The feedback button is wired only when
     * the model has a feedback video, and close is ignored while that video plays.
     */
    private fun showRokaAssistant() {
        Logger.debug("QuestionTextOral", "showRokaAssistant")
        val rokaAssist = RokaAssistLayout(context)
        if (rootView.findViewById<View>(rokaViewId) != null) return
        rokaAssist.id = rokaViewId
        Logger.debug("QuestionTextOral", rokaAssist.toString())
        val startY = alphaPlayer.top.toFloat()
        val startX = alphaPlayer.left.toFloat()
        val bitmap = exerciseContext.takeScreenshot()
        rokaAssist.setSnapshot(
            startX,
            startY,
            bitmap
        )
        if (model.hasFeedbackVideo) {
            rokaAssist.setFeedbackBtnClickListener {
                onFeedBackVideo()
            }
        }

        rokaAssist.setVoiceBtnClickListener {
            rokaAssist.visibility = View.INVISIBLE
            showVoiceCompare(rokaAssist)
        }

        rokaAssist.setCloseBtnClickListener {
            Logger.debug("QuestionTextOral", "CloseBtnClick")
            if (feedbackVideo.isPlaying()) return@setCloseBtnClickListener
            closeRokaAssist(rokaAssist)
        }

        rootView.addView(
            rokaAssist,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        exerciseContext.onOverlayShow()
        rokaAssist.showWithAnimation()
    }

    /**
     * Removes the overlay and reports it hidden, then brings alphaPlayer back with a 200 ms fade
     * from alpha 0 to 1 and resumes it, undoing the tap handler in initRoka.
     */
    private fun closeRokaAssist(rokaAssist: RokaAssistLayout) {
        Logger.debug("QuestionTextOral", "closeRokaAssist")
        rootView.removeView(rokaAssist)
        exerciseContext.onOverlayHide()
        alphaPlayer.isInvisible = false
        ObjectAnimator.ofFloat(alphaPlayer, "alpha", 0f, 1f).apply {
            duration = 200
            start()
        }
        alphaPlayer.resume()
    }

    /**
     * Layered over the hidden assistant. An automatic close removes both layers and restores the
     * animation. The close button removes only the comparison and brings the assistant back.
     */
    private fun showVoiceCompare(rokaAssist: RokaAssistLayout) {
        Logger.debug("QuestionTextOral", "showVoiceCompare")
        val voiceCompare = VoiceCompareWidget(context, lifecycle)
        val bitmap = exerciseContext.takeScreenshot()
        voiceCompare.showContent(
            model.getQuestionImageUrl(),
            model.getMainQuestion(recordWidget.recordResult),
            model.getAnswerText(),
            model.getAudioUrl(),
            bitmap
        )
        rootView.addView(voiceCompare.getRootView())
        voiceCompare.playIntroAudio()

        voiceCompare.setAutoCloseListener {
            Logger.debug("QuestionTextOral", "showVoiceCompare autoCloseWidget")
            rootView.removeView(voiceCompare.getRootView())
            closeRokaAssist(rokaAssist)
        }

        voiceCompare.setCloseClickListener {
            Logger.debug("QuestionTextOral", "showVoiceCompare clickCloseBtn")
            rokaAssist.visibility = View.VISIBLE
            rokaAssist.restore()
            rootView.removeView(voiceCompare.getRootView())
        }
    }

    /**
     * Adds the full-screen video only if it has no parent, so repeat taps do nothing. One second
     * after playback starts it reports the video playing and clears needFocusListen.
     */
    private fun onFeedBackVideo() {
        this.coroutineScope.launch {
            Logger.debug("QuestionTextOral", "showFeedBackVideo")
            if (feedbackVideo.parent != null) return@launch
            rootView.addView(
                feedbackVideo,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            exerciseContext.onOverlayShow()
            feedbackVideo.play(getScreenWidth(), getScreenHeight())

            delay(1000)
            exerciseContext.onFeedbackVideoPlay()
            needFocusListen = false
        }
    }


    /**
     * Ends the feedback video. It returns at once unless the video is attached; otherwise it
     * freezes on the given bitmap, plays the close animation, waits 700 ms, removes the video and
     * restores the assistant. A type of 0 also closes the assistant, and any other value leaves it
     * open.
     */
    override suspend fun recognizeAnswer(bitmap: Bitmap, type: Int) {
        Logger.debug("QuestionTextOral", "onFeedBackVideoCompleted")
        if (!feedbackVideo.isAttachedToWindow) return
        feedbackVideo.showSnapshot(bitmap)
        feedbackVideo.playCloseAnimation()
        delay(700)
        rootView.removeView(feedbackVideo)
        val rokaAssist: RokaAssistLayout? = rootView.findViewById<RokaAssistLayout>(rokaViewId)
        rokaAssist?.restore()
        Logger.debug("QuestionTextOral", rokaAssist.toString())
        when (type) {
            0 -> {
                rokaAssist?.let {
                    closeRokaAssist(it)
                }
            }
        }
    }

    /**
     * Recreated on every setupWidgets call. Success stores the voice data in the model, points
     * mineVoice at the recorded audio URL and submits a title scored from recordResult. An error
     * submits the default title. Both outcomes are reported to the tracker.
     */
    private fun setupRecordListeners() {
        oralResListener = object : RecordingListener {
            override fun onResult(voiceTestResponse: VoiceTestResponse) {
                answerCount++
                model.setVoiceData(voiceTestResponse)
                mineVoice.setAudioSource(
                    AudioEntity(voiceTestResponse.audioUrl, AudioPlaySource.URL),
                    voicePlayListener
                )
                submitProcess(model.getMainQuestion(recordWidget.recordResult))
                ExerciseTrackDelegate.reportRecordResult("succ", "", false, hasRecordedAnswer)
            }

            override fun onError(error: VoiceTestResponseError) {
                submitProcess(model.getDefaultTitle())
                ExerciseTrackDelegate.reportRecordResult("fail", error.errorMsg)
            }

            override fun onStart() {
            }

            override fun onStop() {
            }

            // Pausing a take also pauses both players.
            override fun onPause() {
                questionAudioWidget.pause()
                mineVoice.pause()
            }

            override fun onResume() {
            }

            override fun onCancel() {
            }

            override fun onTimeout() {
            }
        }
        timerHandler = object : ProgressListener {
            override fun onProgress(progress: Int) {
            }

            // When the progress timer completes, the take is stopped and submitted.
            override fun onComplete() {
                recordWidget.stopRecording(true)

            }
        }
    }

    /**
     * Wraps the content and constrains all four edges to the parent, which centres it; passed to
     * showInSlot.
     */
    private fun createFullLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        return layoutParams
    }

    /**
     * maxDuration 15 goes to initRecorder and 15000L goes to the view, set separately.
     */
    private fun setupRecorder() {
        Logger.debug("QuestionTextOral", "setupRecorder")
        recordWidget.setRecordView(recorder)
        recordWidget.initRecorder(
            model.getQuestionImageUrl(),
            oralResListener,
            coreType = model.getRecordType(),
            progressListener = timerHandler,
            maxDuration = 15
        )
        recorder.setRecordTime(15000L)
        // A throttled tap toggles recording. When idle it silences playback, stamps the start time
        // and starts recording. While recording, a stop under 1000 ms after the stamp cancels the
        // take with a toast, an asset sound and a too_short report; otherwise the take is stopped
        // and submitted. For example, a start at 10000 and a tap at 10600 gives 600, which is
        // under 1000, so the take is cancelled.
        recorderInner.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                Logger.info("TextOral", "oralRecorder click")
                if (!recordWidget.recording) {
                    questionAudioWidget.pause()
                    mineVoice.pause()
                    recordStartTime = System.currentTimeMillis()
                    recordWidget.startRecording(!requestNext)
                    recorderPressed = true
                } else {
                    hasRecordedAnswer = true
                    val currentTime = System.currentTimeMillis()
                    if (recordStartTime?.let { currentTime - it < 1000 } == true) {
                        ToastUtils.showToast(context, "录音时间太短，请重新作答")
                        rootView.playAssetAudio("audio/course_question_record_less_one_second.mp3")
                        recordWidget.cancelRecording()
                        ExerciseTrackDelegate.reportSubmitStatus("too_short")
                    } else {
                        recordWidget.stopRecording(true)
                    }
                }
            }
        })

        // A restored answer puts the recorder in reread state and sets both flags, so no automatic
        // start happens and later manual starts pass false.
        if (restored) {
            recorder.setStatus(RecordStatus.REREAD)

            recorderPressed = true
            requestNext = true
        }
    }

    /**
     * The host's timer hooks run the two restore paths.
     */
    override fun startTimer() = showRestoredAnswer()

    override fun stopTimer() = showRestoredAnswerDisabled()

    /**
     * restored must be set before setupWidgets, because bindQuestionContent, setupRecorder,
     * setupStatusTips and playAnswerAudio all read it. The title is rendered from the stored grade
     * segments, and the stored download URL becomes mineVoice's source.
     */
    fun showRestoredAnswer() {
        restored = true
        val paintedTitle = model.renderSegments(model.restoreAnswer.grade.oralSegments, model.getModeFlag())
        setupWidgets(paintedTitle, model.restoreAnswer.grade.downloadUrl)
    }

    fun showRestoredAnswerDisabled() {
        restored = true
        val paintedTitle = model.renderSegments(model.restoreAnswer.grade.oralSegments, model.getModeFlag())
        setupWidgets(paintedTitle, model.restoreAnswer.grade.downloadUrl)
        // Same restore as showRestoredAnswer, but the recorder is also hidden and disabled so no new take
        // can be made.
        recorder.visibility = View.INVISIBLE
        recorder.disable()
    }

    /**
     * resUrl stays empty for a fresh question, so mineVoice starts with an empty URL until a
     * result replaces it.
     */
    private fun setupWidgets(paintedTitle: SpannableStringBuilder, resUrl: String = "") {
        setupRecordListeners()
        tip.text = model.introText
        bindQuestionContent(
            bottom,
            model.getQuestionContent(),
            paintedTitle,
            model.answerType,
            blankText,
            richTextBlank,
            restored
        )
        // The recorder is readied with the sentence before the tips, which may start it at once.
        setupRecorder()
        setupStatusTips()
        playAnswerAudio(resUrl)
        feedbackVideo.setVideoModel(model.feedbackVideoModel)
    }

    /**
     * For a restored answer, question audio is wired for replay only, with no intro and no
     * automatic start. For a fresh one the intro and question flow runs. In both cases
     * questionVoice is hidden when there is no question video.
     */
    private fun setupStatusTips() {
        if (restored) {
            questionAudioWidget.apply {
                setAudioView(questionVoice)
                setQuestionVideo(model.questionVideoModel)
                setOnPlayStartListener {
                    recordWidget.cancelRecording()
                    mineVoice.pause()
                }
            }
        } else {
            initQuestionAudioAnswer()
        }
        if (model.questionVideoModel.isBlank()) {
            questionVoice.hide()
        }
    }

    /**
     * With neither intro nor question media, recording starts at once. Otherwise playback starts,
     * and recording starts automatically after the question finishes, or after the intro when
     * there is no question video. The start of any playback cancels a take and pauses mineVoice.
     */
    private fun initQuestionAudioAnswer() {
        Logger.debug("QuestionTextOral", "initQuestionAudioAnswer")
        Logger.debug(
            "QuestionTextOral",
            "questionVideoModel: ${model.questionVideoModel}, introVideoModel: ${model.introVideoModel}"
        )
        if (model.questionVideoModel.isBlank() && model.introVideoModel.isBlank()) {
            autoStartRecorder()
        } else {
            questionAudioWidget.apply {
                setAudioView(questionVoice)
                setIntroVideo(model.introVideoModel)
                setQuestionVideo(model.questionVideoModel)
                setOnIntroCompleteListener {
                    if (model.questionVideoModel.isBlank()) {
                        autoStartRecorder()
                    }
                }
                setOnQuestionCompleteListener {
                    autoStartRecorder()
                }
                setOnPlayStartListener {
                    recordWidget.cancelRecording()
                    mineVoice.pause()
                }
            }
            questionAudioWidget.play()
        }
    }


    /**
     * For a fresh question mineVoice stays disabled until hideResult enables it; a restored answer
     * leaves it enabled with the stored URL.
     */
    private fun playAnswerAudio(resUrl: String) {
        if (!restored) {
            mineVoice.disable()
        }
        mineVoice.setAudioSource(
            AudioEntity(resUrl, AudioPlaySource.URL),
            voicePlayListener
        )
    }

    // setup audio player listener
    private val voicePlayListener = object : OralVoiceView.RecordCallback {
        // Shared by playAnswerAudio and the success listener. A true state asks for an automatic
        // start, which is ignored once recorderPressed is set; false cancels any take and pauses
        // question audio.
        override fun onRecordStateChanged(entity: AudioEntity?, isRecording: Boolean) {
            if (isRecording) {
                autoStartRecorder()
            } else {
                recordWidget.cancelRecording()
                questionAudioWidget.pause()
            }
        }

        override fun onAttachViewChanged(entity: AudioEntity, view: View) {
        }

        override fun onPlaySourceChanged(entity: AudioEntity, recording: String) {
        }
    }

    /**
     * The player is stopped before it is released.
     */
    override fun onDestroyView() {
        Logger.debug("QuestionTextOral", "release")
        super.onDestroyView()
        alphaPlayer.stop()
        alphaPlayer.release()
    }

    fun onSwitchOut() {
        Logger.debug("QuestionTextOral", "onSwitchOut")
        recordWidget.cancelRecording()
        mineVoice.pause()
    }

    /**
     * A take is dropped, not kept; onResume resumes only the animation.
     */
    override fun onPause() {
        Logger.debug("QuestionTextOral", "onPause")
        super.onPause()
        recordWidget.cancelRecording()
        mineVoice.pause()
        alphaPlayer.pause()
    }

    override fun onResume() {
        Logger.debug("QuestionTextOral", "onResume")
        super.onResume()
        alphaPlayer.resume()
    }

    /**
     * Does the same as onPause, and also tells mineVoice that the dialog is showing.
     * onExitDialogHide resumes the animation but not the take, which was cancelled.
     */
    fun onExitDialogShow() {
        Logger.debug("QuestionTextOral", "onExitDialogShow")
        recordWidget.cancelRecording()
        mineVoice.pause()
        mineVoice.onDialogShow()
        alphaPlayer.pause()
    }

    fun onExitDialogHide() {
        Logger.debug("QuestionTextOral", "onExitDialogHide")
        alphaPlayer.resume()
        mineVoice.onDialogHide()
    }

}
