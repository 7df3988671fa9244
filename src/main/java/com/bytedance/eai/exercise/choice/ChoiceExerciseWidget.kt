/*
 * Renders a choice question either as text options whose chosen word fills blanks in a rich stem,
 * or as image options, and can take the answer by speech instead of a tap. render rebuilds the
 * question whenever the answer state changes, binds the option views with a ProgressListener that
 * feeds handleProgressChange, and replays any stored test answer through showAnswer. Taps and
 * speech hits both reach onAnswerSubmitted, which the submitted flag lets run only once: it hides
 * the speech area, plays encouragement and submits two seconds later. Speech recording is started
 * or cancelled by lifecycle callbacks, the audio overlay's callbacks and the voice-test listener,
 * and only in the oral scene while nothing is answered or submitted.
 */
package com.bytedance.eai.exercise.choice

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.playSystemAudio
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.ExerciseTracker
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.common.view.CommonAnalysisView
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.exercise.common.view.StrokeImageView
import com.bytedance.eai.exercise.common.view.richtext.BlankRichView
import com.bytedance.eai.exercise.oral.ExerciseGuideUtils
import com.bytedance.eai.exercise.oral.OralCallback
import com.bytedance.eai.exercise.oral.OralProgressCallback
import com.bytedance.eai.exercise.oral.OralFreeView
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 选择题
 */
