/*
 * Runs an oral fill-in-the-blank exercise: it shows the question, plays the prompt audio through
 * the overlay, and lets the learner record an answer in OralFreeView, which returns a voice score.
 * initQuestionFlow builds the two callbacks before binding the recorder, because showOralFreeView
 * binds nothing while voiceTestListener is null. Scores go through onResult into the model, which
 * then either shows the pronunciation guide or passes highlighted text to showResultText.
 * showResultText finishes the single exercise or the group, depending on scenes. The lifecycle and
 * result hooks switch between stopping playback and resetting the recorder, and re-enabling
 * recording.
 */
package com.bytedance.eai.exercise.oralblank

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.EncourageHost
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.ExerciseTracker
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.exercise.common.view.StrokeImageView
import com.bytedance.eai.exercise.oral.OralCallback
import com.bytedance.eai.exercise.oral.OralProgressCallback
import com.bytedance.eai.exercise.oral.OralFreeView
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OralBlankWidget(
    private val model: OralBlankExercise,
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    scenes: ExerciseScenes
) : BaseExerciseWidget(context, exerciseContext, lifecycle, coroutineScope, scenes, model), EncourageHost, WidgetHost {

    /**
     * Inflated with no parent, so the root's layout params are not applied here. Every view field
     * below is looked up from this one instance, which createView returns.
     */
    internal val rootView = LayoutInflater.from(context).inflate(R.layout.widget_oral_blank, null, false) as FrameLayout
    internal val introText: TextView = rootView.findViewById(R.id.tvIntro)
    internal val audioView: CommonAudioView = rootView.findViewById(R.id.apAudioView)
    private val questionImage: StrokeImageView = rootView.findViewById(R.id.questionImage)
    private val enQuestionText: TextView = rootView.findViewById(R.id.tvEnQuestion)
    private val zhQuestionText: TextView = rootView.findViewById(R.id.tvZhQuestion)
    internal val oralFreeView: OralFreeView = rootView.findViewById(R.id.oralFree)
    private val finishImage: ImageView = rootView.findViewById(R.id.ivFinish)

    // Callbacks
    private var voiceTestListener: OralCallback? = null
    private var clockListener: OralProgressCallback? = null
    /**
     * Set only in onResult and never reset, even by clearAnswer, so the guide shows at most once
     * per widget instance.
     */
    internal var guideShown = false
    /**
     * Set when the clock completes and never cleared. It is sent with every submit report after
     * that.
     */
    internal var timeUp = false

    override fun createView(): View = rootView

    override fun onFinish() {
        scope.launch {
            // The tip is hidden one second after finishing, inside scope, so it is dropped if the
            // scope is cancelled first.
            delay(1000)
            exerciseContext.hideTip()
        }
    }

    // clearAnswer() → 重置并重新初始化
    override fun clearAnswer() {
        // Re-runs the full setup: the old callbacks are replaced, the prompt audio plays again,
        // and the recorder is bound again.
        initQuestionFlow()
    }

    // initQuestionFlow() — 完整初始化流程
    private fun initQuestionFlow() {
        scope.launch {
            initListeners()        // 初始化监听器
            setupAudioWidget()     // 初始化音频
            setQuestionContent(model.mainQuestion)  // 显示题目
            showOralFreeView()     // 显示语音录音区域
        }
    }

    // showOralFreeView() — 显示口语录音视图
    internal fun showOralFreeView() {
        oralFreeView.visibility = View.VISIBLE
        voiceTestListener?.let {
            // The literal 1 is passed on to bindOral unchanged.
            oralFreeView.bindOral(model.answerText, it, clockListener, 1)
        }
    }

    // initListeners() — 初始化录音评测回调与计时回调
    private fun initListeners() {
        voiceTestListener = object : OralCallback {
            override fun onStart() {}

            // Handles a too-short recording: a toast, a prompt sound, a recorder reset so the
            // learner can retry, and a "too_short" report.
            override fun onResume() {
                ToastUtils.showToast(context, "录音时间太短，请重新作答")
                playAssetAudio(rootView, "audio/course_question_record_less_one_second.mp3")
                oralFreeView.resetUi()
                ExerciseTracker.reportHandsfreeShow("too_short")
            }

            override fun onPause() {
                resetWidget()
            }

            override fun onStop() {
                // A stop shows the plain mainQuestion with no highlighting, and showResultText may
                // then finish the exercise.
                showResultText(model.mainQuestion)
            }

            override fun onError(error: VoiceTestResponseError) {
                showResultText(model.mainQuestion)
                // The last argument is true only when attemptCount is 1.
                ExerciseTracker.reportHandsfreeSubmit("fail", error.errorMsg, timeUp, (model.attemptCount == 1))
            }

            override fun onCancel() {}

            override fun onTimeout() {}

            override fun onResult(response: VoiceTestResponse) {
                // The response is stored first, so the blank check and the highlighting below work
                // on this attempt. Example: a first mispronounced blank shows the guide and leaves
                // the recorder open. A second one hides the guide and shows the result.
                model.setVoiceData(response)

                if (model.isBlankMispronounced() && guideShown.not()) {
                    // 空格处发音不正确 且未出示过引导 -> 出示引导
                    guideShown = true
                    exerciseContext.showGuide(GuideType.ORAL_BLANK_GUIDE)
                    ExerciseTracker.reportHandsfreeShow("to_complete")
                } else {
                    // 空格处发音不正确 但已经出示过引导 以及 空格处发音正确
                    if (exerciseContext.isGuideShowing()) {
                        exerciseContext.hideGuide()
                    }
                    showResultText(model.buildHighlightedText(oralFreeView.oralEntity, response))
                }
                // Reported as "succ" in both branches, including when only the guide was shown.
                ExerciseTracker.reportHandsfreeSubmit("succ", "", timeUp, (model.attemptCount == 1))
            }
        }

        clockListener = object : OralProgressCallback {
            override fun onProgress(progress: Int) {
                // Plays only when progress is exactly 20. If that value is skipped, no clock tip
                // plays.
                if (progress == 20) {
                    playAssetAudio(rootView, "audio/course_question_clock_tips.mp3")
                }
            }

            override fun onComplete() {
                timeUp = true
            }
        }
    }

    // showResultText() — 结果展示逻辑
    internal fun showResultText(resultSpan: SpannableStringBuilder) {
        scope.launch {
            resetWidget()
            // Scenes other than Exercise and ExerciseGroup stop playback and then do nothing else.
            when (scenes) {
                ExerciseScenes.Exercise -> {
                    displayAnswer(resultSpan)
                }

                // In a group, the page saves the answer (onFinish) and finishExercise is never
                // called here.
                ExerciseScenes.ExerciseGroup -> {
                    showFinishImage()
                    exerciseContext.onGroupFinished()
                    return@launch
                }

                else -> return@launch
            }

            // Only the Exercise branch reaches this point: the answer stays on screen for 2 s
            // before finishExercise.
            delay(2000)
            exerciseContext.finishExercise()
        }
    }

    // 停止音频控件的播放
    private fun resetWidget() {
        overlay.stopPlaying()
    }

    private fun showFinishImage() {
        oralFreeView.visibility = View.GONE
        finishImage.visibility = View.VISIBLE
    }

    // displayAnswer() — 展示最终答案和鼓励
    private suspend fun displayAnswer(resultSpan: SpannableStringBuilder) {
        // The title is only used to test for emptiness. When it is empty, zhQuestionText is left
        // as it was, not hidden.
        val title = model.subQuestion
        oralFreeView.visibility = View.GONE
        finishImage.visibility = View.GONE

        // Both guards keep the span inside the text: the end is blankIndex + blankCount, and it
        // must not pass the text length. Otherwise no underline is added.
        if (model.blankIndex >= 0 && model.blankIndex + model.blankCount <= resultSpan.length) {
            resultSpan.setSpan(
                UnderlineSpan(),
                model.blankIndex,
                model.blankIndex + model.blankCount,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        enQuestionText.text = resultSpan

        if (title.isNotEmpty()) {
            zhQuestionText.visibility = View.VISIBLE
            zhQuestionText.text = model.subQuestion
        }

        // The answer text is shown for 300 ms before the encourage view is added.
        delay(300)

        val layoutParams = createCenteredParams()
        val tag = model.getOralResultTag()
        val attemptCount = model.attemptCount
        // The view goes into rootView, centred by the FrameLayout params above.
        rootView.showEncourageView(layoutParams, tag, attemptCount)
    }

    private fun createCenteredParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    // setQuestionContent() — 题目内容加载
    internal fun setQuestionContent(titleSpan: SpannableStringBuilder) {
        model.questionImageUrl.let {
            if (it.isNotEmpty()) {
                questionImage.visibility = View.VISIBLE
                // The 16f is passed to loadImage as given. An empty URL hides the image instead.
                questionImage.loadImage(it, 16f)
            } else {
                questionImage.visibility = View.GONE
            }
        }
        enQuestionText.text = titleSpan
    }

    // setupAudioWidget() — 音频组件初始化
    private fun setupAudioWidget() {
        introText.text = model.text
        overlay.apply {
            bindView(audioView)
            audioUrl = model.hint
            text = model.correctAnswer
            // When correctAnswer is blank, recording is unlocked as soon as play starts. Otherwise
            // it is unlocked only when play completes or stop is clicked.
            onPlayStart = { if (model.correctAnswer.isBlank()) updateOralState() }
            onPlayComplete = { updateOralState() }
            onStopClick = { updateOralState() }
            // Pressing play resets the recorder so a recording does not overlap the prompt.
            onPlayClick = { oralFreeView.resetUi() }
            // Starts the prompt audio right away, each time setupAudioWidget runs.
            playUrl()
        }
    }

    internal fun updateOralState() {
        // A restored answer keeps recording as it is; otherwise recording is enabled.
        if (!model.hasRestoreAnswer()) {
            oralFreeView.isEnabled = true
        }
    }

    override fun getTestAnswer(): TestAnswerV2 = model.getTestAnswer()
    override fun getModel(): ExerciseModel = model

    override fun startTimer() {
        scope.launch {
            setupAudioWidget()
            setQuestionContent(model.mainQuestion)
            // Shows the finish image in place of the recorder, so no recording is offered in this
            // state.
            showFinishImage()
        }
    }

    override fun stopTimer() {
        scope.launch {
            introText.text = model.text
            // The overlay is rebound without play callbacks and without autoplay, so
            // updateOralState is not triggered from here.
            overlay.apply {
                bindView(audioView)
                audioUrl = model.hint
                text = model.correctAnswer
            }
            // The question area shows the model's result text instead of mainQuestion.
            setQuestionContent(model.buildResultText())
            showFinishImage()
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * Counts as submitted only when the model's answer is correct.
     */
    override fun isSubmitted(): Boolean = model.isCorrect()

    /**
     * onStart, onPause and hideResult stop recording, while onResume, onStop and showResult
     * re-enable it.
     */
    override fun onStart() {
        super.onStart()
        stopRecording()
    }

    override fun onResume() {
        super.onResume()
        updateOralState()
    }

    override fun onPause() {
        super.onPause()
        stopRecording()
    }

    override fun onStop() {
        super.onStop()
        updateOralState()
    }

    override fun hideResult() {
        super.hideResult()
        stopRecording()
    }

    override fun showResult() {
        super.showResult()
        updateOralState()
    }

    private fun stopRecording() {
        resetWidget()
        // A restored answer keeps its recorder UI. Only a fresh answer is reset.
        if (!model.hasRestoreAnswer()) {
            oralFreeView.resetUi()
        }
    }

}
