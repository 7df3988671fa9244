/*
 * Holds one oral question's content, answer text and grading thresholds, and turns a speech-test
 * response into highlighted text, a result tag and a submitted answer. Order matters: oralGrade
 * must be assigned before setVoiceData, which stores the response and builds the ScoreStrategy in
 * oralScore. Until then, the methods that read voiceData return empty text, an empty URL, a score
 * of 0, no segments or TryAgain. getTestAnswer gathers the pieces through buildOralGrade. Each
 * function first calls PatchProxy with the shared changeQuickRedirect and returns that result
 * instead of running its body when isSupported is true.
 */
package com.bytedance.eai.exercise.oral

import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseWord
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.OralSegment
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Represents a single oral question with data, answer
 */
class OralQuestion : ExerciseModel() {

    lateinit var mainQuestion: SpannableStringBuilder

    val questionRichText: MutableList<RichTextCell> = mutableListOf()

    lateinit var questionImageUrl: String

    lateinit var answerAudioViewModel: String

    lateinit var restoreAnswer: TestAnswerV2

    /**
     * Thresholds read by setVoiceData and by both render methods; it is lateinit, so it must be
     * assigned before any of them runs.
     */
    lateinit var oralGrade: OralTestGrade

    lateinit var answerText: String

    lateinit var answerDisplayText: String

    val answerRichText: MutableList<RichTextCell> = mutableListOf()

    /**
     * Assigned only in setVoiceData; every other reader checks this::voiceData.isInitialized
     * first.
     */
    private lateinit var voiceData: VoiceTestResponse

    /**
     * Set in the same call as voiceData, so the voiceData initialization check also guards reads
     * of this field.
     */
    private lateinit var oralScore: ScoreStrategy

