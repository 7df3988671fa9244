/*
 * Tracks the answer state of one interactive slide page and turns it into result data and
 * analytics reports. startInteraction must run first: it resets the timer and builds a fresh
 * InteractiveResultData whose answer container depends on the page type. Between start and
 * submission, setExerciseInfo, handleOriginResult, addClickObjectId and setOralGrade fill that
 * container, and submitAnswer or submitTimeout snapshot the clicked ids. createPendantResult or
 * finishAndGetResult then lock the result and send the final answer to the AnswerReporter, with
 * the time elapsed since start.
 */
package com.bytedance.eai.h5

import com.bytedance.eai.arch.common.ElapsedTimer
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.interact.model.NormalQuizType
import com.bytedance.eai.interact.model.OralQuizType
import com.bytedance.edu.campai.model.nano.InteractiveActionClickAnswer
import com.bytedance.edu.campai.model.nano.InteractiveActionConfig
import com.bytedance.edu.campai.model.nano.InteractiveExerciseAnswer
import com.bytedance.edu.campai.model.nano.InteractiveInfo
import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.edu.campai.model.nano.SlideBase
import com.bytedance.edu.campai.model.nano.SlidePage
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.AnswerState
import com.edu.android.lego.bean.StatisticResult
import com.edu.android.lego.jsbridge.RecordLevel
import com.google.gson.JsonParser

/**
 * Handles one interaction at a time; slideBase is copied into each new result, and dataDependency
 * receives both the status report and the final answer report.
 */
