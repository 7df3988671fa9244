/*
 * Colours a recognised sentence word by word from engine scores, and rebuilds display text from an
 * OralEntity. applyHighlight walks the response words from last to first, swaps in any item
 * replacement that covers a word, and sets a colour span chosen by comparing the word's score with
 * averageScore. For coreType 4 it first recomputes word positions by searching the text.
 * formatSentence restores item originals, then either maps fullwidth punctuation to ASCII or only
 * tidies dashes, quotes, colons and line feeds.
 */
package com.bytedance.eai.exercise.oral

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseWord
import java.util.Locale
import java.util.regex.Pattern

object ResultTextRenderer {
    fun applyHighlight(data: VoiceTestResponse, sentenceEntity: OralEntity, resultText: SpannableStringBuilder?, averageScore: Int) {
        if (TextUtils.isEmpty(sentenceEntity.text)) {
            return
        }

        if (resultText == null) {
            return
        }

        val fullText = resultText.toString()

        // This rewrites startIndex and endIndex on the shared response words, so the loop below
        // reads the searched positions.
        if (data.coreType == 4) {
            // 单词不需要详细判别
            markWordPositions(fullText, data)
        }

        var lastWordIndex = -1
        // Going from the end keeps earlier offsets valid after a replacement changes the length of
        // resultText, while fullText stays the snapshot taken before any replacement.
        for (index in data.words.size - 1 downTo 0) {
            val word = data.words[index]

            val wordEndIndex = word.endIndex + 1
            // A word is handled only if its exclusive end does not pass the start of the last
            // coloured span; e.g. with that start at 10, a word whose endIndex is 9 is coloured
            // and one whose endIndex is 12 is skipped.
            if (lastWordIndex < 0 || wordEndIndex <= lastWordIndex) {
                // 从最后一个单词开始往前寻找
                val startIndex = highlightWord(fullText, data.words, word, sentenceEntity, resultText, averageScore)
                if (startIndex >= 0) {
                    lastWordIndex = startIndex
                }
            }
        }
    }

    /**
     * 单词无处理，直接计算
     */
    private fun markWordPositions(fullText: String, data: VoiceTestResponse) {
        // Searches case-sensitively from just past the previous match, so repeated words map to
        // successive occurrences; a word that is not found gets -1 indices, leaves the search
        // point unchanged and is later rejected by highlightWord.
        var startFrom = 0
        for (word in data.words) {
            var startIndex = fullText.indexOf(word.refWord, startFrom, ignoreCase = false)
            if (startIndex != -1) {
                word.startIndex = startIndex
                // endIndex is inclusive: "cat" found at 4 stores 4..6, and readers add 1 to get
                // the exclusive end 7.
                word.endIndex = startIndex + word.refWord.length - 1
                startFrom = startIndex + word.refWord.length
            } else {
                word.startIndex = -1
                word.endIndex = -1
            }
        }
    }

    /**
     * Returns the start of the span it coloured, or -1 when the word's text is absent or its
     * indices fall outside fullText, in which case applyHighlight keeps its previous boundary.
     */
    private fun highlightWord(
            fullText: String,
            words: List<VoiceTestResponseWord>,
            word: VoiceTestResponseWord,
            sentenceEntity: OralEntity,
            resultText: SpannableStringBuilder,
            averageScore: Int
    ): Int {
        if (!matchesWord(fullText, word)) {
            return -1
        }

        var score = word.score
        var startIndex = word.startIndex
        var endIndex = word.endIndex + 1
        if (startIndex < 0 || endIndex > fullText.length) {
            return -1
        }

        // 如果单词被Item修正了, 则取修正后的文本
        if (sentenceEntity.finished) {
            val items = sentenceEntity.items
            if (!items.isNullOrEmpty()) {
                // Takes the last item whose span fully contains the word and has a non-empty
                // original: its replacement is written into resultText, and the whole replacement
                // is coloured with the average score of the words inside the item.
                for (itIndex in items.size - 1 downTo 0 step 1) {
                    val item = items[itIndex]
                    val itemStart = item.spanStart
                    val itemEnnd = item.spanEnd
                    if (startIndex >= itemStart && endIndex <= itemEnnd) {
                        // 在修正范围内
                        val original = item.original
                        if (!original.isNullOrEmpty()) {
                            resultText.replace(itemStart, itemEnnd, item.replacement)
                            score = averageWordScore(words, original, itemStart, itemEnnd)

                            // E.g. an item over 4..9 replaced by "cats" moves the span to start 4
                            // and exclusive end 8.
                            endIndex = itemStart + (item.replacement?.length ?: 0)
                            startIndex = itemStart
                            break
                        }
                    }
                }
            }
        }

        applyColorSpan(score, resultText, startIndex, endIndex, averageScore)
        return startIndex
    }

    /**
     * Averages the scores of words whose reference text occurs in replaceStr and whose span lies
     * inside spanStart..spanEnd, truncating the result: 70 and 85 give 77. With no such word it
     * returns 0.
     */
    private fun averageWordScore(
            words: List<VoiceTestResponseWord>, replaceStr: String,
            spanStart: Int, spanEnd: Int
    ): Int {
        var totalScore = 0
        var wordCount = 0
        words.indices.reversed().forEach {
            val word = words[it]
            if (matchesWord(replaceStr, word)) {
                val score = word.score
                val startIndex = word.startIndex
                val endIndex = word.endIndex + 1
                if (startIndex >= spanStart && endIndex <= spanEnd) {
                    totalScore += score
                    wordCount++
                }
            }
        }

        return if (wordCount == 0) {
            0
        } else {
            (totalScore.toFloat() / wordCount).toInt()
        }
    }

