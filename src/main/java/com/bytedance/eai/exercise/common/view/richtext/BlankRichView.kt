/*
 * Lays out RichTextCell items in rows, measures its size from them, sends taps on blank and option
 * cells to a listener, and draws extra marks on answer and selected cells. setCells swaps in a new
 * list and calls refreshView. measureHeight writes each cell's position and line, so hit tests and
 * decorations use the layout from the last height measure. cellList, richViewWidth and maxLines
 * are inherited from RichTextBaseView.
 */
package com.bytedance.eai.exercise.common.view.richtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * 填空和选项单元格可点击的富文本控件
 */
class BlankRichView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RichTextBaseView(context, attrs, defStyle) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * When this is null, a tap on a blank cell is still consumed (handleCellClick returns true),
     * but nothing is called.
     */
    private var revealView: CellTypeListener? = null

    /**
     * The elements are copied into cellList, so later additions or removals in the caller's list
     * do not affect this view.
     */
    fun setCells(list: List<RichTextCell>, revealView: CellTypeListener? = null) {
        if (PatchProxy.proxy(arrayOf(list, revealView), this, changeQuickRedirect, false, 9298).isSupported) {
            return
        }

        this. revealView = revealView
        cellList.clear()
        cellList.addAll(list)
        refreshView()
    }

    /**
     * Counts only forced line breaks (needEnter), not wrapping. Each cell adds getWidth plus
     * verticalPadding. Example: widths 40 and 60 with padding 10, the second with needEnter, then
     * a 30-wide cell: rows of 120 and 40, so 120; under AT_MOST 100 the result is 100.
     */
    override fun measureWidth(widthMeasureSpec: Int): Int {
        val result = PatchProxy.proxy(arrayOf(widthMeasureSpec), this, changeQuickRedirect, false, 9295)
        if (result.isSupported) {
            return result.result as Int
        }

        val measureMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var showWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // A spec size of 0 returns 1 in every mode, including UNSPECIFIED.
        if (showWidth == 0) {
            return 1
        }
        var lineWidth = 0f
        var maxLineWidth = 0f
        // 按换行单元格分行，取最宽一行
        cellList.forEach { cell ->
            lineWidth = lineWidth + cell.getWidth() + cell.verticalPadding
            if (cell.needEnter) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth)
                lineWidth = 0f
            }
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth)

        when (measureMode) {
            View.MeasureSpec.EXACTLY -> {
                // Parent has told us how big to be. So be it.
            }
            View.MeasureSpec.AT_MOST -> {
                showWidth = Math.min(maxLineWidth.toInt(), showWidth)
            }
            View.MeasureSpec.UNSPECIFIED -> {
                showWidth = Math.min(maxLineWidth.toInt(), showWidth)
            }
        }
        return showWidth
    }

    /**
     * Places the cells left to right. A cell starts a new row when the previous cell has needEnter
     * or when it would pass richViewWidth. The new row's top is the previous cell's bottom plus
     * its borderWidth.
     */
    override fun measureHeight(heightMeasureSpec: Int): Int {
        val result = PatchProxy.proxy(arrayOf(heightMeasureSpec), this, changeQuickRedirect, false, 9296)
        if (result.isSupported) {
            return result.result as Int
        }

        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val measureMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var lines = 1
        var dstH = -1f
        cellList.forEachIndexed { index, cell ->
            if (index == 0) {
                cell.setPosition(0f, 0f)
            } else {
                var lastCell = cellList[index - 1]
                var lastRight = lastCell.getRight() + lastCell.verticalPadding
                var lastTop = lastCell.top
                if (lastCell.needEnter || richViewWidth < lastRight + cell.getWidth()) {
                    lastRight = 0f
                    lastTop = lastCell.getBottom() + lastCell.borderWidth
                    lines += 1
                }
                cell.line = lines - 1
                cell.setPosition(lastRight, lastTop)
                // 超过最大行数时，高度截止到上一行底部
                if (maxLines in 1..(lines - 1)) {
                    if (dstH < 0) {
                        lastCell = cellList[index - 1]
                        dstH = lastCell.getBottom() + lastCell.borderWidth
                    }
                }
            }
        }
        // With no row limit hit, the height runs to the last cell's bottom plus borderWidth, or 1
        // for an empty list.
        if (dstH < 0) {
            dstH = if (cellList.isEmpty()) {
                1f
            } else {
                cellList.last().getBottom() + cellList.last().borderWidth
            }
        }
        var showHeight = dstH.toInt()
        // AT_MOST returns the content height as it is; UNSPECIFIED takes the larger of the spec
        // size and the content height.
        when (measureMode) {
            View.MeasureSpec.EXACTLY -> {
                showHeight = height
            }
            View.MeasureSpec.AT_MOST -> {
                showHeight = dstH.toInt()
            }
            View.MeasureSpec.UNSPECIFIED -> {
                showHeight = Math.max(height, dstH.toInt())
            }
        }
        return showHeight
    }

    override fun handleCellClick(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 9293)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Only these eight types react to taps. The return inside forEach leaves handleCellClick,
        // so the first cell in list order under the touch wins.
        cellList.forEach { cell ->
            if (cell.cellType == CellType.BLANK_OPTION ||
                    cell.cellType == CellType.BLANK_ANSWER ||
                    cell.cellType == CellType.BLANK_OPTION_SELECTED ||
                    cell.cellType == CellType.BLANK_READ_OPTION ||
                    cell.cellType == CellType.BLANK_READ_OPTION_SELECTED ||
                    cell.cellType == CellType.BLANK_EMPTY ||
                    cell.cellType == CellType.BLANK_FILL ||
                    cell.cellType == CellType.BLANK_SELECTED) {
                if (cell.hitTest(event)) {
                    revealView?.onCellAction(cell, cell.cellType, this)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 绘制答案图标和选中框
     */
    override fun drawDecoration(canvas: Canvas, paint: Paint) {
        if (PatchProxy.proxy(arrayOf(canvas, paint), this, changeQuickRedirect, false, 9297).isSupported) {
            return
        }

        // The bitmap is made afresh on each draw and recycled after the loop, so it is never kept
        // between draws.
        val boxStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2.toPxF(context)
            color = ContextCompat.getColor(context, R.color.ak)
        }
        val pin = createDrawableBitmap(R.drawable.xn, 18.toPx(), 18.toPx())
        cellList.forEach {
            if (it.cellType == CellType.BLANK_ANSWER) {
                if (pin != null) {
                    // The 18 px icon sits against the top-right edge of each BLANK_ANSWER cell.
                    canvas.drawBitmap(pin, it.left + it.getWidth() - 18.toPx(), it.top, paint)
                }
            }
            if (it.cellType == CellType.BLANK_SELECTED) {
                // The rounded outline is inset 1 unit on every side, so the stroke stays inside
                // the cell.
                canvas.drawRoundRect(it.left + 1.toPxF(), it.top + 1.toPxF(), it.left + it.getWidth() - 1.toPxF(), it.top + it.getHeight() - 1.toPxF(), 8.toPxF(context), 8.toPxF(context), boxStroke
                )
            }
        }
        pin?.recycle()
    }

}
