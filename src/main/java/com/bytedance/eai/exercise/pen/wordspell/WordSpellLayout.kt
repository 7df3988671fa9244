/*
 * Extensions that pair a CustomTextLayout's answer widgets with AnswerSlot entries and handwriting
 * locations by list position, to fill text, highlight one blank, build OCR requests and show
 * results. Pairing needs equal list lengths; otherwise the fill, location and result functions do
 * nothing and toOcrNeeds returns an empty array. Other helpers add a correct-answer label and
 * measure a child's bottom on screen.
 */
package com.bytedance.eai.exercise.pen.wordspell

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.pen.manager.OcrNeedBuilder
import com.bytedance.eai.exercise.pen.wordspell.widget.CustomTextLayout
import com.bytedance.eai.exercise.pen.wordspell.widget.KeyboardInputLayout
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.edu.campai.model.nano.OcrNeed

/***
 * 获取答案填写框，包含键盘模式和笔写模式
 */
fun CustomTextLayout.getAnswerWidgets() = allView.filterIsInstance(KeyboardInputLayout::class.java)

/***
 * 将答案填写到填空位上
 */
fun CustomTextLayout.fillAnswerWidgets(slots: List<AnswerSlot>) {
    // Widgets are matched to slots by index, so the n-th KeyboardInputLayout in allView order gets
    // the n-th slot.
    val widgets = getAnswerWidgets()
    if (widgets.size == slots.size) {
        widgets.zip(slots).forEach { (widget, slot) ->
            widget.setInputText(slot.hintText, slot.answerText)
        }
    }
}

/***
 * 高亮某一格填空位
 */
fun CustomTextLayout.highlightWidget(index: Int) {
    // Every other widget gets the default background, so at most one blank shows focus; an
    // out-of-range index clears all.
    getAnswerWidgets().forEachIndexed { idx, keyboardInputLayout ->
        if (idx == index) {
            keyboardInputLayout.setFocusBackground()
        } else {
            keyboardInputLayout.setDefaultBackground()
        }
    }
}

fun CustomTextLayout.getWidgetAt(index: Int): KeyboardInputLayout? {
    val size = getAnswerWidgets().size
    // Indices outside the widget count, including negatives, give null instead of throwing.
    return if (index in 0 until size) {
        return getAnswerWidgets()[index]
    } else {
        null
    }
}

/***
 * 将填空位的坐标同步给embed的手写区域的坐标
 */
fun CustomTextLayout.setWidgetLocations(locations: List<InputLocation>) {
    if (getAnswerWidgets().size == locations.size) {
        getAnswerWidgets().zip(locations).forEach { (widget, location) ->
            widget.hwvHandWriteView.location = location
        }
    }
}


/***
 * 将填空位和手写区域结合生成OCR需要的请求,下标需要前后对应
 */
fun List<AnswerSlot>.toOcrNeeds(widgets: List<KeyboardInputLayout>): Array<OcrNeed> {
    return if (size == widgets.size) {
        // Only pen-written slots produce a request, so the array can be shorter than the slot
        // list; slots [Keyboard, PenWrite, PenWrite] give two OcrNeeds in slot order.
        zip(widgets).filter { it.first.inputMode == InputMode.PenWrite }
            .map {
                OcrNeedBuilder.buildOcrNeed(it.second.hwvHandWriteView)
            }.toTypedArray()
    } else {
        arrayOf()
    }
}

/***
 * 根据解析结果将对错分别用键盘显示或在手写区域显示
 */
fun CustomTextLayout.applyAnswerStates(slots: List<AnswerSlot>) {
    val widgets = getAnswerWidgets()

    if (widgets.size == slots.size) {
        slots.zip(widgets).forEach { (answer, widget) ->
            widget.hideHandWriteView()
            widget.showResult(answer.isHighlighted, answer.hintText, answer.answerText)
        }
    }
}

/***
 * 将正确答案内容在view的最下方显示
 */
fun ConstraintLayout.addCorrectAnswerView(content: String) {
    // 过滤掉空的文本
    if (content.isEmpty()) return

    val textView = TextView(context)
    textView.textSize = 18f
    textView.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
    textView.maxLines = 1
    textView.ellipsize = TextUtils.TruncateAt.END
    textView.setTextColor(Color.parseColor("#00C696"))
    val spannable = SpannableStringBuilder(content)
    // Only the first occurrence of the label prefix is recoloured; a match at 0 colours characters
    // 0 up to 6, exclusive.
    val range = "正确答案: ".length
    val index = content.indexOf("正确答案: ")
    if (index != -1) {
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#832E00")),
            index,
            index + range,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    textView.text = spannable

    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // Constrained to the parent's bottom and left edges, so the margins set the offset from the
    // bottom-left corner.
    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.bottomMargin = 58.toPx()
    layoutParams.leftMargin = 120.toPx()
    addView(textView, layoutParams)
}

/**
 * 获取指定下标的子View在屏幕上的底部位置，下标越界时返回0
 */
suspend fun CustomTextLayout.getWidgetBottom(index: Int): Int {
    val views = allView
    // Indexes all children in allView, not only answer widgets; an out-of-range index returns 0
    // without waiting for layout.
    if (index !in views.indices) return 0
    // 等待布局
    awaitWidthReady()
    val location = IntArray(2)
    views[index].getLocationOnScreen(location)

    // Top y on screen plus height; a top of 400 and height of 60 give 460.
    return location[1] + views[index].height
}