class InteractDataHelper(
    private var slideBase: SlideBase?,
    private val dataDependency: AnswerReporter
) {

    /**
     * 当前页面
     */
    private var currentPage: SlidePage? = null

    /**
     * 全局交互信息
     */
    private var interactiveInfo: InteractiveInfo? = null

    /**
     * 交互结果
     */
    private var resultData: InteractiveResultData = InteractiveResultData()

    /**
     * 答题计时
     */
    val timer: ElapsedTimer = ElapsedTimer()

    /**
     * 题目自动提交
     */
    private var autoSubmitted = false

    /**
     * 记录答题选项id，点击/拖拽选项id
     */
    private val clickedIds: ArrayList<String> = arrayListOf()

    /**
     * 成绩是否已提交，提交后忽略所有点击事件及成绩
     */
    private var resultSubmitted = false

    /**
     * Everything built for the previous interaction is discarded here, so data from one page
     * cannot leak into the next.
     */
    fun startInteraction(
        interactiveInfo: InteractiveInfo,
        autoSubmitted: Boolean
    ) {
        timer.reset()

        this.autoSubmitted = autoSubmitted

        this.interactiveInfo = interactiveInfo
        this.currentPage = this.interactiveInfo?.slidePage
        this.resultData = InteractiveResultData()
        this.resultData.slideBase = this.slideBase
        this.resultData.slidePage = this.currentPage
        // The page type decides which container exists: 3 gets an exercise answer, 1 gets a click
        // answer, and any other type gets neither, which turns the later exercise and click
        // methods into no-ops.
        when (resultData.slidePage.pageType) {
            3 -> {
                resultData.interactiveExerciseAnswer = InteractiveExerciseAnswer()
            }
            1 -> {
                resultData.interactiveActionClickAnswer = InteractiveActionClickAnswer()
            }
        }

        // Clearing the ids and reopening resultSubmitted lets the same helper be reused for the
        // next page.
        clickedIds.clear()
        resultSubmitted = false
    }

    fun setExerciseInfo(exerciseId: String, quizId: String, quizType: String) {
        // Does nothing unless startInteraction created an exercise answer, that is, on page type
        // 3.
        val exerciseAnswer = resultData.interactiveExerciseAnswer ?: return
        exerciseAnswer.exerciseId = exerciseId
        exerciseAnswer.quizId = quizId
        exerciseAnswer.quizType = quizType
    }

    fun handleOriginResult(originResult: AnswerOriginResult) {
        //成绩已提交
        if (resultSubmitted) return
        val exerciseAnswer = resultData.interactiveExerciseAnswer ?: return
        try {
            // Only the first element of the JSON array is used; an empty array leaves the stored
            // answer unchanged.
            val ele = JsonParser().parse(originResult.userAnswer).asJsonArray.firstOrNull()
            if (ele != null) {
                exerciseAnswer.userAnswer = ele.toString()
                exerciseAnswer.isRight = ele.asJsonObject["answer_state"].asInt == AnswerState.AnswerStateRight.value
                exerciseAnswer.hasAnswer = true
                exerciseAnswer.isTimeout = false
            }
        } catch (e: Exception) {
            Logger2.debug("InteractDataHelper", "答案数据解析错误：originAnswer[${originResult.userAnswer}]")
            e.printStackTrace()
        }

        // This runs even when parsing failed, so an oral grade overrides answer_state: level 2 or
        // higher counts as right, while level 1 is wrong.
        if (exerciseAnswer.oralGrade != null) {
            exerciseAnswer.isRight = exerciseAnswer.oralGrade.oralLevel >= 2
        }
    }

    fun addClickObjectId(itemId: StatisticResult) {
        // Ids are appended in arrival order and duplicates are kept; nothing is recorded after
        // submission.
        if (resultSubmitted) return
        clickedIds.add(itemId.uniqueId)
    }

    /**
     * 设置口语评分
     */
    fun setOralGrade(oralGrade: OralGrade) {
        // The grade is stored even after submission; handleOriginResult and reportExerciseAnswer
        // read it.
        resultData.interactiveExerciseAnswer?.oralGrade = oralGrade
    }

    /**
     * 提交答案
     */
    fun submitAnswer() {
        // Copies the clicked ids into the click answer. For exercises, hasAnswer is cleared and
        // the status is reported; a later handleOriginResult that parses an answer sets hasAnswer
        // back to true.
        val clickAnswer = resultData.interactiveActionClickAnswer
        clickAnswer?.clickObjectIds = clickedIds.toTypedArray()
        resultData.interactiveExerciseAnswer?.let {
            it.hasAnswer = false
            dataDependency.reportAnswerStatus(it.quizId, it.quizType, it.exerciseId, autoSubmitted)
        }
    }

    /**
     * 超时提交
     */
    fun submitTimeout() {
        // Uses the same snapshot as submitAnswer but marks the exercise as timed out, and reports
        // no status.
        val clickAnswer = resultData.interactiveActionClickAnswer
        clickAnswer?.clickObjectIds = clickedIds.toTypedArray()
        resultData.interactiveExerciseAnswer?.let {
            it.hasAnswer = false
            it.isTimeout = true
        }
    }

    /**
     * 创建题目交互结果
     */
    fun createPendantResult(id: Long): PendantResultData {
        val data = PendantResultData()
        data.id = id
        data.pendantType = 1
        data.interactiveData = resultData
        // Locking before the report means later clicks or origin results are ignored, so the
        // wrapped resultData stays as reported.
        resultSubmitted = true
        reportExerciseAnswer()
        return data
    }

    /**
     * 结束答题获取结果
     */
    fun finishAndGetResult(): InteractiveResultData {
        resultSubmitted = true
        reportExerciseAnswer()
        return resultData
    }

    private fun reportExerciseAnswer() {
        val exerciseAnswer = resultData.interactiveExerciseAnswer ?: return
        // Milliseconds are counted from the timer reset in startInteraction.
        val answerTime: Long = timer.elapsedTime

        dataDependency.reportAnswer(
            exerciseAnswer.quizId,
            exerciseAnswer.quizType,
            exerciseAnswer.exerciseId,
            answerTime,
            exerciseAnswer.hasAnswer,
            exerciseAnswer.isRight,
            exerciseAnswer.oralGrade?.totalGrade?.toFloat() ?: -1.0f,
            exerciseAnswer.oralGrade?.answerPointHitRatio?.toFloat() ?: -1.0f
        )
    }

    fun getInteractiveActionConfig(): InteractiveActionConfig? {
        return interactiveInfo?.interactiveActionConfig
    }

    /**
     * Maps 1, 2 and 3 to ascending levels; any other value, such as 0 or 4, becomes Bad.
     */
    fun toRecordLevel(resultTag: Int): RecordLevel {
        return when (resultTag) {
            1 -> RecordLevel.Bad
            2 -> RecordLevel.Good
            3 -> RecordLevel.Excellent
            else -> RecordLevel.Bad
        }
    }

    /**
     * Uses the same 1 to 3 scale as toRecordLevel; any value outside it becomes TryAgain.
     */
    fun toOralResultTag(resultTag: Int): OralResultTag {
        return when (resultTag) {
            1 -> OralResultTag.TryAgain
            2 -> OralResultTag.Good
            3 -> OralResultTag.Excellent
            else -> OralResultTag.TryAgain
        }
    }

    /**
     * 答题后的延迟时间（毫秒）
     */
    fun getAnswerDelay(): Long {
        // Only an explicit false gives 0. A missing exercise answer falls through, and on a
        // drag-fill page it yields 5000, because isRight is then not true.
        return if (resultData.interactiveExerciseAnswer?.hasAnswer == false) {
            //未作答
            0L
        } else if (currentPage?.quizType == NormalQuizType.DRAG_FILL.type
            || currentPage?.quizType == NormalQuizType.DRAG_CLASSIFICATION.type
            || currentPage?.quizType == OralQuizType.VOICE_FILL.type
            || currentPage?.quizType == NormalQuizType.CONNECTION.type
        ) {
            //答对2秒，答错5秒
            if (resultData.interactiveExerciseAnswer?.isRight == true) {
                2000L
            } else {
                5000L
            }
        } else {
            //其他题固定2秒
            2000L
        }
    }

    /**
     * True for five quiz types of the current page; it is false when no page is set.
     */
    fun isTouchQuiz(): Boolean {
        return currentPage?.quizType == NormalQuizType.DRAG_FILL.type
            || currentPage?.quizType == NormalQuizType.DRAG_CLASSIFICATION.type
            || currentPage?.quizType == NormalQuizType.CLICK.type
            || currentPage?.quizType == NormalQuizType.FREE_CLICK.type
            || currentPage?.quizType == NormalQuizType.CONNECTION.type
    }

    /**
     * Page type 1 is the same type that gets a click answer in startInteraction.
     */
    fun isClickPage(): Boolean {
        return currentPage != null && currentPage?.pageType == 1
    }
}
