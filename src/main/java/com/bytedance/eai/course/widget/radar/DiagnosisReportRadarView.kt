/*
 * Draws a skill radar chart with one axis for each entry of the data's progress map, spaced evenly
 * around a circle. The first axis points along the positive x axis and the others follow clockwise
 * on screen. setData stores the data, recomputes the axis angle and schedules a redraw, and onDraw
 * then rebuilds the center, radius and both paths from the measured size on every pass. Progress
 * values are mapped onto four concentric reference circles, and the level decides whether two of
 * the rings are painted under or over the data polygon. The four Paint objects are shared and
 * changed while drawing, so each step first sets the color, style and width it needs.
 */
package com.bytedance.eai.course.widget.radar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class DiagnosisReportRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 相邻两轴之间的夹角
    var angle: Float = 0f
    /**
     * Center and radius are overwritten at the start of every onDraw, so values set anywhere else
     * do not survive a draw.
     */
    private var centerX = 0f
    private var centerY = 0f

    // 雷达图半径
    private var radius = 0f

    // 数据
    private var data: SkillRadarData? = null

    // 配置
    private val defaultSize = 100.toPx() // 默认尺寸
    /**
     * Subtracted twice from the measured width to get the diameter of the outer circle.
     */
    private val padding = 57.toPxF() // 内边距

    // 各圆环相对半径的比例
    private val outerRatio = 0.7830189f
    /**
     * Together with the full radius, these three ratios give four reference circles that progress
     * values fall between: inner (about 0.264), middle (0.5) and outer (about 0.783).
     */
    private val midRatio = 0.5f
    private val innerRatio = 0.26415095f

    // 创建绘制工具
    private val gridPaint = Paint()
    private val fillPaint = Paint()
    private val dataPaint = Paint()
    private val textPaint = Paint()

    // 背景多边形和数据多边形的路径
    private val outerPath = Path()
    private val dataPath = Path()

    /**
     * gridPaint's STROKE style is set only here; its color and width, and textPaint's size, are
     * set again in onDraw before each use.
     */
    init {
        gridPaint.color = ContextCompat.getColor(context, R.color.go)
        gridPaint.isAntiAlias = true
        gridPaint.strokeWidth = 1.toPxF()
        gridPaint.style = Paint.Style.STROKE

        fillPaint.color = ContextCompat.getColor(context, R.color.g7)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL

        dataPaint.color = ContextCompat.getColor(context, R.color.g2)
        dataPaint.style = Paint.Style.FILL
        dataPaint.isAntiAlias = true

        textPaint.color = ContextCompat.getColor(context, R.color.w)
        textPaint.textSize = 12.toPxF()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
    }

    /**
     * Replaces the data, recomputes the angle for the new axis count and requests a redraw;
     * postInvalidate lets this be called from a non-UI thread.
     */
    fun setData(data: SkillRadarData) {
        this.data = data
        updateAngle()
        postInvalidate()
    }

    /**
     * Divides the full circle by the number of progress entries, or by 6 when there is no data;
     * with 6 entries the angle is 2π/6 ≈ 1.047 radians, or 60 degrees.
     */
    private fun updateAngle() {
        val size = data?.userSkillProgressInfo?.size ?: 6
        angle = (2 * PI / size.toDouble()).toFloat()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = measureSize(widthMeasureSpec)
        val h = measureSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    /**
     * EXACTLY keeps the requested size, UNSPECIFIED uses defaultSize, and AT_MOST takes the
     * smaller of the two; if defaultSize is 100, AT_MOST 80 yields 80.
     */
    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.UNSPECIFIED -> size = defaultSize
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> size = defaultSize.coerceAtMost(size)
        }
        return size
    }

    /**
     * The draw order sets the layering: background fill, outer circle, low-level rings, data
     * polygon, high-level rings, axes with markers and labels, and last the inner ring on top of
     * everything.
     */
    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Without data nothing is drawn, not even the grid.
        if (data == null) {
            return
        }
        // The radius comes from the width alone, and the height only sets centerY; with a measured
        // width of 314 and a padding of 57, radius is (314 − 114) / 2 = 100.
        radius = (measuredWidth - 2 * padding) / 2
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f

        // 绘制背景多边形
        outerPath.reset()

        // Background vertices lie on the outer-ratio ring pulled in by 0.7, so the filled polygon
        // sits just inside that ring's stroke; i = 0 starts the path and later indices add edges.
        data?.userSkillProgressInfo?.keys?.forEachIndexed { i, key ->
            val x = (centerX + ((radius * outerRatio) - 0.7.toPxF()) * cos((angle * i).toDouble())).toFloat()
            val y = (centerY + ((radius * outerRatio) - 0.7.toPxF()) * sin((angle * i).toDouble())).toFloat()
            if (i == 0) {
                outerPath.moveTo(x, y)
            } else {
                outerPath.lineTo(x, y)
            }
        }
        outerPath.close()
        canvas?.drawPath(outerPath, fillPaint)

        // 最外圈，半径*1
        gridPaint.color = ContextCompat.getColor(context, R.color.gs)
        gridPaint.strokeWidth = 1.5.toPxF()
        canvas?.drawOval(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
            gridPaint
        )

        // A missing level counts as 0. Each of the two rings is drawn exactly once: the
        // outer-ratio ring goes below the polygon for levels under 7 and above it for levels over
        // 6, and the mid ring goes below for levels under 4 and above for levels over 3.
        val level = data?.level ?: 0
        // 半径*0.783的圆环，等级较低时画在数据多边形下方
        if (level < 7) {
            gridPaint.color = ContextCompat.getColor(context, R.color.gr)
            gridPaint.strokeWidth = 2.toPxF()
            canvas?.drawOval(
                centerX - radius * outerRatio,
                centerY - radius * outerRatio,
                centerX + radius * outerRatio,
                centerY + radius * outerRatio,
                gridPaint
            )
        }

        // 半径*0.5的圆环，等级较低时画在数据多边形下方
        if (level < 4) {
            gridPaint.color = ContextCompat.getColor(context, R.color.h0)
            gridPaint.strokeWidth = 1.5.toPxF()
            canvas?.drawOval(
                centerX - radius * midRatio,
                centerY - radius * midRatio,
                centerX + radius * midRatio,
                centerY + radius * midRatio,
                gridPaint
            )
        }

        // 绘制数据点（按照数据值绘制多边形）
        dataPath.reset()
        // Iterates the same map keys in the same order as the other loops, so index i names the
        // same axis in the background, the data polygon and the markers; a missing value counts as
        // 0 progress.
        data?.userSkillProgressInfo?.keys?.forEachIndexed { i, key ->
            val progress = data!!.userSkillProgressInfo[key] ?: 0
            // 每3点进度为一个等级，等级内按余数在相邻圆环之间插值
            val levelDis = progress / 3
            // Every 3 progress points move one ring outward, and the remainder interpolates
            // between two rings. For progress 4, levelDis is 1 and the remainder is 1, so
            // realRadius = 0.5R + (0.783R − 0.5R) × 1/3 ≈ 0.594R. Progress 0 gives the inner ring,
            // and 8 gives about 0.928R.
            val realRadius = when (levelDis) {
                0 -> {
                    (radius * innerRatio) + ((radius * midRatio - radius * innerRatio) * (progress % 3) / 3)
                }
                1 -> {
                    (radius * midRatio) + ((radius * outerRatio - radius * midRatio) * (progress % 3) / 3)
                }
                2 -> {
                    (radius * outerRatio) + ((radius - radius * outerRatio) * (progress % 3) / 3)
                }
                else -> {
                    // Any levelDis other than 0, 1 or 2, such as one from progress 9 or more, is
                    // drawn at the full radius.
                    radius
                }
            }
            val x = centerX + cos((angle * i).toDouble()) * realRadius
            val y = centerY + sin((angle * i).toDouble()) * realRadius
            if (i == 0) {
                dataPath.moveTo(x.toFloat(), y.toFloat())
            } else {
                dataPath.lineTo(x.toFloat(), y.toFloat())
            }
        }
        dataPath.close()
        // Color and fill style are reset here because the marker loop of the previous draw left
        // dataPaint in STROKE style with another color.
        dataPaint.color = ContextCompat.getColor(context, R.color.g2)
        dataPaint.style = Paint.Style.FILL
        canvas?.drawPath(dataPath, dataPaint)

        // 等级较高时圆环画在数据多边形上方
        if (level > 3) {
            gridPaint.color = ContextCompat.getColor(context, R.color.h0)
            gridPaint.strokeWidth = 1.5.toPxF()
            canvas?.drawOval(
                centerX - radius * midRatio,
                centerY - radius * midRatio,
                centerX + radius * midRatio,
                centerY + radius * midRatio,
                gridPaint
            )
        }

        if (level > 6) {
            gridPaint.color = ContextCompat.getColor(context, R.color.gr)
            gridPaint.strokeWidth = 2.toPxF()
            canvas?.drawOval(
                centerX - radius * outerRatio,
                centerY - radius * outerRatio,
                centerX + radius * outerRatio,
                centerY + radius * outerRatio,
                gridPaint
            )
        }

        // 绘制轴线、数据点和文字
        data?.userSkillProgressInfo?.keys?.forEachIndexed { i, key ->
            val x = (centerX + radius * cos((angle * i).toDouble())).toFloat()
            val y = (centerY + radius * sin((angle * i).toDouble())).toFloat()

            // Each axis runs from the center to the full radius; gridPaint is set again inside the
            // loop because the rings drawn above changed its color and width.
            gridPaint.color = ContextCompat.getColor(context, R.color.fn)
            gridPaint.strokeWidth = 1.5.toPxF()
            canvas?.drawLine(centerX, centerY, x, y, gridPaint)

            val progress = data!!.userSkillProgressInfo[key] ?: 0
            val levelDis = progress / 3
            // Repeats the data polygon's progress-to-radius mapping, so each marker lands on its
            // polygon vertex.
            val realRadius = when (levelDis) {
                0 -> {
                    (radius * innerRatio) + ((radius * midRatio - radius * innerRatio) * (progress % 3) / 3)
                }
                1 -> {
                    (radius * midRatio) + ((radius * outerRatio - radius * midRatio) * (progress % 3) / 3)
                }
                2 -> {
                    (radius * outerRatio) + ((radius - radius * outerRatio) * (progress % 3) / 3)
                }
                else -> {
                    radius
                }
            }

            val imgX = (centerX + cos((angle * i).toDouble()) * realRadius).toFloat()
            val imgY = (centerY + realRadius * sin((angle * i).toDouble())).toFloat()

            // Each marker is a filled circle of radius 5 with a stroked circle of the same size
            // drawn over it as an outline.
            dataPaint.color = ContextCompat.getColor(context, R.color.g1)
            dataPaint.style = Paint.Style.FILL
            canvas?.drawCircle(imgX, imgY, 5.toPxF(), dataPaint)

            dataPaint.color = ContextCompat.getColor(context, R.color.h0)
            dataPaint.style = Paint.Style.STROKE
            dataPaint.strokeWidth = 1.5.toPxF()
            canvas?.drawCircle(imgX, imgY, 5.toPxF(), dataPaint)

            // 绘制文本（放在图标外侧）
            textPaint.textSize = 13.toPxF()
            // Size, color and typeface are set again for each of the two text lines, since the
            // description style replaces the key style within the same loop.
            textPaint.color = ContextCompat.getColor(context, R.color.w)
            textPaint.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
            // Labels sit 33 beyond the outer circle on the same axis. The key is centered 10 above
            // that point and its description 10 below, and the description is skipped when the
            // descriptions map has no entry for the key.
            val textX = (centerX + (radius + 33.toPx()) * cos((angle * i).toDouble())).toFloat()
            val textY = (centerY + (radius + 33.toPx()) * sin((angle * i).toDouble())).toFloat()
            drawCenteredText(key, textX, textY - 10.toPxF(), canvas, textPaint)
            textPaint.textSize = 12.toPxF()
            textPaint.color = ContextCompat.getColor(context, R.color.u)
            textPaint.typeface = FontCache.getTypeface(FontType.FONT_R_GB)
            val solution = data!!.descriptions[key]
            if (solution != null) {
                drawCenteredText(solution, textX, textY + 10.toPxF(), canvas, textPaint)
            }
        }

        // 最内圈，半径*0.264
        gridPaint.color = ContextCompat.getColor(context, R.color.fn)
        // The inner ring is drawn last, so it lies over the axes and markers.
        gridPaint.strokeWidth = 1.5.toPxF()
        canvas?.drawOval(
            centerX - radius * innerRatio,
            centerY - radius * innerRatio,
            centerX + radius * innerRatio,
            centerY + radius * innerRatio,
            gridPaint
        )

    }

    /**
     * Forces center alignment, measures the text bounds and shifts the given y from the vertical
     * center of the text to the baseline that drawText expects.
     */
    private fun drawCenteredText(
        text: String,
        x: Float,
        y: Float,
        canvas: Canvas?,
        paint: Paint
    ) {
        paint.textAlign = Paint.Align.CENTER
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        val textBaselineY = getTextBaselineY(textBounds, y)
        canvas?.drawText(text, x, textBaselineY, paint)
    }

    /**
     * Bounds are measured from the baseline, so top is negative and bottom is the descent; the
     * parameter is treated as the vertical center. With top −10 and bottom 2, the height is 12 and
     * 12 / 2 − 2 = 4, so the baseline is 4 below and the text spans 6 above and 6 below. The
     * height is halved with integer division.
     */
    private fun getTextBaselineY(textBounds: Rect, baselineY: Float): Float {
        return baselineY + ((textBounds.bottom - textBounds.top) / 2 - textBounds.bottom)
    }
}