    /**
     * 验证单词是否出现在文本中
     */
    private fun matchesWord(replaceStr: String, word: VoiceTestResponseWord): Boolean {
        // Containment, not equality: "CAT" matches a text holding "CATS", and an empty text or
        // word gives false.
        val refWord = word.refWord
        // 两个字符串都转为大写后比较，不区分大小写
        return if (TextUtils.isEmpty(replaceStr) || TextUtils.isEmpty(refWord)) {
            false
        } else replaceStr.toUpperCase(Locale.getDefault()).contains(refWord.toUpperCase(Locale.getDefault()))
    }

    /**
     * 用修正项替换原文后规范化标点
     */
    fun formatSentence(sentence: OralEntity, coreType: Int, keepLineFeed: Boolean = false): String {
        val builder = StringBuilder(sentence.text)
        val items = sentence.items
        if (sentence.finished && items != null) {
            // Going from last to first keeps earlier start and end offsets valid while later
            // ranges change length; items with a negative offset or a null original are skipped.
            for (index in items.size - 1 downTo 0) {
                val item = items[index]
                val original = item.original
                if (original != null && item.start >= 0 && item.end >= 0) {
                    builder.replace(item.start, item.end, original)
                }
            }
        }

        return if (coreType == 0) {
            normalizePunctuation(builder.toString())
        } else {
            cleanText(builder.toString(), keepLineFeed)
        }
    }

    /**
     * 常用的标点符号从全角转换为半角
     */
    private fun normalizePunctuation(text: String): String {
        if (TextUtils.isEmpty(text)) {
            return ""
        }

        val result = StringBuilder()
        val chars = text.toCharArray()
        for (i in chars.indices) {
            // 全角转半角
            if (chars[i] in '！'..'～') {
                // The block from U+FF01 to U+FF5E shifts down by 65248 to ASCII, e.g. '！' (65281)
                // becomes '!' (33).
                chars[i] = (chars[i] - 65248).toChar()
            } else if (chars[i] == '　') {
                chars[i] = ' '
            } else if (chars[i] == '。') {
                chars[i] = '.'
            } else if (chars[i] == '\u2018' || chars[i] == '\u2019') {
                chars[i] = '\''
            } else if (chars[i] == '`') {
                chars[i] = '\''
            } else if (chars[i] == '‚') {
                chars[i] = ','
            } else if (chars[i] == '\u00a0') {
                chars[i] = ' '
            }
            result.append(chars[i])
        }
        // The regex passes turn two or three hyphens into an em dash, so "a--b" becomes "a—b", and
        // they map marks outside that block, such as curly double quotes and 【】.
        var res = String(chars)
        val regEx = "[-]{2,3}"
        res = Pattern.compile(regEx).matcher(res).replaceAll("—")
        res = res.replace("！".toRegex(), "!")
        res = res.replace("，".toRegex(), ",")
        res = res.replace("“".toRegex(), "\"")
        res = res.replace("”".toRegex(), "\"")
        res = res.replace("？".toRegex(), "?")
        res = res.replace("‘".toRegex(), "'")
        res = res.replace("~".toRegex(), "~")
        res = res.replace("。".toRegex(), ".")
        res = res.replace("：".toRegex(), ":")
        res = res.replace("；".toRegex(), ";")
        res = res.replace("】".toRegex(), "]")
        res = res.replace("【".toRegex(), "[")
        res = res.replace("（".toRegex(), "(")
        res = res.replace("）".toRegex(), ")")
        res = res.replace("’".toRegex(), "'")
        return res
    }


    /**
     * Keeps fullwidth punctuation except the colon; without keepLineFeed, newlines are deleted
     * rather than turned into spaces, so a, newline, b becomes "ab", and the ends are trimmed.
     */
    private fun cleanText(text: String, keepLineFeed: Boolean): String {
        if (TextUtils.isEmpty(text)) {
            return ""
        }

        val regEx = "[-]{2,3}"
        var res = text
        res = Pattern.compile(regEx).matcher(res).replaceAll("—")

        res = res.replace("‘".toRegex(), "'")
        res = res.replace("~".toRegex(), "~")
        res = res.replace("：".toRegex(), ":")
        res = res.replace("’".toRegex(), "'")
        if (!keepLineFeed) {
            res = res.replace("\n".toRegex(), "").trim()
        }
        return res
    }

    private fun applyColorSpan(score: Int, spannableStringBuilder: SpannableStringBuilder, startIndex: Int, endIndex: Int, averageScore: Int) {
        // A negative score, or one at least averageScore, gets #00D971 and anything lower gets
        // #FD4B33; with averageScore 60, scores 60 and -1 take the first and 59 takes the second.
        if (score < 0 || averageScore <= score) {
            spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#00D971")),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FD4B33")),
                    startIndex,
                    endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

}
