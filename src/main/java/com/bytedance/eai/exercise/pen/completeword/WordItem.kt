/*
 * Holds one word's exercise data and answer state, and refills its blanks from a pen OCR result.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.edu.campai.model.nano.OcrAns
import com.bytedance.edu.campai.model.nano.SubExercise

class WordItem {
    lateinit var content: String
    lateinit var blankList: List<BlankSpan>
    lateinit var originData: SubExercise
    var isAnswered = false
    var isCorrect = false
    lateinit var inputMode: InputMode
    lateinit var questionMode: QuestionMode
    lateinit var inputLocation: InputLocation
    lateinit var imageUrl: String

    /**
     * 根据收到的识别答案，填写空
     * 只取第一个识别结果，按顺序逐字填入尚未填满的空
     */
    fun fillOcrAnswers(ans: OcrAns) {

        // An empty result leaves the current blanks as they are.
        if (ans.ocrAnswers.isEmpty()) return

        // 重新设置空组件
        blankList = blankList.map {
            val span = BlankSpan()
            span.startIndex = it.startIndex
            span.length = it.length
            span.content = ""
            span
        }

        val answerItem = ans.ocrAnswers.first()
        // Characters go in order into the first blank with room left. With blanks of length 2 and
        // 1, "abcd" gives "ab" and "c", and "d" is dropped.
        answerItem.toCharArray().forEach { char ->
            val target = blankList.find {
                it.content.length < it.length && it.content.length + 1 <= it.length
            }
            target ?: return@forEach
            target.content += char
        }
    }
}
