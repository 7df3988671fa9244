/*
 * Models a spoken fill-in-the-blank exercise. The host sets oralGrade, answerText and blankWord,
 * then passes the speech-test response to setVoiceData, which builds the scoring strategy. Score,
 * result tag, correctness and the OralGrade sent with getTestAnswer all derive from that strategy
 * and response. A restored TestAnswerV2 can instead be turned back into word scores to redraw the
 * highlighted sentence.
 */
package com.bytedance.eai.exercise.oralblank

import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.TestAnswerFactory
import com.bytedance.eai.exercise.oral.OralEntity
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.oral.createResult
import com.bytedance.eai.exercise.oral.OralTestGrade
import com.bytedance.eai.exercise.oral.ResultTextRenderer
import com.bytedance.eai.exercise.oral.ScoreStrategy
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseWord
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.OralSegment
import com.bytedance.edu.campai.model.nano.TestAnswerV2

class OralBlankExercise : ExerciseModel() {

    lateinit var mainQuestion: SpannableStringBuilder
    lateinit var subQuestion: SpannableStringBuilder

    lateinit var questionImageUrl: String
    lateinit var restoreAnswer: TestAnswerV2
    lateinit var oralGrade: OralTestGrade
    /**
     * 口语评测答案
     */
    lateinit var answerText: String

    lateinit var blankWord: String
    var blankIndex = 0
    var blankCount = 0

    internal lateinit var voiceData: VoiceTestResponse

    /**
     * 分数计算策略
     */
    private lateinit var oralScore: ScoreStrategy
    private var oralEntity: OralEntity? = null
    private var score = 0

    fun hasRestoreAnswer(): Boolean {
        return ::restoreAnswer.isInitialized
    }

    /**
     * Requires oralGrade to be initialized first. voiceData and oralScore are assigned together,
     * so the voiceData checks below also show that oralScore exists.
     */
    fun setVoiceData(data: VoiceTestResponse) {
        voiceData = data
        //创建分数计算策略（口语测试策略）
        oralScore = createResult(
            data,
            oralGrade.rightGrade,
            oralGrade.excellentGrade,
            oralGrade.wordPronRightGrade,
            attemptCount
        )
    }

    /**
     * Falls back to an empty TestAnswerV2 when exercise is null or createTestAnswer returns null.
     */
    override fun getTestAnswer(): TestAnswerV2 {
        exercise?.let {
            val correct = isCorrect()
            val grade = buildOralGrade()
            val answer = it.createTestAnswer(correct, score, 0, grade)
            if (answer != null) {
                return answer
            }
        }
        return TestAnswerV2()
    }

    /**
     * With blankWord set, returns true only if no word matching blankWord scored above 56 and
     * every other word scored above 56. Example: blank at 40 and the other words at 70 gives true;
     * one other word at 50 gives false. An empty word list gives true. Throws if voiceData is
     * unset.
     */
    fun isBlankMispronounced(): Boolean {
        return if (!::blankWord.isInitialized) {
            true
        } else {
            var isScore = false
            var isInputScore = true
            // 得分高于 56 视为读对
            voiceData.words.forEach {
                if (it.refWord == blankWord) {
                    if (it.score > 56) {
                        isScore = true
                    }
                } else {
                    if (it.score <= 56) {
                        isInputScore = false
                    }
                }
            }
            (!isScore && isInputScore)
        }
    }

    /**
     * Chooses the sentence format passed to formatSentence: 0 on the first attempt, 4 otherwise.
     */
    fun getEntityType(): Int {
        return if (attemptCount == 1) {
            0
        } else {
            4
        }
    }

    /**
     * 结果内容
     */
    fun buildResultText() : SpannableStringBuilder {
        //将答案转化为VoiceResponse

        return if (!::restoreAnswer.isInitialized) {
            SpannableStringBuilder()
        } else {
            // Rebuilds word scores from stored segments, reversing buildOralSegments. A segment
            // starting at 4 with length 3 becomes a word spanning indices 4 to 6.
            val voiceResponse = VoiceTestResponse().apply {
                words = restoreAnswer.grade.oralSegments.map {
                    VoiceTestResponseWord().apply {
                        startIndex = it.startIndex
                        endIndex = it.startIndex + it.length - 1
                        refWord = it.text
                        score = it.grade
                    }
                }
            }
            buildHighlightedText(getOralEntity(), voiceResponse)
        }
    }

    /**
     * If highlighting fails, the spans are cleared, so the caller still gets the plain sentence.
     */
    fun buildHighlightedText(oralEntity: OralEntity, voiceData: VoiceTestResponse): SpannableStringBuilder {
        val sentence = ResultTextRenderer.formatSentence(oralEntity, getEntityType(), true)
        return SpannableStringBuilder(sentence).also {
            try {
                ResultTextRenderer.applyHighlight(voiceData, oralEntity, it, oralGrade.wordPronRightGrade)
            } catch (throwable: Exception) {
                it.clearSpans()
            }
        }
    }

    //构造评测返回结果
    private fun buildOralGrade(): OralGrade {
        return OralGrade().apply {
            totalGrade = getTotalScore()
            downloadUrl = getAudioUrl()
            oralLevel = getOralLevel(getOralResultTag())
            oralSegments = buildOralSegments()
        }
    }

    private fun getAudioUrl(): String {
        if (!::voiceData.isInitialized) {
            return ""
        }
        return voiceData.audioUrl
    }

    /**
     * Converts inclusive word ranges to a start and length, so a word at indices 4 to 6 gets
     * length 3.
     */
    private fun buildOralSegments(): Array<OralSegment> {
        if (!::voiceData.isInitialized) {
            return arrayOf()
        }
        return voiceData.words.map {
            OralSegment().apply {
                grade = it.score
                startIndex = it.startIndex
                length = it.endIndex - it.startIndex + 1
                text = it.refWord
            }
        }.toTypedArray()
    }

    /**
     * Maps Excellent to 3, Good to 2 and TryAgain to 1. A null tag or any other tag gives 0.
     */
    private fun getOralLevel(tag: OralResultTag?): Int {
        if (tag == null) {
            return 0
        }

        return when (tag) {
            OralResultTag.Excellent ->  3
            OralResultTag.Good -> 2
            OralResultTag.TryAgain -> 1
            else -> 0
        }
    }

    private fun getTotalScore(): Int {
        if (!::voiceData.isInitialized) {
            return 0
        }
        return oralScore.calculateScore()
    }

    /**
     * With no speech response yet, reports TryAgain, so isCorrect is false and the level is 1.
     */
    fun getOralResultTag(): OralResultTag {
        if (::voiceData.isInitialized) {
            return oralScore.getResultTag()
        }
        return OralResultTag.TryAgain
    }

    override fun isCorrect(): Boolean {
        return getOralResultTag() == OralResultTag.Excellent || getOralResultTag() == OralResultTag.Good
    }

    /**
     * Uses the cached entity when present; otherwise it builds a new unfinished one from
     * answerText, which must be initialized.
     */
    private fun getOralEntity(): OralEntity {
        return oralEntity ?: OralEntity().apply {
            set(answerText)
            finished = false
        }
    }
}
