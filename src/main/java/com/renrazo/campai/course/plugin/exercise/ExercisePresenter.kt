package com.renrazo.campai.course.plugin.exercise

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renrazo.campai.course.CourseManager
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.campai.course.exercise.entity.IMStepType
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.course.onDone
import com.renrazo.campai.course.plugin.PluginData
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.ReqOfReportExerciseAnswerResult
import com.renrazo.campai.model.nano.TestAnswer

/**
 * The exercise plugin (type 3): plays the plugin's exercises one by one in steps (stem, the answer
 * panel, the child's answer, the explanation, the next exercise). Each answer goes to
 * report_exercise_answer_detail, which grades it and gives its coins; a wrong answer may be tried
 * again while the exercise's answerOpportunity lasts. After the last exercise the plugin ends.
 */
class ExercisePresenter(context: Context) : PluginData<ExerciseView>(context) {

    private val handler = Handler(Looper.getMainLooper())

    val exercises: List<Exercise>
        get() = data.info.exercisePluginContent?.exercises?.toList() ?: emptyList()

    var index: Int = 0
        private set

    var stepInfo: StepInfo? = null
        private set

    /** The step last run. */
    var step: IMStepType = IMStepType.INIT
        private set

    var guideShown: Boolean = false

    /** The last answer of each exercise answered, in order. */
    val results = ArrayList<AnswerResult>()

    /** The answer of the exercise on screen, once its last try is reported. */
    val currentResult: AnswerResult?
        get() = results.lastOrNull()?.takeIf { it.exerciseId == stepInfo?.exercise?.getExerciseId() }

    private var stopped = false
    private val held = ArrayList<IMStepType>()

    override fun bind(model: PluginModel, data: CourseContext) {
        super.bind(model, data)
        startStep(IMStepType.BUILD_STEM)
    }

    /** Runs [step] after [delay] ms on the main thread; while the plugin is stopped it waits for refresh(). */
    fun startStep(step: IMStepType, delay: Long = 0) {
        handler.postDelayed({ if (stopped) held.add(step) else onStep(step) }, delay)
    }

    private fun onStep(step: IMStepType) {
        this.step = step
        val view = mvpView ?: return
        when (step) {
            IMStepType.BUILD_STEM -> {
                val exercise = exercises.getOrNull(index)
                if (exercise == null) {
                    finishPlugin()
                    return
                }
                stepInfo = StepInfo(exercise, index, answerTypeOf(exercise))
                view.setupStem()
            }
            IMStepType.BUILDED_STEM ->
                if (model.shouldShowGuide() && !guideShown) view.showGuide() else startStep(IMStepType.SHOW_ANSWER_PANEL)
            IMStepType.SHOW_ANSWER_PANEL ->
                if (stepInfo?.answerType == AnswerType.UNKNOWN) {
                    startStep(IMStepType.SHOW_TRANSITION)
                } else {
                    view.setupExercise()
                    // No panel for this answer type in the build: the exercise is passed over.
                    if ((view as? ExerciseFragment)?.imController == null) startStep(IMStepType.SHOW_TRANSITION) else view.startAnswer()
                }
            IMStepType.SHOW_TRY_AGAIN -> view.refreshAnswer()
            IMStepType.BUILD_ANSWER -> {
                view.setupAnswer()
                startStep(IMStepType.BUILDED_ANSWER, 300)
            }
            IMStepType.BUILDED_ANSWER -> startStep(IMStepType.SHOW_TIPS_STEM)
            IMStepType.SHOW_TIPS_STEM -> view.setupExtra()
            IMStepType.SHOW_TRANSITION -> {
                index++
                if (index < exercises.size) {
                    view.clearContainers()
                    startStep(IMStepType.BUILD_STEM)
                } else {
                    finishPlugin()
                }
            }
            else -> {
            }
        }
    }

    fun onGuideDismissed() {
        startStep(IMStepType.SHOW_ANSWER_PANEL)
    }

    /** The explanation's button: on to the next exercise (or the plugin's end). */
    fun next() {
        startStep(IMStepType.SHOW_TRANSITION)
    }

    /** A wrong answer with tries left: the panel is set for another try. */
    fun tryAgain() {
        startStep(IMStepType.SHOW_TRY_AGAIN)
    }

    /**
     * Reports the child's answer and hands [onResult] the outcome: right or wrong as the panel
     * graded it against the exercise's key, whether it was the last try, and the server's coins.
     */
    fun submitAnswer(userAnswers: LongArray, isRight: Boolean, onResult: (AnswerResult) -> Unit) {
        val info = stepInfo ?: return
        val exercise = info.exercise
        info.tries++
        val chances = maxOf(1, exercise.exerciseExtra?.getAnswerOpportunity() ?: 1)
        val last = isRight || info.tries >= chances
        val answer = TestAnswer().setExerciseId(exercise.getExerciseId()).setIsRight(isRight).setCount(info.tries)
            .setIsLastOpportunity(if (last) 1 else 0)
        answer.userAnswers = userAnswers
        answer.realAnswers = rightAnswersOf(exercise)
        val req = ReqOfReportExerciseAnswerResult().setLessonId(model.id).setStudyStage(data.studyStage)
            .setIsLastExercise(if (last && index == exercises.size - 1) 1 else 0)
        req.testAnswers = arrayOf(answer)
        courseApi.reportExerciseAnswerResult(req).onDone({ resp ->
            val coins = if (resp.getErrNo() == 0) resp.coinRewards?.get(exercise.getExerciseId()) ?: 0 else 0
            if (resp.getErrNo() == 0 && resp.getCoinInLesson() > model.coinCount) model.coinCount = resp.getCoinInLesson()
            deliver(AnswerResult(exercise.getExerciseId(), userAnswers, isRight, last, coins, resp.getSummaryText()), onResult)
        }, {
            deliver(AnswerResult(exercise.getExerciseId(), userAnswers, isRight, last, 0, null), onResult)
        })
    }

    private fun deliver(result: AnswerResult, onResult: (AnswerResult) -> Unit) {
        if (result.last) results.add(result)
        if (result.coins > 0) (mvpView?.getHostActivity() as? CourseManager)?.showPopup(result.coins, true)
        onResult(result)
    }

    /** Back on screen after onStop: the cells and panel go on and the steps held meanwhile run. */
    fun refresh() {
        stopped = false
        mvpView?.resumeStem()
        mvpView?.resumeAnswer()
        val steps = ArrayList(held)
        held.clear()
        steps.forEach { onStep(it) }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** The answer panel an exercise's content asks for. */
        fun answerTypeOf(exercise: Exercise): AnswerType = when {
            !exercise.optionsMatch?.optionLefts.isNullOrEmpty() -> AnswerType.MATCH
            !exercise.oralAnswer?.getAnswerText().isNullOrEmpty() -> AnswerType.ORAL
            !exercise.chunks.isNullOrEmpty() ->
                if (exercise.chunksMeta?.getSeparator().isNullOrEmpty()) AnswerType.BLANK_LETTER else AnswerType.BLANK_WORD
            exercise.options.isNullOrEmpty() -> AnswerType.UNKNOWN
            exercise.options.any { !it.img?.getImageUrl().isNullOrEmpty() } -> AnswerType.CHOICE_IMG
            else -> AnswerType.CHOICE_TEXT
        }

        /** The key's option ids (optionAnswer holds indexes into options). */
        fun rightAnswersOf(exercise: Exercise): LongArray =
            (exercise.optionAnswer ?: IntArray(0)).toList().mapNotNull { exercise.options?.getOrNull(it)?.getId() }.toLongArray()
    }
}