class ChoiceExerciseWidget(
    context: Context, exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    scenes: ExerciseScenes,
    private val model: ChoiceExercise,
) : BaseExerciseWidget(context, exerciseContext, lifecycle, scope, scenes, model), WidgetHost {
    companion object {
        private const val TAG = "QuestionChooseText"
    }

    /**
     * Set true in init and false in onPause; onResume starts speech recording only while this is
     * false.
     */
    private var attached = false
    /**
     * Makes the body of onDestroyView run only on its first call.
     */
    private var guideDismissed = false
    /**
     * Once true, onAnswerSubmitted, startOralFree and the speech branch of onOralTimeout all do
     * nothing; nothing in this class sets it back to false.
     */
    private var submitted = false  // 防止重复提交
    /**
     * While true, onResume does not start recording and scheduleAutoPlay does nothing.
     */
    private var hasPendingGuide = false

    /**
     * While true, a tap in the Exercise scene stores the answer but does not submit it.
     */
    private var locked = false

    /**
     * Set after a tapped answer is submitted; isEnabled returns its negation, and speech results
     * are not matched once it is true.
     */
    private var answered = false
    /**
     * Counts speech results that match no option: the first miss restarts listening, the second
     * shows the select guide, and any later miss is only logged.
     */
    private var missCount = 0

    // 标记当前是否有有效图片
    private var hasImage: Boolean = false

    private var permissionGranted = false
    private var permissionDenied = false

    /**
     * Returns the view inflated at construction, so every call gives the same instance.
     */
    override fun createView(): View {
        return rootView
    }

    /**
     * In a group, finishing is scheduled automatically. Elsewhere the analysis is shown without
     * the question analysis, and a submitted wrong answer skips ahead, while any other state waits
     * for the next-state action.
     */
    override fun onFinish() {
        if (scenes == ExerciseScenes.ExerciseGroup) {
            scheduleAutoPlay()
        } else {
            analysisView.setAnalysis(
                model.styledText,
                showQuestionAnalysis = false
            )

            if (model.isSubmitted && !model.isCorrect()) {
                scope.launch {
                    this@ChoiceExerciseWidget.showWidget(model.tag)
                    exerciseContext.skipExercise()
                }
            } else {
                analysisView.setupNextState(callback = { exerciseContext.finishExercise() })
            }
        }
    }

    /**
     * clearAnswer and startTimer both render in the unanswered mode, so a stored answer only fills
     * blanks as a preview.
     */
    override fun clearAnswer() {
        render(isAnswered = false)
    }

    override fun startTimer() {
        render(isAnswered = false)
    }

    /**
     * Rendering as answered lets showAnswer mark the result and bring up the analysis panel.
     */
    override fun stopTimer() {
        render(isAnswered = true)  // 显示答案解析
    }

    /**
     * 判断是否为口语场景
     */
    private fun isOralScene(): Boolean {
        // All three conditions must hold; outside this scene no speech recording is started.
        return scenes == ExerciseScenes.Exercise &&
                HandsFreeSwitchConfig.isHandsFreeEnabled() &&
                model.isWordExercise()
    }

    /**
     * 渲染答案区域
     */
    private fun render(isAnswered: Boolean) {
        // The root stays hidden until the coroutine below has bound the options and replayed the
        // answer.
        rootView.visibility = View.INVISIBLE
        // True only in the Exercise scene. It reaches handleProgressChange as isAnswered, so a tap
        // there submits; in any other scene a tap only fills the blanks and reports completion.
        val hasAnswer = scenes == ExerciseScenes.Exercise
        model.isAnswered2 = isAnswered
        if (isOralScene()) {
            oralFree.bindOral(
                model.toWordListJson(model.getTextOptions()),
                voiceTestListener,
                oralListener,
                3,
                handsFree = true,
            )
            // Check permission status (reflect current state)
            permissionGranted = OralPermissionHelper.hasPermissions(context)
            // 未获得权限时，根据标记决定是否弹出权限框
            if (!permissionGranted) {
                // The helper decides whether a prompt may appear, and the prompt is marked as
                // shown before the request, so a later render without permission goes straight to
                // showOralArea.
                if (OralPermissionHelper.shouldShowPermissionPrompt()) {
                    // Set before the result arrives; both callbacks overwrite it and then continue
                    // through requestOralPermission.
                    permissionDenied = true
                    OralPermissionHelper.markPermissionPrompted()
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        ActivityStack.getTopActivity(),
                        OralPermissionHelper.getRecordPermissions(),
                        object : PermissionsResultAction() {
                            override fun onGranted() {
                                permissionGranted = true
                                permissionDenied = false
                                requestOralPermission()
                            }

                            override fun onDenied(permission: String) {
                                permissionGranted = false
                                permissionDenied = true
                                requestOralPermission()
                            }
                        }
                    )
                    // Plays right after the request is made, without waiting for its result.
                    rootView.playSystemAudio("audio/collect_coin.mp3")
                } else {
                    showOralArea()
                }
            } else {
                // 已有权限，直接展示语音识别区域
                showOralArea()
            }
        } else {
            // 非口语场景，隐藏语音识别区域
            oralContainer.visibility = View.GONE
            // The overlay is still bound in non-oral scenes; its callbacks lead to onOralTimeout,
            // which starts nothing there because isOralScene is false.
            showOralArea()
        }

        introText.text = model.text

        val stemImageUrl = model.stemImageUrl
        if (!stemImageUrl.isNullOrBlank()) {
            // hasImage is later passed to enStem.bindData so the text options can lay out with the
            // stem image in mind.
            hasImage = true
            blankImage.visibility = View.VISIBLE
            blankImage.loadImage(model.stemImageUrl ?: "", 16f)
        } else {
            blankImage.visibility = View.GONE
            // Only word exercises without an image get horizontal margins on the question and
            // horizontal padding on the stem, each 20 converted through toPx.
            if (model.isWordExercise()) {
                val lp = enQuestion.layoutParams
                if (lp is LinearLayout.LayoutParams) {
                    lp.marginStart = 20.toPx(context)
                    lp.marginEnd = 20.toPx(context)
                    enQuestion.layoutParams = lp
                }
                enStem.setPadding(20.toPx(context), 0, 20.toPx(context), 0)
            }
        }

        //渲染题目
        enQuestion.setCells(model.contentTexts)

        // Binding and answer replay run in the widget scope, and the root becomes visible only
        // after both are done.
        scope.launch {
            if (model.isWordExercise()) {
                // Only on the first attempt may questionContent's children draw outside its
                // bounds.
                if (model.attemptCount == 1) {
                    questionContent.clipChildren = false
                }
                chooseTextView.visibility = View.VISIBLE
                chooseImageView.visibility = View.GONE
                enStem.bindData(
                    model.choiceOption,
                    object : ProgressListener {
                        override fun onPositionChanged(
                            position: Long,
                            trueAnswer: Long,
                            indexSelected: Int,
                            viewIndex: Int,
                        ) = handleProgressChange(hasAnswer, trueAnswer, position, indexSelected)
                    },
                    hasImage,
                    hasAnswer
                )
            } else {
                chooseTextView.visibility = View.GONE
                chooseImageView.visibility = View.VISIBLE
                chooseImageView.bindData(
                    model.choiceOption,
                    hasAnswer,
                    object : ProgressListener {
                        override fun onPositionChanged(
                            position: Long,
                            trueAnswer: Long,
                            indexSelected: Int,
                            viewIndex: Int,
                        ) = handleProgressChange(
                            hasAnswer, trueAnswer,
                            position, indexSelected
                        )
                    }
                )
            }
            // Replays a stored answer, for example when the widget is rebuilt after the question
            // was already answered.
            model.testAnswer?.let {
                showAnswer(it, isAnswered)
            }
            rootView.visibility = View.VISIBLE
        }
    }

    /**
     * 显示答案
     */
    fun showAnswer(answer: TestAnswerV2, isAnswered: Boolean) {
        // 判断答案是不是本题的，如果不是就不显示
        if (!model.hasAnswer(answer)) return
        // Reads index 0 of both the user and real answer lists, so each must hold at least one
        // entry; this runs before the index check below, so the answers are stored even if no
        // option matches.
        model.setAnswers(
            answer.choiceAnswer.userAnswers[0],
            answer.choiceAnswer.realAnswers[0]
        )

        // 更新选项显示
        val indexSelection = model.findAnswerIndex(answer)
        if (indexSelection < 0) return

        // Answered mode fills the blanks only when the answer is right; unanswered mode fills them
        // from the selected option as a preview.
        if (model.isWordExercise()) {
            if (isAnswered) {
                if (answer.isRight) {
                    model.fillOptionBlanks(indexSelection)
                }
            } else {
                model.fillBlanksFromOption(indexSelection)
            }
            enQuestion.refreshView()
            enStem.updateSelection(indexSelection, isAnswered)
        } else {
            chooseImageView.updateSelection(indexSelection, isAnswered)
        }

        // The analysis panel needs both the caller's isAnswered and the model's own answered
        // state; showing the panel finishes the exercise and hiding it skips.
        if (isAnswered && model.isAnswered) {
            // 更新讲解显示
            analysisView.setAnalysis(
                model.styledText,
                showQuestionAnalysis = model.isChecked,
                onPanelShowListener = { exerciseContext.finishExercise() },
                onPanelHideListener = { exerciseContext.skipExercise() }
            )
            analysisView.setupNextState {
            }
        }
    }

    /**
     * Answers are stored before branching. For example, with isAnswered false and indexSelected 2,
     * a word exercise fills its blanks from option 2, refreshes the stem and reports completion
     * without submitting.
     */
    private fun handleProgressChange(
        isAnswered: Boolean,
        trueAnswer: Long?,
        position: Long?,
        indexSelected: Int,
    ) {
        model.setAnswers(position, trueAnswer)
        if (isAnswered) {
            if (!locked) {
                onAnswerSubmitted(position, trueAnswer, indexSelected)
                answered = true
            }
        } else {
            if (model.isWordExercise()) {
                model.fillBlanksFromOption(indexSelected)
                enQuestion.refreshView()
            }
            exerciseContext.onAnswerComplete()
        }
    }

    /**
     * Used for both tapped and spoken answers. Recording is cancelled and the speech area is
     * hidden and made transparent, so showOralAreaAnimated would fade it in from zero.
     */
    fun onAnswerSubmitted(position: Long?, trueAnswer: Long?, indexSelected: Int) {
        if (submitted.not()) {
            submitted = true
            if (model.isWordExercise()) {
                if (position == trueAnswer) {
                    model.fillOptionBlanks(indexSelected)
                }
                enQuestion.refreshView()
            }
            oralFree.cancelRecording()
            oralContainer.visibility = View.GONE
            oralContainer.alpha = 0f
            oralFree.visibility = View.GONE

            // The encouragement runs in its own coroutine, so its 300 ms delay does not hold back
            // the submit below.
            scope.launch {
                EncourageAnimator.showEncourage(encourageView, model.isCorrect(), model.attemptCount)
                delay(300)
            }
            // 仅提交一次，2 秒后通知
            if (model.isEnabled.not()) {
                Logger2.debug(TAG, "submit")
                scope.launch {
                    delay(2000)
                    exerciseContext.submitAnswer()
                }
                model.isEnabled = true
            }
        }
    }

    /**
     * 显示语音识别区域
     */
    private fun showOralArea() {
        // 无音频地址且无文本时，直接进入语音识别
        if (model.hint.isNullOrBlank() && model.correctAnswer.isNullOrBlank()) {
            // With neither hint audio nor answer text there is nothing to play, so recognition
            // starts at once.
            onOralTimeout()
            return
        }
        overlay.bindView(audioView)
        overlay.audioUrl = model.hint
        overlay.text = model.correctAnswer
        // A play click only starts recognition when there is no answer text; completing or
        // stopping playback always leads to onOralTimeout.
        overlay.onPlayClick = {
            if (model.correctAnswer.isEmpty()) {
                onOralTimeout()
            }
        }

        overlay.onPlayComplete = {
            onOralTimeout()
        }
        overlay.onStopClick = {
            onOralTimeout()
        }
        // 开始播放音频时停止语音识别
        overlay.onPlayStart = {
            stopOral()
        }
        // The overlay only becomes interactive while the question is shown unanswered.
        if (model.isAnswered2.not()) {
            overlay.enable()
        }
    }

    /**
     * Clearing attached lets the next onResume restart listening, and any current recording is
     * cancelled here.
     */
    override fun onPause() {
        super.onPause()
        attached = false
        oralFree.cancelRecording()
    }

    override fun onResume() {
        super.onResume()
        val hasEnterEditMode = exerciseContext.isGuideShowing()
        // Recording resumes only when nothing is answered or replayed, permission was not refused,
        // and no guide is pending or showing.
        if (!model.isAnswered2 && model.testAnswer == null && !attached && !permissionDenied
            && !hasPendingGuide && !hasEnterEditMode
        ) {
            startOralFree()
        }
    }

    override fun onStop() {
        super.onStop()
        startOralFree()
    }

    /**
     * Stops any prompt playback and recording.
     */
    override fun onStart() {
        super.onStart()
        overlay.stopPlaying()
        oralFree.cancelRecording()
    }

    /**
     * 停止语音识别
     */
    fun stopOral() {
        oralFree.cancelRecording()
    }

    /**
     * 有权限时重新开启语音识别，否则展示语音识别区域并延迟开启
     */
    fun onOralTimeout() {
        // With permission already granted the start goes through startOralFree; otherwise the same
        // oral-scene and answer checks are made inline.
        if (permissionGranted) {
            startOralFree()
            return
        }
        if (isOralScene() && !answered && !submitted) {
            showOralAreaAnimated()
            oralFree.startRecording(false)
        }
    }

    /**
     * 开启语音识别
     */
    fun startOralFree() {
        if (isOralScene() && !answered && !submitted) {
            showOralAreaAnimated()
            oralFree.startRecording(false)
            Logger2.debug(TAG, "startOralFree")
        }
    }

    /**
     * 显示语音识别区域（带动画）
     */
    private fun showOralAreaAnimated() {
        // Returns early while the area is already visible and not transparent; otherwise it fades
        // from 0 to 1 over 200 ms at a linear rate.
        if (oralContainer.alpha != 0f && oralContainer.visibility != View.GONE) {
            return
        }
        oralContainer.alpha = 0f
        oralContainer.visibility = View.VISIBLE
        oralFree.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(oralContainer, "alpha", 0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * 当前题目是否可交互（未答题时可点击）
     */
    override fun isEnabled(): Boolean {
        return !answered
    }

    /**
     * The first call binds the audio overlay and marks the guide dismissed; requestOralPermission
     * also calls it directly when no guide is needed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!guideDismissed) {
            showOralArea()
            guideDismissed = true
            Logger2.debug(TAG, "Guide dismiss")
        }
    }

    /**
     * 需要时展示语音引导，否则直接继续
     */
    fun requestOralPermission() {
        // Runs after either permission result: it shows the oral guide when the helper asks for
        // it, and otherwise continues straight to the overlay setup.
        if (ExerciseGuideUtils.shouldShowGuide()) {
            exerciseContext.showGuide(GuideType.ORAL_FREE_GUIDE)
            Logger2.debug(TAG, "Need show guide")
        } else {
            onDestroyView()
        }
    }

    /**
     * After the base recognition, the overlay is hidden and the next-state action finishes the
     * exercise.
     */
    override suspend fun recognizeAnswer(img: Bitmap, width: Int) {
        super.recognizeAnswer(img, width)
        exerciseContext.onOverlayHide()
        analysisView.setupNextState {
            exerciseContext.finishExercise()
        }
    }

    /**
     * model.isVisible serves as a once-only marker; it is set at once, so repeated onFinish calls
     * schedule only one finish, one second later.
     */
    private fun scheduleAutoPlay() {
        if (model.isVisible || hasPendingGuide) return
        scope.launch {
            delay(1000)
            exerciseContext.finishExercise()
        }
        model.isVisible = true
    }

    override fun getModel(): ExerciseModel = model

    /**
     * Runs before the view properties below are initialized, since Kotlin initializes in
     * declaration order; the methods reach those views only after construction.
     */
    init {
        attached = true
    }

    /**
     * Inflated with no parent, and the layout root must be a RelativeLayout for the cast to work.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.dr, null, false) as RelativeLayout

    private val introText = rootView.findViewById<TextView>(R.id.ahe)
    private val blankImage = rootView.findViewById<StrokeImageView>(R.id.ew)
    private val enQuestion: BlankRichView = rootView.findViewById<BlankRichView>(R.id.qx)
    private val enStem: ChooseQuestionTextView = rootView.findViewById<ChooseQuestionTextView>(R.id.qy)
    private val encourageView: CommonEncourageView = rootView.findViewById(R.id.a9b)
    private val analysisView: CommonAnalysisView = rootView.findViewById(R.id.sl)
    private val oralContainer: FrameLayout = rootView.findViewById(R.id.t0)
    private val oralFree: OralFreeView = rootView.findViewById(R.id.a3l)
    private val audioView: CommonAudioView = rootView.findViewById(R.id.co)
    private val chooseTextView: View = rootView.findViewById<View>(R.id.yq)
    private val chooseImageView: ChooseQuestionImageView = rootView.findViewById<ChooseQuestionImageView>(R.id.hz)
    private val questionContent: ViewGroup = rootView.findViewById<ViewGroup>(R.id.z5)

    private val oralListener: OralProgressCallback = object : OralProgressCallback {

        override fun onProgress(status: Int) {

        }

        // When the oral progress completes, the recording is finished and not cancelled.
        override fun onComplete() {
            oralFree.finishRecording(true)
        }
    }

    private val voiceTestListener: OralCallback = object : OralCallback {
        // onStart marks permission as refused and onTimeout marks it as granted; onResume and
        // onOralTimeout read these flags.
        override fun onStart() {
            permissionGranted = false
            permissionDenied = true
        }

        override fun onTimeout() {
            permissionGranted = true
            permissionDenied = false
        }

        override fun onCancel() {

        }

        // Errors and stops both cancel recording and report a failed hands-free submit; only the
        // stop report passes the extra true flag.
        override fun onError(response: VoiceTestResponseError) {
            oralFree.cancelRecording()
            ExerciseTracker.reportHandsfreeSubmit("fail", response.errorMsg)
        }

        override fun onStop() {
            oralFree.cancelRecording()
            ExerciseTracker.reportHandsfreeSubmit("fail", "", true)
        }

        override fun onResume() {

        }

        override fun onPause() {
            overlay.stopPlaying()
        }

        // Only the last recognized keyword is matched, and a success is reported even when no
        // option matches.
        override fun onResult(response: VoiceTestResponse) {
            val keywordList = response.keywords
            val word = if (keywordList.isNotEmpty()) keywordList[keywordList.lastIndex].keyword else ""
            val textList = if (model.isWordExercise()) model.getTextOptions() else model.getImageOptions()
            if (answered.not()) {
                var hit = false
                // Only the first matching option is selected, stored and submitted.
                textList.forEachIndexed { index, strings ->
                    if (hit.not() && strings.contains(word)) {
                        Logger2.debug(TAG, "Hit: $word, textList: $strings")
                        if (exerciseContext.isGuideShowing()) {
                            exerciseContext.hideGuide()
                        }
                        val optionSelection = index
                        if (model.isWordExercise()) {
                            enStem.updateSelection(optionSelection, true)
                        } else {
                            chooseImageView.updateSelection(optionSelection, true)
                        }
                        // The chosen optionId and the first expected answer are read null-safely,
                        // so either one is null if the option data is missing.
                        val choice = model.choiceOption?.options?.get(optionSelection)?.optionId
                        val trueAnswer = model.choiceOption?.optionAnswers?.get(0)
                        model.setAnswers(choice, trueAnswer)
                        onAnswerSubmitted(choice, trueAnswer, optionSelection)
                        hit = true
                    }
                }
                if (hit.not()) {
                    missCount++
                    if (missCount < 2) {
                        startOralFree()
                    } else if (missCount == 2) {
                        exerciseContext.showGuide(GuideType.ORAL_SELECT_GUIDE)
                    }
                    Logger2.debug(TAG, "Not hit: $missCount")
                }
            }
            ExerciseTracker.reportHandsfreeSubmit("succ", "")
        }
    }
}
