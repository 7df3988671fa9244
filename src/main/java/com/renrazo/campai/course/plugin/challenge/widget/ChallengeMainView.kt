/*
 * Runs a timed challenge over a list of exercises. bindPlugin stores the plugin data, starts the
 * background music and a countdown over the whole challenge, and shows the first exercise. Each
 * exercise is shown in a QuestionView, and the following one is built ahead of time so a
 * transition can move straight to it. Choosing an option records a TestAnswer, updates the streak
 * of right answers, plays a combo animation and then advances. The countdown, the pause/resume
 * hooks and quit-dialog events share remainingSeconds, questionStartTime and elapsedTime so the
 * clock and each question's answer time survive interruptions, and finishExercises hands the
 * collected answers to the submit listener.
 */
package com.renrazo.campai.course.plugin.challenge.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.AnalyticsLogger
import com.renrazo.campai.course.helper.CourseToastHelper
import com.renrazo.campai.course.plugin.challenge.ChallengeAudioManager
import com.renrazo.campai.course.plugin.challenge.widget.question.QuestionView
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.bytedance.eai.guix.TimeFormatter
import com.renrazo.campai.guix.motion.TransitionListener
import com.renrazo.campai.guix.anim.ViewAnimator
import com.renrazo.campai.guix.motion.ViewFader
import com.renrazo.campai.guix.motion.ViewTransitioner
import com.renrazo.campai.guix.dialog.ResultDialog
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers
import com.renrazo.campai.model.nano.TestAnswer
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlayListener
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.ss.android.agilelogger.a_2
import kotlinx.android.synthetic.main.view_challenge_main.view.*

/**
 * 闯关主UI
 */
class ChallengeMainView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseChallengeView(context, attrs, defStyleAttr) {

    // Set by bindPlugin; the getters treat null as nothing to show, while initLayout and
    // showExercise dereference it with !!.
    private var exercisePlugin: ChallengeExercisePlugin? = null
    // Index of the exercise on screen and of its slot in testAnswers; it advances only in the
    // delayed callback after an option is chosen.
    private var exerciseIndex: Int = 0
    private var selectedIndex = 0
    // Option reported by onOptionSelected; onOptionChosen counts an answer right when the chosen
    // option has the same id, and saveTestAnswer stores its id as the real answer.
    private var selectedOption: com.renrazo.campai.model.nano.Option? = null

    // Wall-clock start of the current answering stretch, with 0 meaning not running; onPause adds
    // the stretch to elapsedTime, so 4 s before a pause plus 3 s after resume logs 7000 ms.
    private var questionStartTime: Long = 0
    private var elapsedTime: Long = 0
    private var lessonId: Long = 0
    private var pluginId = ""
    // Holds 10 slots until bindPlugin replaces it with one slot per exercise; slots for unanswered
    // exercises are still null when submitted.
    private var testAnswers = arrayOfNulls<TestAnswer>(10)

    private var submitCallback: AnswerSubmitListener? = null
    private var questionView: QuestionView? = null
    private var nextQuestionView: QuestionView? = null
    // Pixel height for every QuestionView, computed in initLayout and used for the layout params
    // in showExercise.
    private var questionHeight = 0

    // Current run of consecutive right answers; a wrong answer resets it to 0, and the combo
    // animation only plays while it is above 0.
    private var correctCount: Int = 0

    private var resultDialog: ResultDialog? = null
    // Whole seconds left as of the last tick, rounded down; onResume restarts a fresh timer from
    // this value and treats 0 as time up.
    private var remainingSeconds = 0
    // Main-thread handler for the delayed combo steps; showChallengeEndDialog clears all its
    // callbacks so a pending advance cannot fire after the end dialog.
    private val comboHandler = Handler(Looper.getMainLooper())

    init {
        LayoutInflater.from(context).inflate(R.layout.view_challenge_main, this, true)
    }

    // Pauses both question views (only the current one flagged true), marks the view paused, lets
    // background music resume later unless disabled, and banks the answering time so far.
    override fun onPause() {
        super.onPause()
        questionView?.onPaused(true)
        nextQuestionView?.onPaused(false)
        pause = true
        if (isDisabled) {
            bgmAudioView.needResume = false
        } else {
            bgmAudioView.needResume = true
        }

        if (questionStartTime != 0L) {
            elapsedTime += System.currentTimeMillis() - questionStartTime
            questionStartTime = 0
        }
    }

