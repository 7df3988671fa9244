/*
 * Models one unit of the fill-in layout: a run of plain text, or a blank, option or answer box
 * drawn over a drawable. cellType decides width, text x position, text color and drawable
 * together, so setCellType changes all four at once. measure must run with the view's paint before
 * any geometry is used; setPosition places the cell, and line lets the view stop drawing at its
 * line limit. Text that overflows a capped box is shortened in the middle by getDisplayText.
 */
package com.bytedance.eai.exercise.common.view.richtext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.renrazo.campai.R
import kotlin.math.max
import kotlin.math.min

/**
 * description: 描述了填空题的一个控件
 *
 * 整个填空题由上下两排组成，且由填空和文字混合组成，为描述这种情况，将上下两行的内容拆成控件单元
 * 这里的就是填空或文字的一个单元。
 *
 * 按照在屏幕上的展示区间，又可以分为:
 * 1、一个Cell只有一行文字，如"这是"，"星期一"
 * 2、一个Cell只有图标,如填空、选项、解析等图标
 */
class RichTextCell constructor(
        internal var content: String,
        internal val typeFace: Typeface?,
        internal var textSize: Float = 18.toPxF(),
        internal val needEnter: Boolean = false,
        internal val needUnderline: Boolean = false,
        internal val textColor: Int = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.fb),
        internal var blockWidth: Float = 122.toPxF(),
        internal var blockHeight: Float = 36.toPxF(),
        internal var blockMaxWidth: Float = 200.toPxF()
) {
    internal var left: Float = 0f

    internal var top: Float = 0f

    /**
     * Row index; RichTextBaseView stops drawing at the first cell whose line reaches its maxLines.
     */
    internal var line: Int = 0

    private val selectedColor = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.ak)
    private val optionSelectedColor = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.fc)
    private val rightColor = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.el)
    private val wrongColor = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.g_)

    private var horizontalPadding: Float = 16.toPxF()
    internal var verticalPadding: Float = 8.toPxF()

    /**
     * Both stay 0 until measure is called, and getWidth, getHeight and the text positions are
     * built on them.
     */
    private var textWidth = 0f
    private var textHeight = 0f
    internal var borderWidth: Float = 1.toPxF()

    internal var cellType = CellType.TEXT_NORMAL

    internal var optionIndex = -1
    /**
     * When not blank, it is put before content with a space, both in measure and in
     * getDisplayText.
     */
    internal var prefix = ""

    /** The shown text, and the setter-call forms the read and cell adapters use. */
    val text: String get() = content

    fun setContent(value: String) {
        content = value
    }

    fun setPrefix(value: String) {
        prefix = value
    }

    fun setCellType(value: CellType) {
        cellType = value
    }

    fun getRight() = left + getWidth()
    fun getBottom() = top + getHeight()

    /**
     * Plain text is as wide as its text; option and answer boxes add padding on both sides; empty
     * blanks are blockWidth; the other boxes grow with the text between blockWidth and
     * blockMaxWidth. With the defaults (padding 16, block 122, max 200, all via toPxF), text 50
     * wide gives 122, and text 300 wide gives 332, capped to 200.
     */
    internal fun getWidth() = when (cellType) {
        CellType.BLANK_OPTION,
        CellType.BLANK_OPTION_SELECTED,
        CellType.BLANK_ANSWER -> textWidth + 2 * horizontalPadding

        CellType.TEXT_NORMAL -> textWidth
        CellType.BLANK_EMPTY,CellType.BLANK_CHOICE_EMPTY -> blockWidth
        CellType.BLANK_SELECTED,
        CellType.BLANK_FILL,
        CellType.BLANK_READ_OPTION,
        CellType.BLANK_READ_OPTION_SELECTED,
        CellType.BLANK_FILL_WRONG,CellType.BLANK_CHOICE_FILL,
        CellType.BLANK_FILL_RIGHT -> min(max(textWidth + 2 * horizontalPadding, blockWidth), blockMaxWidth)
    }



    /**
     * Both branches give the larger of the measured text height and blockHeight, so a box is never
     * shorter than its block.
     */
    fun getHeight() = when (cellType) {
        CellType.BLANK_CHOICE_EMPTY, CellType.BLANK_CHOICE_FILL-> max(textHeight, blockHeight)
        else->max(textHeight,blockHeight)
    }

    internal fun getTextX() = when (cellType) {
        CellType.BLANK_OPTION,
        CellType.BLANK_OPTION_SELECTED,
        CellType.BLANK_ANSWER, -> left + horizontalPadding

        CellType.TEXT_NORMAL -> left
        CellType.BLANK_SELECTED,
        CellType.BLANK_EMPTY,
        CellType.BLANK_FILL,
        CellType.BLANK_FILL_WRONG,
        CellType.BLANK_READ_OPTION,
        CellType.BLANK_READ_OPTION_SELECTED,
        CellType.BLANK_FILL_RIGHT,CellType.BLANK_CHOICE_EMPTY, CellType.BLANK_CHOICE_FILL-> {
            // Text is centred in the block when it fits with padding: block 122 and text 50 give
            // left + 36. Otherwise it starts one padding in from the left edge.
            if (blockWidth > textWidth + 2 * horizontalPadding) {
                left + (blockWidth - textWidth) / 2
            } else {
                left + horizontalPadding
            }
        }
    }

    /**
     * Baseline is one text height below top, shifted by half the gap between blockHeight and
     * 36.toPxF() and half the gap between 22.toPxF() and textSize; with the default block and an
     * 18 size, only the last term is non-zero.
     */
    internal fun getTextY() =
        top + textHeight + (blockHeight - 36.toPxF()) / 2 + (22.toPxF() - textSize) / 2

    internal fun getCellTextColor() = when (cellType) {
        CellType.TEXT_NORMAL,
        CellType.BLANK_EMPTY,
        CellType.BLANK_FILL,
        CellType.BLANK_OPTION,
        CellType.BLANK_READ_OPTION,
        CellType.BLANK_ANSWER, CellType.BLANK_CHOICE_EMPTY, CellType.BLANK_CHOICE_FILL -> textColor

        CellType.BLANK_FILL_RIGHT -> rightColor
        CellType.BLANK_FILL_WRONG -> wrongColor
        CellType.BLANK_OPTION_SELECTED,
        CellType.BLANK_READ_OPTION_SELECTED -> optionSelectedColor

        CellType.BLANK_SELECTED -> selectedColor
    }

    fun getDrawableRes() = when (cellType) {
        CellType.TEXT_NORMAL -> 0
        CellType.BLANK_EMPTY,
        CellType.BLANK_FILL,
        CellType.BLANK_SELECTED -> R.drawable.ep

        CellType.BLANK_FILL_RIGHT -> R.drawable.eg
        CellType.BLANK_FILL_WRONG -> R.drawable.eh
        CellType.BLANK_OPTION,
        CellType.BLANK_ANSWER -> R.drawable.eq

        CellType.BLANK_OPTION_SELECTED -> R.drawable.er
        CellType.BLANK_READ_OPTION -> R.drawable.ei
        CellType.BLANK_CHOICE_EMPTY, CellType.BLANK_CHOICE_FILL -> R.drawable.i9
        CellType.BLANK_READ_OPTION_SELECTED -> R.drawable.ej
    }

    fun setPosition(left: Float, top: Float) {
        this.left = left
        this.top = top
    }

    fun getDisplayText(): String {
        var text = if (this.prefix.isBlank()) content else "$prefix $content"
        // Only a width equal to blockMaxWidth, as getWidth's cap produces, triggers shortening;
        // head and tail each get half of the inner width left after both paddings and the width of
        // "...".
        if (getWidth() == blockMaxWidth) text = ellipsize(
                text,
                (blockMaxWidth - horizontalPadding * 2 - measureText("...")) / 2
        )
        return text
    }

    private fun measureText(text: String): Float {
        val paint = Paint()
        if (typeFace != null) {
            paint.typeface = typeFace
        }
        paint.textSize = textSize
        return paint.measureText(text)
    }

    /**
     * Keeps leading characters while their summed widths fit headAndTailWidth, adds "...", then
     * takes characters from the end of the remaining text (trimmed) within the same width and
     * reverses them back into order. The tail comes only from text after the head, so no character
     * appears twice.
     */
    private fun ellipsize(text: String, headAndTailWidth: Float): String {
        val head = StringBuilder()
        val tail = StringBuilder()

        val size = text.length

        var headW = 0f

        var tailW = 0f

        var headSize = 0
        for (i in 0 until size) {
            val char = text[i]
            headW += measureText("$char")
            if (headW <= headAndTailWidth) {
                head.append(char)
                headSize++
            } else {
                break
            }
        }
        head.append("...")

        val tailStart = headSize

        // 从末尾开始取尾部字符，最后再翻转回正序
        for (char in text.substring(startIndex = tailStart).trim().reversed()) {
            tailW += measureText(char.toString())
            if (tailW <= headAndTailWidth) {
                tail.append(char)
            } else {
                break
            }
        }

        return head.toString() + tail.reverse().toString()

    }

    /**
     * Sets typeface and size on the passed paint, which the view shares, so they stay set
     * afterwards; text height is ascent to descent plus leading.
     */
    fun measure(paint: Paint) {
        if (typeFace != null) {
            paint.typeface = typeFace
        }
        paint.textSize = textSize
        val fm = paint.fontMetrics
        textHeight = (fm.descent - fm.ascent) + fm.leading
        textWidth = paint.measureText(if (prefix.isBlank()) content else "$prefix $content")
    }

    /**
     * Compares the event's x and y with the cell's left, top, right and bottom, so the cell must
     * be positioned in this view's coordinates.
     */
    fun hitTest(event: MotionEvent) =
        RectF(left, top, getRight(), getBottom()).contains(event.x, event.y)

    fun drawBorder(canvas: Canvas, paint: Paint) {
        paint.color = Color.RED
        canvas.drawLine(left, top, getRight(), top, paint)
        canvas.drawLine(getRight(), top, getRight(), getBottom(), paint)
        canvas.drawLine(getRight(), getBottom(), left, getBottom(), paint)
        canvas.drawLine(left, getBottom(), left, top, paint)
    }
}
