/*
 * Colours each scored word of the displayed text green or red with a ForegroundColorSpan, using
 * the word scores in a CaptOralResult. For Chinese sentences, word positions are first recomputed
 * by searching the displayed text. Words are then processed right to left, so text replacements,
 * which change lengths only from their own start onward, leave the offsets of words still to be
 * processed valid. When a finished OralResult carries replacement items, a word inside an item's
 * range is rewritten to the replacement, and its colour comes from the average score of the
 * matching words in that range.
 */
package com.bytedance.eai.exercise.score

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.bytedance.eai.exercise.oral.OralResult
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.CaptWordDetail
import java.util.Locale

object OralResultHighlighter {
    private const val passColor = "#00D971"
    private const val failColor = "#FD4B33"

    fun highlight(result: CaptOralResult, sentence: OralResult, word: SpannableStringBuilder?, minThreshold: Int) {
        if (TextUtils.isEmpty(sentence.text)) return
        word ?: return

        val wordString = word.toString()
        //重置单词在显示文本中的起止位置
        if (result.subType == CaptSubType.SENTENCE && result.language == Language.CHINESE) {
            markWordPositions(wordString, result)
        }
        //从右到左遍历
        var prevStartIdx = -1
        for (i in result.wordDetails.size - 1 downTo 0) {
            val wordDetail = result.wordDetails[i]
            val endIdx = wordDetail.endIndex + 1
            if (prevStartIdx < 0 || endIdx <= prevStartIdx) {
                val startIdx =
                    highlightWord(wordString, result.wordDetails, wordDetail, sentence, word, minThreshold)
                if (startIdx >= 0) prevStartIdx = startIdx
            }
        }
    }

    /**
     * Overwrites startIndex and endIndex (inclusive) on each word detail in place. The search
     * resumes after the previous match, so repeated words map in order: for "你好你好" with two "你好"
     * details, the results are 0..1 and 2..3. A word that is not found gets -1, which
     * highlightWord later rejects.
     */
    private fun markWordPositions(wordString: String, result: CaptOralResult) {
        var searchStartIndex = 0
        for (wordDetail in result.wordDetails) {
            val beginIndex = wordString.indexOf(wordDetail.refWord, searchStartIndex)
            if (beginIndex != -1) {
                wordDetail.startIndex = beginIndex
                wordDetail.endIndex = beginIndex + wordDetail.refWord.length - 1
                searchStartIndex = beginIndex + wordDetail.refWord.length
            } else {
                wordDetail.startIndex = -1
                wordDetail.endIndex = -1
            }
        }
    }

    /**
     * Returns the start offset that was coloured, or -1 when the word does not occur in the text
     * or its range falls outside it. sentenceText is the snapshot taken before any replacement.
     */
    private fun highlightWord(
        sentenceText: String,
        wordDetails: List<CaptWordDetail>,
        wordDetail: CaptWordDetail,
        sentence: OralResult,
        word: SpannableStringBuilder,
        minThreshold: Int
    ): Int {
        if (!isWordMatch(sentenceText, wordDetail)) return -1

        var score = wordDetail.score
        var startIdx = wordDetail.startIndex
        var endIdx = wordDetail.endIndex + 1
        if (startIdx < 0 || endIdx > sentenceText.length) return -1

        // 标记替换词
        if (sentence.finished && !sentence.items.isNullOrEmpty()) {
            val items = sentence.items!!
            for (i in items.size - 1 downTo 0) {
                val item = items[i]

                // 判断属于当前 {string} 区间内的替换项
                if (startIdx >= item.start && endIdx <= item.end) {
                    if (!item.original.isNullOrEmpty()) {
                        word.replace(item.start, item.end, item.replacement)
                        // The span now covers the replacement text instead of the original word,
                        // so a longer or shorter replacement gets exactly its own length coloured.
                        endIdx = item.start + (item.replacement?.length ?: 0)

                        val replacedWordDetail = item.original!!
                        score = averageScoreInRange(
                            wordDetails, replacedWordDetail, item.start, item.end
                        )
                        startIdx = item.start
                        break
                    }
                }
            }
        }

        applyScoreColor(score, word, startIdx, endIdx, minThreshold)
        return startIdx
    }

    /**
     * Averages the scores of word details whose refWord occurs in the replaced original text and
     * whose range lies inside [startIdx, endIdx). For example, words scoring 60 and 80 give 70.0.
     * If no word qualifies, it returns 0.0, which then colours the span as failing whenever
     * minThreshold is above 0.
     */
    private fun averageScoreInRange(
        wordDetails: List<CaptWordDetail>,
        replacedWordDetail: String,
        startIdx: Int,
        endIdx: Int
    ): Double {
        var sum = 0.0;
        var count = 0

        for (i in wordDetails.size - 1 downTo 0) {
            val wordDetail = wordDetails[i]
            if (!isWordMatch(replacedWordDetail, wordDetail)) continue
            val score = wordDetail.score
            val wordStartIdx = wordDetail.startIndex
            val wordEndIdx = wordDetail.endIndex + 1
            if (wordStartIdx >= startIdx && wordEndIdx <= endIdx)  {
                sum += score
                count++
            }
        }
        return if (count == 0) 0.0 else sum / count
    }

    /**
     * Case-insensitive substring test on the whole text, not on the word's position. An empty text
     * or refWord never matches.
     */
    private fun isWordMatch(sentenceText: String, wordDetail: CaptWordDetail): Boolean {
        val foundWord = wordDetail.refWord
        if (TextUtils.isEmpty(sentenceText) || TextUtils.isEmpty(foundWord)) return false
        return sentenceText.uppercase(Locale.getDefault())
            .contains(foundWord.uppercase(Locale.getDefault()))
    }

    private fun applyScoreColor(score: Double, word: SpannableStringBuilder, startIdx: Int, endIdx: Int, minThreshold: Int) {
        // 分数截断取整后落在 [0, minThreshold) 内视为未达标
        val color = if (!score.isNaN() && score.toInt() in 0 until minThreshold) failColor else passColor
        word.setSpan(
            ForegroundColorSpan(Color.parseColor(color)), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
