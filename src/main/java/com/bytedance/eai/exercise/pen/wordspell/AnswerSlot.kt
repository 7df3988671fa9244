package com.bytedance.eai.exercise.pen.wordspell

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.tqlpen.entity.InputLocation

/***
 * 表示一个填空位
 * @property startIndex 在原文中的开头位置
 * @property endIndex 在原文中的末尾位置
 * @property inputMode 输入模式
 * @property correctText 正确的答案文字
 */
class AnswerSlot {
    var startIndex: Int = 0
    var endIndex: Int = 0
    var isMarked: Boolean = false
    var isHighlighted: Boolean = false
    var inputMode: InputMode = InputMode.Keyboard
        set(value) {
            field = value
        }
    var answerText: String = ""
        set(value) {
            field = value
        }
    /** Shown in the blank under the typed or recognised letters. */
    var hintText: String = ""
    var correctText: String = ""
        set(value) {
            field = value
        }
    /**
     * Reading inputLocation before it is first assigned throws, because this backing field is
     * lateinit.
     */
    private lateinit var location: InputLocation
    /***
     * 对应的手写区域
     */
    var inputLocation: InputLocation
        get() = location
        set(value) {
            location = value
            // Each new location recomputes gapPx and slotWidth.
            gapPx = 40.toPx()
            // 计算手写框的宽度，比例
            val ratio = when {
                // A zero width or height would make the ratio zero or infinite, so a 2:1 box is
                // assumed.
                value.rect.height()== 0f || value.rect.width() == 0f -> 2f
                else -> value.rect.width() / value.rect.height()
            }
            // For example, a 200x50 rect gives ratio 4, so a gapPx of 40 gives slotWidth 160.
            slotWidth = (gapPx * ratio).toInt()
        }
    /** Puts a recognised (OCR) answer into the blank. */
    fun fillText(text: String) {
        answerText = text
    }

    // 一个原点的大小
    var gapPx:Int = 0
    // 手写框的宽度
    var slotWidth: Int = 0
}
