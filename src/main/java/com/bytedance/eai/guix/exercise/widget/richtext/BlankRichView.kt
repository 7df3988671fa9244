/*
 * Lays out RichCell items in wrapped rows, reports taps on blank cells and draws extra marks on
 * answer and selected blanks. setCells replaces the shared cellList and calls relayout.
 * measureWidth sizes the view from the widest row, and measureHeight also stores each cell's
 * position. Cell positions are assigned only in measureHeight, so a measure pass must run after
 * setCells before the cells have current positions.
 */
package com.bytedance.eai.guix.exercise.widget.richtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.campai.R

import kotlin.math.max
import kotlin.math.min

class BlankRichView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRichView(context, attrs, defStyleAttr) {

  /**
   * Replaced on every setCells call. Passing null clears it, and taps on blanks are then still
   * consumed but reported to no one.
   */
  private var listener: CellClickListener? = null

  fun setCells(list: List<RichCell>, listener: CellClickListener? = null) {
    this.listener = listener
    // Clearing first means the list is replaced, not appended to; later changes to the caller's
    // list structure are not seen.
    cellList.clear()
    cellList.addAll(list)
    relayout()
  }

  override fun measureWidth(widthMeasureSpec: Int): Int {
    val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
    var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

    // A zero size returns 1 in any mode and skips the row scan.
    if (widthSpecSize == 0) {
      return 1
    }
    var width = 0f
    var tempWidth = 0f
    val count = cellList.size

    // Widest row, rows being split at line-break cells
    for (i in 0 until count) {
      // Each cell adds its width plus spacing, and a line-break cell's width counts toward the row
      // it ends. Example: widths 40+5 and 60+5 ending in a break give 110, and a trailing 30+5
      // gives 35, so width is 110.
      tempWidth += cellList[i].width() + cellList[i].horizontalSpacing
      if (cellList[i].isLineBreak) {
        width = max(width, tempWidth)
        tempWidth = 0f
      }
    }
    // Takes in the last row, which has no line break to close it.
    width = max(width, tempWidth)
    // AT_MOST and UNSPECIFIED both clamp the content width to the spec size; EXACTLY returns the
    // spec size unchanged.
    when (widthSpecMode) {
      MeasureSpec.AT_MOST -> {
        widthSpecSize = min(width.toInt(), widthSpecSize)
      }
      MeasureSpec.UNSPECIFIED -> {
        widthSpecSize = min(width.toInt(), widthSpecSize)
      }
    }
    return widthSpecSize
  }

  override fun measureHeight(heightMeasureSpec: Int): Int {
    val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
    var tempWidth = 0f
    var prePair: RichCell
    val count = cellList.size

    // Places each cell after the previous one, wrapping to a new row on a line break or overflow
    for (i in 0 until count) {
      // The first cell is pinned at the origin and never wraps.
      if (i == 0) {
        cellList[i].setPosition(0f, 0f)
        continue
      } else {
        prePair = cellList[i - 1]
        // The next x starts from the previous cell's x() plus its horizontal spacing.
        tempWidth = prePair.x() + prePair.horizontalSpacing
      }
      // Wraps when the previous cell is a line break or the cell would pass richViewWidth.
      // Example: with richViewWidth 200, tempWidth 170 and width 40, the sum 210 exceeds 200, so
      // the cell moves to x 0 on a new row.
      val tY = if (prePair.isLineBreak ||
          richViewWidth < tempWidth + cellList[i].width()) {
        tempWidth = 0f
        prePair.y() + prePair.verticalSpacing
      } else {
        prePair.top
      }
      cellList[i].setPosition(tempWidth, tY)
    }
    // Height ends at the last cell's y() plus its vertical spacing; an empty list measures as 1.
    var height = if (cellList.isNotEmpty()) {
      cellList.last().y() + cellList.last().verticalSpacing
    } else {
      1.0f
    }
    // AT_MOST keeps the content height even above the spec size, UNSPECIFIED raises it to at least
    // the spec size, and EXACTLY also returns the content height.
    when (heightSpecMode) {
      MeasureSpec.AT_MOST -> {
      }
      MeasureSpec.UNSPECIFIED -> {
        height = max(heightSpecSize, height.toInt()).toFloat()
      }
    }
    return height.toInt()
  }

  override fun onCellTouch(event: MotionEvent): Boolean {
    for (cell in cellList) {
      // Only these blank kinds respond; TEXT_NORMAL, BLANK_FILL_RIGHT and BLANK_FILL_WRONG fall
      // through.
      if ((cell.type == CellType.BLANK_OPTION || cell.type == CellType.BLANK_ANSWER
              || cell.type == CellType.BLANK_OPTION_SELECTED
              || cell.type == CellType.BLANK_READ_OPTION || cell.type == CellType.BLANK_READ_OPTION_SELECTED || cell.type == CellType.BLANK_EMPTY || cell.type == CellType.BLANK_FILL ||
                  cell.type == CellType.BLANK_SELECTED) && cell.hitTest(event)) {
        // The first matching cell in list order wins, and the event is consumed even when no
        // listener is set.
        listener?.onCellClick(cell = cell, type = cell.type, view = this)
        return true
      }
    }
    // Returned when no clickable cell was hit.
    return false
  }

  override fun drawCells(canvas: Canvas, paint: Paint) {
    // The stroke paint is rebuilt on every draw and used only for the selected-blank outline.
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    strokePaint.style = Paint.Style.STROKE
    strokePaint.strokeWidth = 2.toPxF(context)

    strokePaint.color = ContextCompat.getColor(context, R.color.ak)

    // The icon is loaded on each draw and recycled after the loop, so it is never kept between
    // frames.
    val bitmap = loadBitmap(com.renrazo.campai.R.drawable.p8, 18.toPx(), 18.toPx())
    cellList.forEach { cell ->
      if (cell.type == CellType.BLANK_ANSWER) {
        // Drawn at the answer cell's top right corner, and skipped when the bitmap is null.
        bitmap?.let { canvas.drawBitmap(it, cell.left + cell.width() - 18.toPx(), cell.top, paint) }
      }

      if (cell.type == CellType.BLANK_SELECTED) {
        // Inset by 1.toPxF() on each side, so the outline sits just inside the cell's rectangle.
        canvas.drawRoundRect(cell.left + 1.toPxF(),
            cell.top + 1.toPxF(),
            cell.left + cell.width() - 1.toPxF(),
            cell.top + cell.height() - 1.toPxF(),
            8.toPxF(context),
            8.toPxF(context),
            strokePaint)
      }
    }
    // After recycling, this bitmap must not be drawn again.
    bitmap?.recycle()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