    // Does nothing while disabled, and restarts the timer and answer timing only while activated.
    override fun onResume() {
        if (isDisabled) {
            return
        }
        questionView?.onResumed(true)
        nextQuestionView?.onResumed(false)

        if (isActivated) {
            pause = false
            // The last tick before the pause left 0 seconds, so the challenge ends instead of
            // starting a zero-length timer.
            if (remainingSeconds == 0) {
                showChallengeEndDialog()
            } else {
                // Background music restarts only while the current question is still unanswered.
                if (null != questionView && !questionView!!.hasAnswered()) {
                    bgmAudioView.playAudio()
                    bgmAudioView.needResume = true
                }
                // createTimer cancels the previous timer first, so resuming repeatedly never
                // leaves two timers running.
                createTimer(remainingSeconds)
                countDownTimer?.start()
            }
            questionStartTime = System.currentTimeMillis()
        }
    }

    // Showing a quit dialog pauses everything and binds voice audio to audioView; hiding it
    // resumes.
    override fun onQuitDialogEvent(event: QuitDialogEvent) {
        super.onQuitDialogEvent(event)
        if (event.isShow) {
            onPause()
            bindVoiceAudio()
        } else {
            onResume()
        }
    }

    // Listener for the voice channel in audioView; its callbacks bring the background music back
    // once a voice clip ends or is stopped.
    private val voiceListener = object : AudioPlayListener {
        override fun onPlayError(entity: AudioPlayEntity?, error: String?) {

        }

        override fun onPlayEnd(entity: AudioPlayEntity?) {
            a_2.a("ChallengeMainView", " audioViewListener --> onCompletion :${entity?.source}  是否在播放题干: ${questionView?.isPlaying()}")
            // When a clip ends and the question prompt is not playing, music restarts only while
            // not activated, more than one second is left and the view is not disabled.
            if (!((questionView?.isPlaying() == true))) {
                if (!isActivated && remainingSeconds > 1 && !isDisabled) {
                    bgmAudioView.playAudio()
                }
            }
        }

        override fun onUserTap(entity: AudioPlayEntity?, isStop: Boolean) {
            a_2.a("ChallengeMainView", "audioViewListener --> onUserTap()  isStop; $isStop   playEntity:${entity?.source} ")
            // A tap that stops the voice clip brings the background music back.
            if (isStop) {
                bgmAudioView.playAudio()
            }
        }
    }

    // Replays the background music each time it ends, under the same three conditions as the voice
    // listener.
    private val bgmListener = object : AudioPlayListener {
        override fun onPlayEnd(entity: AudioPlayEntity?) {
            if (!isActivated && remainingSeconds > 1 && !isDisabled) {
                bgmAudioView.playAudio()
            }
        }

        override fun onUserTap(entity: AudioPlayEntity?, isStop: Boolean) {

        }

        override fun onPlayError(entity: AudioPlayEntity?, error: String?) {

        }

    }

    private fun bindVoiceAudio() {
        ChallengeAudioManager.bindVoice(audioView, voiceListener)
    }

    // Entry point that must run before anything is shown. The order matters: testAnswers is sized
    // before any answer is saved, and initLayout sets the default durations and starts the
    // countdown before the first exercise appears.
    fun bindPlugin(data: ChallengeExercisePlugin, lessonId: Long, pluginId: String, submitCallback: AnswerSubmitListener?) {
        this.exercisePlugin = data
        this.lessonId = lessonId
        this.pluginId = pluginId
        this.submitCallback = submitCallback
        // With 5 exercises this gives 5 slots, and 1 slot when the list is null.
        testAnswers = arrayOfNulls(if (data.exercises != null) data.exercises.size else 1)
        ChallengeAudioManager.bindBgm(bgmAudioView, bgmListener)
        initLayout();
        showFirstExercise()
    }

    // Returns null when there is no plugin or list, or once exerciseIndex has moved past the last
    // exercise.
    fun getCurrentExercise(): Exercise? {
        return if (exercisePlugin != null && exercisePlugin!!.exercises != null
                && exerciseIndex < exercisePlugin!!.exercises.size) {
            exercisePlugin!!.exercises[exerciseIndex]
        } else null
    }

