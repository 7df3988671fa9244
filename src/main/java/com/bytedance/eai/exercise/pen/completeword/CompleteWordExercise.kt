/*
 * Models a word-completion exercise made of word cards with blanks, where some cards take pen
 * handwriting. Pen cards are matched by position to the OCR request built by createOcrRequest and
 * to the OCR results passed back to applyOcrResult. checkBlanks marks each blank against
 * realAnswer. updateCardCorrectness then turns those marks into per-card flags, so both must run
 * before calculateResultTag, isCorrect or getTestAnswer read the flags. pendingActions holds
 * deferred callbacks that runPendingAction runs one at a time.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.pen.PenGuideHelper
import com.bytedance.edu.campai.model.nano.HandWriteAns
import com.bytedance.edu.campai.model.nano.OcrNeed
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserBlankAnswer

import java.util.LinkedList

class CompleteWordExercise() : ExerciseModel(), PenGuideHelper {

    lateinit var wordCardList: List<WordItem>
    lateinit var realAnswer: List<List<String>>
    val pendingActions = LinkedList<() -> Unit>()

    // Returns -1 when every card has been answered.
    fun firstUnfinishedIndex(): Int {
        return wordCardList.indexOfFirst { !it.isAnswered }
    }

    fun applyOcrResult(ans: RespOfOcrHandWriteAns) {
        // takeIf keeps ocrAns only when it is null or empty, so the let block returns early in
        // exactly that case.
        ans.ocrAns.takeIf { it.isNullOrEmpty() }?.let {
            return
        }
        ans.ocrAns.forEach {
            // Every space is stripped from each recognised string, so "ap ple" becomes "apple".
            it.ocrAnswers = it.ocrAnswers.map { ocr ->
                ocr.replace(" ", "")
            }.toTypedArray()
        }
        val penWords = wordCardList.filter {
            it.inputMode == InputMode.PenWrite
        }
        // Results are paired with pen cards purely by order, so a count mismatch discards the
        // whole response and leaves every card unchanged.
        if (penWords.size != ans.ocrAns.size) {
            return
        }
        penWords.zip(ans.ocrAns).forEach { (card, ocr) ->
            card.fillOcrAnswers(ocr)
        }
    }

    fun checkBlanks() {
        if (realAnswer.size != wordCardList.size) {
            return
        }
        // zip stops at the shorter list, so extra blanks or extra expected answers are skipped,
        // and skipped blanks keep whatever correct value they already had.
        wordCardList.zip(realAnswer).forEach { (card, answer) ->
            card.blankList.zip(answer).forEach { (blank, realAns) ->
                blank.correct = blank.content == realAns
            }
        }
    }

    fun updateCardCorrectness() {
        wordCardList.forEach {
            // A card with no blanks counts as correct, because all is true on an empty list.
            it.isCorrect = it.blankList.all { blank -> blank.correct }
        }
    }

    fun calculateResultTag(): OralResultTag {
        // This guard also keeps the division below from running with a zero denominator.
        if (realAnswer.isEmpty()) {
            return OralResultTag.Excellent
        }
        val correctCount = wordCardList.filter { it.isCorrect }.size
        // The score is correct cards over realAnswer size: 3 of 5 gives 0.6, which is Good, and 2
        // of 5 gives 0.4, which is TryAgain.
        val percent = correctCount.toFloat() / realAnswer.size
        return when {
            percent >= 1f -> {
                OralResultTag.Excellent
            }
            percent >= 0.5f -> {
                OralResultTag.Good
            }
            else -> {
                OralResultTag.TryAgain
            }
        }
    }

    override fun isCorrect(): Boolean {
        return getTestAnswer().subTestAnswers.all { it.isRight }
    }

    override fun getTestAnswer(): TestAnswerV2 {
        val subTypedAnswers = wordCardList.mapIndexed { index, card ->
            TestAnswerV2().apply {
                answerTime = System.currentTimeMillis()
                // Sub-exercise ids are matched to cards by index, and a card with no matching
                // entry keeps the default exerciseId.
                exercise?.subExercises?.let { list ->
                    if (index in list.indices) {
                        exerciseId = list[index]?.exerciseMeta?.exerciseId ?: 0
                    }
                }
                parentExerciseId = exercise?.exerciseMeta?.exerciseId ?: 0
                blankAnswer = UserBlankAnswer().apply {
                    blankAnswers = card.blankList.map { blank ->
                        blank.content
                    }.toTypedArray()
                }
                isRight = card.isCorrect
                subject = card.originData.exerciseMeta?.subject ?: 0
            }
        }.toTypedArray()
        // Without an exercise, an empty TestAnswerV2 is returned and the computed sub-answers are
        // dropped.
        return exercise?.let {
            val isRight = subTypedAnswers.all { it.isRight }
            it.createTestAnswer(
                    isRight,
                    answerLevel = toAnswerLevelValue(calculateResultTag()),
                    subTestAnswers = subTypedAnswers
            )
        }?: TestAnswerV2()
    }

    fun createOcrRequest(ocrNeedArray: Array<Array<OcrNeed>>): ReqOfOcrHandWriteAns {
        val wordsNeedOcr = wordCardList.filter { card ->
            card.inputMode == InputMode.PenWrite
        }
        return ReqOfOcrHandWriteAns().apply {
            // If the counts differ, handWriteAns is never assigned.
            if (wordsNeedOcr.size == ocrNeedArray.size) {
                this.handWriteAns = wordsNeedOcr.zip(ocrNeedArray) { item, ocrNeeds ->
                    HandWriteAns().apply {
                        exerciseId = item.originData.exerciseMeta?.exerciseId ?: 0
                        this.ocrNeeds = ocrNeeds
                        subject = item.originData.exerciseMeta?.subject ?: 0
                    }
                }.toTypedArray()
            }
        }
    }

    fun hasPenInput(): Boolean {
        return wordCardList.any { it.inputMode == InputMode.PenWrite }
    }

    fun runPendingAction() {
        if (pendingActions.isEmpty()) {
            return
        }
        // pop takes the head element and throws on an empty list, which is why the emptiness check
        // comes first.
        pendingActions.pop().invoke()
    }
}
