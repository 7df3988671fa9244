package com.bytedance.eai.exercise.pen.wordspell

import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.pen.PenGuideHelper
import com.bytedance.edu.campai.model.nano.HandWriteAns
import com.bytedance.edu.campai.model.nano.OcrNeed
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserSpellAnswer
import java.util.LinkedList

/**
 * Word spell exercise: the user fills in blanks, typed or written with the pen.
 */
class WordSpellExercise : ExerciseModel(), PenGuideHelper {

    lateinit var imageUrl: String
    lateinit var content: String
    lateinit var blankList: List<AnswerSlot>
    lateinit var realAnswer: List<String>

    val pendingCallbacks = LinkedList<() -> Unit>()

    override fun getTestAnswer(): TestAnswerV2 {
        // Without an exercise, an empty TestAnswerV2 is returned instead of building one.
        val exercise = exercise ?: return TestAnswerV2()
        return exercise.createTestAnswer(
            isRight = isCorrect(),
            answerLevel = scoreOf(evaluateResultTag()),
            spellAnswer = UserSpellAnswer().apply { this.textAnswer = blankList.map { it.answerText }.toTypedArray() }
        )
    }

    fun evaluateResultTag(): OralResultTag {
        if (realAnswer.isEmpty()) return OralResultTag.Excellent
        // Counts isHighlighted, which markAnswers sets, so marking should run before this for the
        // tag to reflect the current text.
        val correctCount = blankList.count { it.isHighlighted }
        return when {
            // Ratio uses realAnswer.size: 3 of 5 highlighted gives 0.6, which is Good, while 2 of
            // 5 gives 0.4, which is TryAgain.
            correctCount >= realAnswer.size -> OralResultTag.Excellent
            correctCount.toFloat() / realAnswer.size >= 0.5f -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    }

    /**
     * Correct when every blank's text equals the matching real answer.
     */
    override fun isCorrect(): Boolean {
        val user = blankList.map { it.answerText }
        if (user.size != realAnswer.size) return false
        // Comparison is exact and case-sensitive, with no trimming.
        return user.zip(realAnswer).all { (u, r) -> u == r }
    }

    /**
     * Index of the first blank not yet marked, or -1.
     */
    fun firstUnfilledIndex(): Int {
        return blankList.indexOfFirst { !it.isMarked }
    }

    /**
     * Check if any blank uses PEN input mode.
     */
    fun hasPenWrite(): Boolean {
        return blankList.any { it.inputMode == InputMode.PenWrite }
    }

    /**
     * Build OCR request for pen-written blanks.
     */
    fun buildOcrRequest(ocrNeeds: Array<OcrNeed>): ReqOfOcrHandWriteAns {
        return ReqOfOcrHandWriteAns().apply {
            handWriteAns = arrayOf(HandWriteAns().apply {
                // Without exercise metadata, both exerciseId and subject are sent as 0.
                exerciseId = exercise?.exerciseMeta?.exerciseId ?: 0
                this.ocrNeeds = ocrNeeds
                subject = exercise?.exerciseMeta?.subject ?: 0
            })
        }
    }

    /**
     * Apply OCR recognition results to PEN-mode blanks.
     * ocrAnswers[i] maps to the i-th PEN blank slot; longer answers are cut to the slot's endIndex.
     */
    fun applyOcrResult(ans: RespOfOcrHandWriteAns) {
        // Only the first OCR result group is read.
        val ocrAnswers = ans.ocrAns?.firstOrNull()?.ocrAnswers ?: return
        if (ocrAnswers.isEmpty()) return
        val penBlanks = blankList.filter { it.inputMode == InputMode.PenWrite }
        // Any count mismatch skips the whole result, leaving every pen blank as it was, rather
        // than filling some slots.
        if (penBlanks.size != ans.ocrAns.first().ocrAnswers.size) return

        penBlanks.zip(ocrAnswers).forEach { (blank, answer) ->
            val originAnswer: String = answer
            // Text past endIndex is dropped: with endIndex 3, "apple" becomes "app".
            if (originAnswer.length > blank.endIndex) {
                blank.fillText(originAnswer.substring(0, blank.endIndex))
            } else {
                blank.fillText(originAnswer)
            }
        }
    }

    /**
     * Mark each blank as correct/incorrect against realAnswer.
     */
    fun markAnswers() {
        if (blankList.size != realAnswer.size) return
        blankList.zip(realAnswer).forEach { (blank, answer) ->
            blank.isHighlighted = blank.answerText == answer
        }
    }

    /**
     * Get the correct answer string for the blanks marked wrong, or "" when there are none.
     */
    fun getCorrectAnswerHint(): String {
        if (blankList.size != realAnswer.size) return ""
        val wrongPairs = blankList.zip(realAnswer).filter { (blank, _) -> !blank.isHighlighted }
        if (wrongPairs.isEmpty()) return ""
        // Wrong answers keep blank order and join with "; ", e.g. "cat; dog".
        return "正确答案: ${wrongPairs.joinToString("; ") { it.second }}"
    }

    fun scoreOf(tag: OralResultTag): Int = toAnswerLevelValue(tag)
}
