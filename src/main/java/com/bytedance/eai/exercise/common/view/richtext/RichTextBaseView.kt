/*
 * Draws a list of RichTextCell units on one canvas and routes taps to them, leaving size and extra
 * decoration to subclasses. refreshView measures every cell with the view's single shared Paint,
 * then requests layout and a redraw; onMeasure takes its size from measureWidth and measureHeight.
 * onDraw paints optional debug borders, then each cell's drawable as a bitmap, then text and
 * underline, then drawDecoration, so later layers sit on top. Every step changes that same Paint,
 * so color, size or typeface carry into the next step unless reset.
 */
package com.bytedance.eai.exercise.common.view.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.renrazo.campai.R

abstract class RichTextBaseView : View {
    /**
     * Cells in drawing order; the maxLines cut-off stops at the first cell past the limit, so
     * cells after it are never drawn, whatever their line.
     */
    internal val cellList: MutableList<RichTextCell> = mutableListOf()
    private val paint = Paint()
    internal var richViewWidth = 0
    private var richViewHeight = 0
    internal var marginBottom = 0

    // 是否支持点击
    var supportClick = false

    // 是否开启debug，每个填空/选项的bounds都会画上线
    private var drawBounds = false

    /**
     * 0 or less means no line limit, since both drawing loops cut off only when maxLines > 0; the
     * one-argument constructor's Int.MAX_VALUE acts the same way.
     */
    var maxLines = 0

    constructor(context: Context) : super(context) {
        maxLines = Int.MAX_VALUE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.q3))
        maxLines = a.getInt(0, 0)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.q3))
        maxLines = a.getInt(0, 0)
        a.recycle()
    }

    abstract fun measureWidth(measureSpec: Int): Int

    abstract fun measureHeight(measureSpec: Int): Int
    /**
     * Call after cells are added or changed: textWidth and textHeight stay 0 until measure runs,
     * so sizes and text positions would be wrong without it. marginBottom is stored before the
     * layout request so it is set when measuring runs.
     */
    fun refreshView(marginBottom: Int = 0) {
        this.marginBottom = marginBottom
        for (cell in cellList) {
            cell.measure(paint)
        }
        requestLayout()
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        richViewWidth = measureWidth(widthMeasureSpec)
        richViewHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(richViewWidth, richViewHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        // cell bounds
        if (drawBounds) {
            drawCellBounds(canvas, paint, cellList)
        }

        // icon
        drawCellIcons(canvas, paint, cellList)

        // text
        drawCellTexts(canvas, paint, cellList)

        // decoration
        drawDecoration(canvas, paint)
    }

    abstract fun drawDecoration(canvas: Canvas, paint: Paint)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!supportClick) {
            return super.onTouchEvent(event)
        }
        // Returning true on ACTION_DOWN is what makes this view receive the later ACTION_UP;
        // canHandleTouchDown is true whenever this branch is reached, so every press is consumed
        // once clicks are supported.
        if (event.action == MotionEvent.ACTION_UP) {
            if (handleCellClick(event)) {
                return true
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            if (canHandleTouchDown(event)) {
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun canHandleTouchDown(event: MotionEvent) = supportClick

    /**
     * Only the first cell in list order whose bounds contain the touch is reported; a hit returns
     * true even with no listener, and a miss returns false so View handling runs.
     */
    open fun handleCellClick(event: MotionEvent): Boolean {
        cellList.forEach {
            if (it.hitTest(event)) {
                listener?.onCellClick(it, this)
                return true
            }
        }
        return false
    }

    private fun drawCellIcons(
            canvas: Canvas,
            paint: Paint,
            list: MutableList<RichTextCell>
    ) {
        paint.color = ContextCompat.getColor(ApplicationHolder.instance.application, R.color.rl)
        for (cell in list) {
            if (maxLines > 0 && cell.line >= maxLines) {
                break
            }
            // The drawable is rasterised at the cell's current size, truncated to whole pixels, on
            // every draw and recycled straight after; TEXT_NORMAL cells have resource 0 and get no
            // bitmap.
            val bitmap = createDrawableBitmap(
                    cell.getDrawableRes(),
                    cell.getWidth().toInt(),
                    cell.getHeight().toInt()
            )
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, cell.left, cell.top, paint)
            }
            bitmap?.recycle()
        }
    }

    private fun drawCellTexts(
            canvas: Canvas,
            paint: Paint,
            list: MutableList<RichTextCell>
    ) {
        // At the first cell whose line reaches maxLines, "..." is drawn at the previous cell's
        // right edge and baseline with that cell's paint settings, and drawing stops; if the very
        // first cell is already past the limit, nothing is drawn.
        list.forEachIndexed { index, it ->
            if (maxLines > 0 && it.line >= maxLines) {
                if (index > 0) {
                    canvas.drawText(
                            "...",
                            list[index - 1].getRight(),
                            list[index - 1].getTextY(),
                            paint
                    )
                }
                return
            }
            drawCell(canvas, paint, it)
        }
    }

    private fun drawCell(canvas: Canvas, paint: Paint, it: RichTextCell) {
        if (it.typeFace != null) {
            paint.typeface = it.typeFace
        }
        paint.textSize = it.textSize
        paint.color = it.getCellTextColor()
        if (it.getDisplayText().isNotEmpty()) canvas.drawText(
                it.getDisplayText(),
                it.getTextX(),
                it.getTextY(),
                paint
        )
        if (it.needUnderline) {
            // Runs from the text start to the cell's right edge, 6.toPxF(context) below the
            // baseline, in the text color just set.
            drawUnderline(canvas, it.getTextX(), it.getRight(), it.getTextY() + 6.toPxF(context), paint)
        }
    }

    private fun drawUnderline(canvas: Canvas, xStart: Float, xEnd: Float, y: Float, paint: Paint) {
        canvas.drawLine(xStart, y, xEnd, y, paint)
    }

    // 标识一把填空控件地范围，只是用于debug使用
    private fun drawCellBounds(
            canvas: Canvas,
            paint: Paint,
            list: MutableList<RichTextCell>
    ) {
        for (it in list) {
            it.drawBorder(canvas, paint)
        }
    }

    fun createDrawableBitmap(id: Int, width: Int, height: Int): Bitmap? {
        // Id 0 or a zero or negative size gives null, so the caller draws nothing; a non-zero id
        // that resolves to no drawable throws at the !! below.
        if (id == 0 || width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val drawable = ContextCompat.getDrawable(context, id)!!
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    internal var listener: CellListener? = null

    companion object
}