    fun setVoiceData(data: VoiceTestResponse) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 9809).isSupported) {
            return
        }
        voiceData = data
        val totalGrade = oralGrade.rightGrade
        val excellentGrade = oralGrade.excellentGrade
        // The pass, excellent and per-word thresholds go to createResult together with
        // attemptCount, and the returned strategy answers later score and tag queries.
        oralScore = createResult(data, totalGrade, excellentGrade, oralGrade.wordPronRightGrade, attemptCount)
    }

    /**
     * restore highlited text within oral question
     */
    fun renderOralEntity(oralEntity: OralResult): SpannableStringBuilder {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(oralEntity), this, changeQuickRedirect, false, 9808)
        if (proxyResult.isSupported) {
            return proxyResult.result as SpannableStringBuilder
        }
        // With no response there is nothing to highlight, so an empty builder is returned rather
        // than the plain sentence.
        if (!this::voiceData.isInitialized) {
            return SpannableStringBuilder()
        }
        val sentence = ResultTextRenderer.formatSentence(oralEntity, modeFlag, keepLineFeed = true)
        val newText = SpannableStringBuilder(sentence)
        try {
            // The spans are added to newText itself, with wordPronRightGrade as the per-word
            // threshold.
            ResultTextRenderer.applyHighlight(voiceData, oralEntity, newText, oralGrade.wordPronRightGrade)
        } catch (ex: Exception) {
            // If rendering failed, always falls back to text without being highlighted.
            newText.clearSpans()
        }
        return newText
    }

    fun renderSegments(segments: Array<OralSegment>, oralEntity: OralResult): SpannableStringBuilder {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(segments, oralEntity), this, changeQuickRedirect, false, 9803)
        if (proxyResult.isSupported) {
            return proxyResult.result as SpannableStringBuilder
        }
        val sentence = ResultTextRenderer.formatSentence(oralEntity, modeFlag, keepLineFeed = true)
        val newText = SpannableStringBuilder(sentence)
        val oralResponse = VoiceTestResponse()
        // Segments store a start and a length, while response words use an inclusive end:
        // startIndex 3 with length 4 gives endIndex 3 + 4 - 1 = 6.
        oralResponse.words = segments.map {
            VoiceTestResponseWord().apply {
                startIndex = it.startIndex
                endIndex = it.startIndex + it.length - 1
                refWord = it.text
                score = it.grade
            }
        }
        try {
            ResultTextRenderer.applyHighlight(oralResponse, oralEntity, newText, oralGrade.wordPronRightGrade)
        } catch (ex: Exception) {
            // This is the same fallback as renderOralEntity: the sentence is kept and only the
            // highlighting is dropped.
            newText.clearSpans()
        }
        return newText
    }

    /**
     * Builds an unfinished oral entity from the answer text.
     */
    fun toOralEntity(): OralResult {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9802)
        if (proxyResult.isSupported) {
            return proxyResult.result as OralResult
        }
        return OralResult().apply {
            text = answerText
            finished = false
        }
    }

    private fun getVoiceAudioUrl(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9818)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Returns an empty string until setVoiceData has run.
        return if (!this::voiceData.isInitialized) {
            ""
        } else {
            voiceData.audioUrl
        }
    }

    fun getResultTag(): OralResultTag {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9815)
        if (proxyResult.isSupported) {
            return proxyResult.result as OralResultTag
        }
        // A question with no response yet counts as TryAgain, which also makes isCorrect return
        // false.
        return if (!this::voiceData.isInitialized) {
            OralResultTag.TryAgain
        } else {
            oralScore.getResultTag()
        }
    }

    private fun getTotalScore(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9813)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        return if (!this::voiceData.isInitialized) {
            0
        } else {
            oralScore.calculateScore()
        }
    }

    fun getAnswerAudioUrl(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9801)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return if (!this::voiceData.isInitialized) {
            ""
        } else {
            voiceData.audioUrl
        }
    }

    override fun isCorrect(): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9824)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Good and Excellent both count as correct; TryAgain, or no response at all, does not.
        return getResultTag() == OralResultTag.Excellent || getResultTag() == OralResultTag.Good
    }

    private fun tagToScore(tag: OralResultTag?): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(tag), this, changeQuickRedirect, false, 9822)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null tag maps to 0, which keeps it apart from TryAgain's 1.
        return when (tag) {
            OralResultTag.TryAgain -> 1
            OralResultTag.Good -> 2
            OralResultTag.Excellent -> 3
            else -> 0
        }
    }

    private fun buildOralSegments(): Array<OralSegment> {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9804)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as Array<OralSegment>
        }
        if (!this::voiceData.isInitialized) {
            return arrayOf()
        }
        // This reverses the conversion in renderSegments: endIndex 6 and startIndex 3 give length
        // 6 - 3 + 1 = 4.
        return voiceData.words.map {
            OralSegment().apply {
                grade = it.score
                startIndex = it.startIndex
                length = it.endIndex - it.startIndex + 1
                text = it.refWord
            }
        }.toTypedArray()
    }

    private fun buildOralGrade(): OralGrade {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9821)
        if (proxyResult.isSupported) {
            return proxyResult.result as OralGrade
        }
        // Every field comes from the guarded getters, so with no response this yields a total of
        // 0, an empty URL, level 1 for TryAgain and no segments.
        return OralGrade().apply {
            totalGrade = getTotalScore()
            downloadUrl = getVoiceAudioUrl()
            oralLevel = tagToScore(getResultTag())
            oralSegments = buildOralSegments()
        }
    }

    override fun getTestAnswer(): TestAnswerV2 {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9806)
        if (proxyResult.isSupported) {
            return proxyResult.result as TestAnswerV2
        }
        // If there is no exercise, or createTestAnswer returns null, an empty TestAnswerV2 is
        // returned. speakingTimes is fixed at 1 and answerLevel at 0, while correctness and the
        // grade come from the current response.
        return (exercise ?: return TestAnswerV2()).createTestAnswer(
            isRight = isCorrect(),
            speakingTimes = 1,
            answerLevel = 0,
            grade = buildOralGrade()
        ) ?: TestAnswerV2()
    }

    /**
     * The first attempt gives 0 and any other attemptCount gives 4; both render methods pass this
     * value to formatSentence.
     */
    val modeFlag: Int
        get() = if (attemptCount == 1) 0 else 4

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
