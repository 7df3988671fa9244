/*
 * Scores a speech-evaluation response in several ways. createResult picks a ScoreStrategy by
 * strategy code. averageScore averages per-word scores and sends a debug event. keywordMatchScore
 * and tagFromKeywords check the highest-confidence ASR transcript against keyword groups.
 * tagFromStrategy bins semantic similarity and the grammar error count against thresholds from the
 * strategy object.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.arch.log.base.Logger
import com.bytedance.edu.campai.model.nano.AnswerKeywordGroup
import com.bytedance.edu.campai.model.nano.OralLabBinningStrategy
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.ss.android.common.event.DebugNotify
import org.json.JSONObject
import java.util.Locale

fun createResult(data: VoiceTestResponse, liminalScore: Int, passScore: Int, wordPronunRightScore: Int, strategy: Int): ScoreStrategy {
    // Only code 1 selects the strict strategy; every other value, including 0, gets the percent
    // strategy.
    return if (strategy == 1) {
        StrictOralEvaluation(data, liminalScore, passScore, wordPronunRightScore)
    } else {
        PercentScoreStrategy(data, liminalScore, passScore, wordPronunRightScore)
    }
}

/**
 * @param data 评测返回结果
 * @return 评测结果平均分数
 */
fun averageScore(data: VoiceTestResponse): Int {

    if (data.words.isEmpty()) {
        return 0
    }

    var totalScore = 0
    for (word in data.words) {
        Logger.info("OralEngine", "word:${word.refWord} => score:${word.score}")
        totalScore += word.score
    }

    // Integer division truncates: word scores 80 and 85 give 165 / 2 = 82.
    val aver = totalScore / data.words.size

    Logger.info("OralEngine", "==== average score:$aver")

    // A failure while building or sending the debug event is logged and swallowed, so the average
    // is still returned.
    try {
        val obj = JSONObject()
        obj.put("aver_score", aver)
        obj.put("rawJsonText", data.rawJsonText)
        obj.put("refText", data.refText)
        DebugNotify.onEvent("oralScore", obj)
    } catch (e: Exception) {
        Logger.error("score", e.message.toString())
    }

    return aver
}

/**
 * 根据关键词计算匹配分数
 * @param data 评测返回结果
 * @param answerKeywordGroups 关键词
 * @return 评测结果分数
 */
fun keywordMatchScore(data: VoiceTestResponse, answerKeywordGroups: List<AnswerKeywordGroup>): Int {
    if (data.asrRecognizeResult.isEmpty() || answerKeywordGroups.isEmpty()) {
        return 0
    }

    //找出asr识别结果confidence最高的结果
    var maxScore = Int.MIN_VALUE
    var maxScoreText = StringBuilder("")
    for (asr in data.asrRecognizeResult) {
        // Strict greater-than means that when two results tie on confidence, the first one wins.
        if (asr.confidence > maxScore) {
            maxScore = asr.confidence
            maxScoreText = StringBuilder(asr.text.toLowerCase(Locale.ROOT))
        }
    }

    var matchKeywordNum = 0
    for (wordCate in answerKeywordGroups) {
        for (word in wordCate.keywords) {
            val wordx = word.toLowerCase(Locale.ROOT)
            // Each group counts at most once, because of the break after its first hit. The
            // matched text becomes "-" so a later group can't reuse the same occurrence: for text
            // "red apple" and groups [red], [red], the second group finds "- apple" and misses,
            // giving 1/2 = 50.
            if (wordx.isNotBlank() && maxScoreText.contains(wordx.trim())) {
                //找到了匹配，并把匹配过的关键词在原文中替换为 -
                val index = maxScoreText.indexOf(wordx.trim())
                maxScoreText.replace(index, index + wordx.trim().length, "-")
                matchKeywordNum ++
                break
            }
        }
    }

    // Truncates toward zero: 2 of 3 groups matched gives 66.67, which becomes 66.
    return (matchKeywordNum.toFloat() / answerKeywordGroups.size * 100).toInt()
}

/**
 * 根据关键词获取匹配结果
 *
 * @param data 评测返回结果
 * @param answerKeywordGroups 关键词
 */
fun tagFromKeywords(data: VoiceTestResponse, answerKeywordGroups: List<AnswerKeywordGroup>, liminalScore: Int, passScore: Int): OralResultTag {
    val asrRecognizeResult = data.asrRecognizeResult
    //找出asr识别结果confidence最高的结果
    var maxScore = Int.MIN_VALUE
    // The transcript is only used for the case with no keyword groups.
    var asrRecognizeText = ""
    for (asr in asrRecognizeResult) {
        if (asr.confidence > maxScore) {
            maxScore = asr.confidence
            asrRecognizeText = asr.text
        }
    }

    val matchScore = keywordMatchScore(data, answerKeywordGroups)

    // With no groups, keywordMatchScore returned 0 and is ignored, and any non-blank transcript
    // counts as Excellent.
    return if (answerKeywordGroups.isEmpty()) {
        if (asrRecognizeText.isBlank()) OralResultTag.TryAgain else OralResultTag.Excellent
    } else {
        when {
            matchScore >= passScore -> OralResultTag.Excellent
            // A score equal to liminalScore is still TryAgain: with liminalScore 60 and passScore
            // 80, 61 is Good, 60 is TryAgain and 80 is Excellent.
            matchScore >= (liminalScore + 1) -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    }
}

/**
 * 根据策略获取匹配结果
 *
 * @param data 评测返回结果
 * @param evaluateStrategy 策略
 */
fun tagFromStrategy(data: VoiceTestResponse, evaluateStrategy: OralLabBinningStrategy?): OralResultTag {
    if (evaluateStrategy == null) {
        return OralResultTag.TryAgain
    }
    // Similarity is scaled by 100 before it is compared with the strategy's hit scores.
    val score = data.sqaResult.similarity * 100
    var wrongCount = 0

    // Each grammar token across all results counts as one wrong point.
    data.evalCaptResults.forEach { capt ->
        wrongCount += capt.grammar.tokens.size
    }

    //semantic quality hit
    return if (score >= evaluateStrategy.semanticQualityScore.excellentHitScore) {
        //explicit right
        when {
            // In the top similarity band, the wrong-point count picks the tag, e.g.
            // excellentHitCount 0 and rightHitCount 2 with 1 wrong point gives Good.
            wrongCount<= evaluateStrategy.excellentWrongPointCount.excellentHitCount -> OralResultTag.Excellent
            wrongCount <= evaluateStrategy.excellentWrongPointCount.rightHitCount -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    } else if (score >= evaluateStrategy.semanticQualityScore.rightHitScore ) {
        //semantic quality right
        when {
            // The middle similarity band can give Good at most, using rightWrongPointCount's
            // limit.
            wrongCount <= evaluateStrategy.rightWrongPointCount.rightHitCount -> OralResultTag.Good
            else -> OralResultTag.TryAgain
        }
    } else {
        OralResultTag.TryAgain
    }
}