    // Places the progress bar below the status bar, sizes the question area, offsets the two
    // background views, then sets default durations and starts the countdown.
    private fun initLayout() {
        //通栏标题栏设置
        val childLayoutParams = progressView.layoutParams as RelativeLayout.LayoutParams
        childLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context)
        progressView.layoutParams = childLayoutParams

        // 题目显示区域
        questionHeight = ((ScreenUtils.getScreenWidth() * 577f / 812f + DimenUtils.dp2px(125)).toInt())
        val reviewLayoutParams = bgView1.layoutParams as RelativeLayout.LayoutParams
        // The first background view sits 48 dp below (questionHeight minus 100 dp) and the second
        // 36 dp below it, so the first is 12 dp lower.
        reviewLayoutParams.topMargin = (questionHeight - DimenUtils.dp2px(100) + DimenUtils.dp2px(24) + DimenUtils.dp2px(24))

        val shareLayoutParams = bgView2.layoutParams as RelativeLayout.LayoutParams
        shareLayoutParams.topMargin = questionHeight - DimenUtils.dp2px(100) + DimenUtils.dp2px(12) + DimenUtils.dp2px(24)

        // Values below 1 fall back to 600 s for the whole challenge and a 120 s reminder
        // threshold; when the plugin is null, the safe calls assign nothing.
        if (exercisePlugin == null || exercisePlugin!!.maxChallengeDuration < 1) {
            exercisePlugin?.maxChallengeDuration = 600
        }
        if (exercisePlugin == null || exercisePlugin!!.remindTimeOut < 1) {
            exercisePlugin?.remindTimeOut = 120
        }
        clockCountDownView.text = (TimeFormatter.format(exercisePlugin?.maxChallengeDuration!!))
        createTimer(exercisePlugin?.maxChallengeDuration!!)
        countDownTimer?.start()
    }


    // At bind time exerciseIndex is 0, so this shows exercise 0 only when the list is non-empty.
    private fun showFirstExercise() {
        if (exercisePlugin != null && exercisePlugin!!.exercises != null
                && exercisePlugin!!.exercises.size > exerciseIndex) {
            showExercise(0)
        }
    }

    // Replaces countDownTimer with one that ticks every second for count seconds, but does not
    // start it; callers call start themselves.
    private fun createTimer(count: Int): CountDownTimer {
        a_2.a("ChallengeMainView", "createTimer()   count:$count")
        //先取消下之前的
        cancelTimer()
        countDownTimer = object : CountDownTimer(count * 1000L, 1000L) {
            override fun onFinish() {
                // 显示总结界面
                showChallengeEndDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The display rounds up and remainingSeconds rounds down: with 119500 ms left the
                // clock shows 120 s while 119 is stored.
                val seconds = (millisUntilFinished / 1000) + 1
                remainingSeconds = (millisUntilFinished / 1000).toInt()
                clockCountDownView?.let {
                    it.text = TimeFormatter.format(seconds)
                }
                // On the tick where the display equals remindTimeOut, for example 120 s of 600 s,
                // the voice listener is unbound from audioView.
                if (seconds == (exercisePlugin?.remindTimeOut?.toLong() ?: 0L)) {
                    ChallengeAudioManager.unbindVoice(audioView, voiceListener)
                }
                // Under the threshold the clock switches to the warning icon and fades in
                // clockViewGroup; otherwise it keeps the normal icon.
                if (seconds < (exercisePlugin?.remindTimeOut ?: 0)) {
                    left2Image.setBackgroundResource(R.drawable.ic_challenge_clock_warning)
                    ViewFader.fadeIn(clockViewGroup)
                } else {
                    left2Image.setBackgroundResource(R.drawable.ic_challenge_clock)
                }
            }
        }
        return countDownTimer!!
    }

    // Updates progress, promotes the prebuilt nextQuestionView to current if there is one,
    // prebuilds the following view, adds both to exercise_content, binds and starts the current
    // one, and restarts answer timing.
    private fun showExercise(index: Int) {
        progressView.setProgress(index + 1, exercisePlugin?.exercises?.size ?: 1)
        val exercise = exercisePlugin!!.exercises[index]
        exercise_content.removeAllViews()

        if (null != nextQuestionView) {
            questionView = nextQuestionView
            nextQuestionView = null
        } else {
            questionView = QuestionView(context)
        }

        // With 3 exercises, indices 0 and 1 prebuild a next view and index 2 does not, so
        // answering the last one leads switchQuestionView to finish instead of transitioning.
        if (index < exercisePlugin?.exercises!!.size - 1) {
            val nextExercise = exercisePlugin!!.exercises[index + 1]
            nextQuestionView = QuestionView(context)
            nextQuestionView!!.bind(index + 1, nextExercise, null, null)
        } else {
            nextQuestionView = null
        }

        val questionLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        questionLayoutParams.height = questionHeight
        if (nextQuestionView != null) {
            // The next view is added before the current one, so both exist in exercise_content
            // when the transition runs.
            exercise_content.addView(nextQuestionView, questionLayoutParams)
        }
        exercise_content.addView(questionView, questionLayoutParams)
        questionView?.bind(index, exercise, object : ChooseListener {
            override fun onOptionSelected(idx: Int, select: String, option: Option, options: List<Option>) {
                selectedIndex = idx
                selectedOption = option
            }

            // Logs the answer time including time banked across pauses, resets timing, saves the
            // answer and updates the streak, then waits for the combo step before advancing.
            override fun onOptionChosen(selectView: View, idx: Int, count: Int, select: String, option: Option) {
                val isRight = selectedOption?.let { it.id == option.id } ?: false
                AnalyticsLogger.logAnswerDuration(System.currentTimeMillis() - questionStartTime + elapsedTime, exerciseIndex
                        + 1)
                questionStartTime = 0
                elapsedTime = 0
                saveTestAnswer(exercise, option, isRight)
                if (isRight) {
                    correctCount += 1
                } else {
                    correctCount = 0
                    CourseToastHelper.show(context)
                }
                a_2.a("ChallengeMainView", "isRight:$isRight  rightNumber:$correctCount    option.id:${option.id}   正确id:${selectedOption?.id}")
                playComboAnimationFor(selectView, correctCount, View.OnClickListener {
                    AnalyticsLogger.logNextQuestion()
                    // The increment runs inside the delayed callback, so saveTestAnswer above has
                    // already written the slot of the question just answered.
                    exerciseIndex++
                    if (exercisePlugin?.exercises != null && exerciseIndex < (exercisePlugin?.exercises?.size
                                    ?: 0)) {
                        switchQuestionView(exerciseIndex, isRight)
                    } else { // 提交答案
                        finishExercises()
                    }
                })
            }
        }, voiceListener)
        questionView?.startQuestion()
        AnalyticsLogger.logQuestionShow()
        questionStartTime = System.currentTimeMillis()
    }

    // Animates from the current view to the prebuilt next one, switching the voice audio when the
    // transition starts; showExercise runs only after it ends and promotes nextQuestionView.
    // Without a prebuilt view it finishes.
    private fun switchQuestionView(index: Int, isRight: Boolean) {
        if (nextQuestionView != null) {
            ViewTransitioner.transition(questionView!!, nextQuestionView!!, isRight,
                    object : TransitionListener {
                        override fun onTransitionStart() {
                            //切换音频
                            ChallengeAudioManager.bindSwitch(audioView, isRight, voiceListener)
                        }

                        override fun onTransitionEnd(firstView: View, secondView: View) {
                            showExercise(index)
                        }
                    })
        } else {
            finishExercises()
        }
    }


    // A positive streak shows the combo overlay by the chosen option, hides it at 780 ms and
    // advances at 1000 ms; a zero streak hides the overlay and still advances at 1000 ms.
    private fun playComboAnimationFor(selectView: View, count: Int,
                                      listener: View.OnClickListener) {
        val handler = comboHandler

        if (count > 0) {
            animationViewGroup.visibility = View.VISIBLE
            //切换音频
            ChallengeAudioManager.bindCombo(audioView, voiceListener)

            rightLottieView.setAnimation("lottie/challenge/comboright/data.json")
            rightLottieView.setImageAssetsFolder("lottie/challenge/comboright/images")

            // The post waits until the just-shown group has been laid out, so setAnimationLocation
            // can read its width.
            animationViewGroup.post {
                setAnimationLocation(selectView)
                rightLottieView.playAnimation()
                comboImage.setImageResource(ViewAnimator.comboImage(count))
                ViewAnimator.playCombo(animationViewGroup)
            }

            handler.postDelayed({ ViewAnimator.hideCombo(animationViewGroup) }, 780L)

            handler.postDelayed({ listener.onClick(animationViewGroup) }, 1000L)
        } else {
            animationViewGroup.visibility = View.GONE
            handler.postDelayed({ listener.onClick(animationViewGroup) }, 1000L)
        }
    }

    // Centers the overlay horizontally on the chosen view in window coordinates: an option at x
    // 100 that is 400 wide, with a 200 wide overlay, gives x 200. While the overlay width is still
    // 0 it uses a 25 dp offset instead.
    private fun setAnimationLocation(selectView: View) {
        val location = IntArray(2)
        selectView.getLocationInWindow(location)
        val locationX = location[0]
        val locationY = location[1]

        val animationWidth = animationViewGroup.width
        val newX = if (animationWidth == 0) locationX + DimenUtils.dp2px(25) else locationX + (selectView.width - animationWidth) / 2

        animationViewGroup.x = newX.toFloat()
        val width = selectView.width
        val height = selectView.height
        a_2.a("ChallengeMainView", " startAnimationRight()  x:" + locationX + "  y:" + locationY + "  width:" + width + "  height:" + height + "    animationViewGroup:" + animationViewGroup.width)
        // Puts the overlay's top 20 dp above the chosen view's bottom edge.
        animationViewGroup.y = locationY.toFloat() + selectView.height - DimenUtils.dp2pxFloat(20)
    }

    // Sets the clock to zero and stops the timer, any pending combo steps and both audio channels,
    // then shows the result dialog. The dialog is created once and reused, and its button submits
    // the answers.
    private fun showChallengeEndDialog() {
        clockCountDownView?.let {
            it.text = "00:00"
        }
        cancelTimer()
        comboHandler.removeCallbacksAndMessages(null)
        //出现对话框就将音频全部停止
        bgmAudioView.stopAudio()
        audioView.stopAudio()

        if (resultDialog == null) {
            val context = context
            val listener = View.OnClickListener {
                finishExercises()
                resultDialog?.dismiss()
            }
            resultDialog = ResultDialog(context, listener, "挑战结束啦", "查看成绩", false)
        }
        resultDialog?.show()
    }

    // Save the user-selected answer of current exercise.
    private fun saveTestAnswer(exercise: Exercise, opt: Option, isRight: Boolean) {
        // Each call fills the slot at exerciseIndex with a single-attempt, non-timeout entry; the
        // real answer falls back to 0 when no option was selected.
        testAnswers[exerciseIndex] = TestAnswer()
        testAnswers[exerciseIndex]?.count = 1
        testAnswers[exerciseIndex]?.exerciseId = exercise.exerciseId
        testAnswers[exerciseIndex]?.realAnswers = longArrayOf(selectedOption?.id
                ?: 0L)
        testAnswers[exerciseIndex]?.userAnswers = longArrayOf(opt.id) //用户答案
        testAnswers[exerciseIndex]?.isRight = isRight
        testAnswers[exerciseIndex]?.isTimeout = 0
        testAnswers[exerciseIndex]?.isLastOpportunity = 1
    }

    // Reached after the last answer, when there is no prebuilt next view, or from the result
    // dialog; each path stops the timer and audio before submitting.
    private fun finishExercises() {
        cancelTimer()
        bgmAudioView.stopAudio()
        audioView.stopAudio()
        val data = submitQuestionData
        submitCallback?.onSubmit(data)
    }

    // Builds a new request on each read from the current state and passes the testAnswers array in
    // as it is.
    val submitQuestionData: ReqOfReportChallengeAnswers
        get() {
            val data = ReqOfReportChallengeAnswers()
            data.lessonId = lessonId
            data.pluginId = pluginId
            data.challengeId = exercisePlugin?.challengeId ?: ""
            data.testAnswers = testAnswers
            data.studyStage = 9
            return data
        }

}
