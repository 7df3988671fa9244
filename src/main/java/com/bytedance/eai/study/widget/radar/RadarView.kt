/*
 * Draws a circular radar chart of skill values under a header progress bar, and animates the
 * change from one data set to the next. setData stores the new model, computes per-skill
 * differences against the previous one and, when any difference is nonzero, keeps showing the old
 * progress and schedules startAnimation after 500 ms. onDraw recomputes the geometry from the
 * measured size on every pass, then draws header, axes with labels, data polygon and center in
 * that order, so later layers paint over earlier ones. The animators only write the public fields
 * changeAlpha, scale, translateY, progressScale and progress and request a redraw, while the draw
 * methods read those fields. onDetachedFromWindow cancels the running animation and jumps progress
 * to its final value.
 */
package com.bytedance.eai.study.widget.radar

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.getRes
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.guix.FontManager
import com.bytedance.eai.guix.FontType
import com.renrazo.campai.R
import com.ss.android.common.animation.BounceTimeInterpolator
import kotlin.math.cos
import kotlin.math.sin

class RadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds the running animation so that a later startAnimation call or a detach can cancel it
     * before anything new starts.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Start and end values for progressUpdateAnim, taken in setData from the previous and the new
     * model.
     */
    private var oldProgress: Int = 0
    private var newProgress: Int = 0
    /**
     * Alpha from 0 to 255 applied to the change badges, written by the fadeIn and fadeOut
     * animators.
     */
    var changeAlpha = 0
    /**
     * Upward shift in pixels of the change badges, animated from 0 to 30dp.
     */
    var translateY = 0
    /**
     * Value shown in the header handle; while an animation is pending it still holds the previous
     * model's progress.
     */
    var progress = 0

    private var centerX = 0f
    private var centerY = 0f
    /**
     * Radians between neighbouring axes, 2π divided by the skill count; with 5 skills it is about
     * 1.2566.
     */
    var angle = 0f
    private var radius = 0f

    private var data: RadarModel? = null

    /**
     * Fallback size used when the parent gives an AT_MOST or UNSPECIFIED measure spec.
     */
    private val maxSize = 100.toPx()
    /**
     * Vertical space above the circle reserved for the header, so centerY is labelHeight plus
     * radius.
     */
    private val labelHeight = 44.toPxF()
    private val labelOffset = 14.toPxF()

    // 中心圆的半径
    private val iconRadius = 16.toPxF()

    private val outlinePaint = Paint()
    private val fillPaint = Paint()
    private val highlightPaint = Paint()
    private val textPaint = Paint()

    private val valueTextPaint = Paint()
    private val valueBackgroundPaint = Paint()

    private val dataPaint = Paint()
    private val badgePaint = Paint()
    private val progressTextPaint = Paint()

    /**
     * Skill value that reaches the outer circle; with radius 100 and iconRadius 16, a value of 500
     * gives 16 + 84 × 0.5 = 58.
     */
    private val maxValue = 1000f
    /**
     * Insertion-ordered map from skill name to difference, rebuilt on each setData; it stays empty
     * on the first call because there is no previous model to diff against.
     */
    private var skillChanges = LinkedHashMap<String, Int>()
    /**
     * Multiplied into the badge text size, padding and corner radius by addTransformAnim.
     */
    var scale = 1.0f
    var progressScale = 1.0f

    init {
        outlinePaint.color = ContextCompat.getColor(context, R.color.go)
        outlinePaint.isAntiAlias = true
        outlinePaint.strokeWidth = 1.toPxF()
        outlinePaint.style = Paint.Style.STROKE

        fillPaint.color = ContextCompat.getColor(context, R.color.go)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL

        highlightPaint.color = ContextCompat.getColor(context, R.color.gn)
        highlightPaint.isAntiAlias = true
        highlightPaint.style = Paint.Style.FILL

        textPaint.color = ContextCompat.getColor(context, R.color.qg)
        textPaint.textSize = 12.toPxF()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = FontManager.fontLoader.load(FontType.FONT_B_GB)

        valueBackgroundPaint.color = ContextCompat.getColor(context, R.color.qg)
        valueBackgroundPaint.isAntiAlias = true
        // Starts fully transparent so no badge is visible before the animation raises changeAlpha.
        valueBackgroundPaint.alpha = 0

        valueTextPaint.color = ContextCompat.getColor(context, R.color.ak)
        valueTextPaint.textSize = 12.toPxF()
        valueTextPaint.isAntiAlias = true
        valueTextPaint.textAlign = Paint.Align.CENTER
        valueTextPaint.typeface = FontManager.fontLoader.load(FontType.FONT_B_GB)
        valueTextPaint.alpha = 0

        dataPaint.color = ContextCompat.getColor(context, R.color.gw)
        dataPaint.isAntiAlias = true
        dataPaint.style = Paint.Style.FILL

        badgePaint.color = ContextCompat.getColor(context, R.color.gw)
        badgePaint.isAntiAlias = true
        badgePaint.style = Paint.Style.FILL

        progressTextPaint.color = ContextCompat.getColor(context, R.color.qg)
        progressTextPaint.isAntiAlias = true
        progressTextPaint.textAlign = Paint.Align.CENTER
        progressTextPaint.typeface = FontManager.fontLoader.load(FontType.FONT_B_GB)
    }

    fun setData(data: RadarModel) {
        // On the first call there is no previous model, so oldProgress is 0, diffSkills is not
        // called and changed stays false.
        oldProgress = this.data?.progress ?: 0
        newProgress = data.progress
        skillChanges.clear()
        this.data?.diffSkills(data)?.let { skillChanges.putAll(it) }
        var changed = false
        skillChanges.keys.forEach {
            val diff = skillChanges[it] ?: 0
            if (diff != 0) changed = true
        }

        // When a skill changed, the header keeps the previous progress until progressUpdateAnim
        // moves it to newProgress; otherwise it jumps straight to the new value.
        progress =
            if (changed) {
                this.data?.progress ?: 0
            } else data.progress

        this.data = data
        updateAngle()
        valueTextPaint.alpha = 0

        // 延迟 500ms 播放动画
        postInvalidate()
        // Calling setData again within 500 ms posts a second runnable; each one calls
        // startAnimation, which cancels the set started before it.
        if (changed) {
            // While the view is not attached, the runnable is queued and runs once it is attached.
            postDelayed(object : Runnable {
                override fun run() {
                    startAnimation()
                }
            }, 500L)
        }
    }

    private fun updateAngle() {
        data?.let {
            angle = (2 * Math.PI / it.skillUserInfo.size).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureSize(widthMeasureSpec),
            measureSize(heightMeasureSpec)
        )
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps it at maxSize, and UNSPECIFIED uses maxSize; with
     * AT_MOST 300px and maxSize 200px the result is 200.
     */
    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> {
                size
            }
            MeasureSpec.AT_MOST -> {
                Math.min(maxSize, size)
            }
            else -> {
                maxSize
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The circle's diameter is the height left after the header and the bottom offset, so the
        // circle ends labelOffset above the bottom; with height 400, labelHeight 88 and
        // labelOffset 28, radius is 142 and centerY 230. Width plays no part here.
        radius = (measuredHeight - labelOffset - labelHeight) / 2
        centerX = measuredWidth / 2f
        centerY = labelHeight + radius

        drawHeader(canvas)
        drawSkills(canvas)
        drawDataPolygon(canvas)
        drawCenter(canvas)
    }

    private fun drawSkills(canvas: Canvas?) {
        // Filled disc first, then its outline drawn on top of it.
        canvas?.drawOval(centerX - radius, centerY - radius, centerX + radius, centerY + radius, fillPaint)
        canvas?.drawOval(centerX - radius, centerY - radius, centerX + radius, centerY + radius, outlinePaint)

        val path = Path()
        // Axis i points angle × i radians clockwise from three o'clock, because canvas y grows
        // downward; axis 0 points right.
        data?.skillUserInfo?.keys?.forEachIndexed { i, v ->
            path.reset()
            path.moveTo(centerX, centerY)
            val x = (centerX + radius * cos((angle * i).toDouble())).toFloat()
            val y = (centerY + radius * sin((angle * i).toDouble())).toFloat()
            path.lineTo(x, y)
            canvas?.drawPath(path, outlinePaint)
            // Labels sit 16dp beyond the circle along their axis.
            val textX = (centerX + (radius + 16.toPx()) * cos((angle * i).toDouble())).toFloat()
            val textY = (centerY + (radius + 16.toPx()) * sin((angle * i).toDouble())).toFloat()

            textPaint.textSize = 12.toPxF()
            val bounds = Rect()
            textPaint.getTextBounds(v, 0, v.length, bounds)

            // Moves the baseline so the glyph bounds are centered vertically on textY; with top −9
            // and bottom 3, the baseline lands 3px below textY.
            val adjustY = textY + (bounds.bottom - bounds.top) / 2 - bounds.bottom
            canvas?.drawText(v, textX, adjustY, textPaint)

            // draw skill change value
            if (data?.status == RadarStatus.UNLOCKED && skillChanges.containsKey(v) && skillChanges[v] != 0) {
                // Positive values get a "+" prefix; negative values already carry their minus
                // sign.
                val value = "${if (skillChanges[v]!! > 0) "+" else ""}${skillChanges[v]}"
                val valueBounds = Rect()
                valueTextPaint.textSize = 12.toPxF() * scale
                valueTextPaint.getTextBounds(value, 0, value.length, valueBounds)

                val width = valueBounds.width()
                val height = valueBounds.height()
                val paddingH = 5.toPx() * scale
                val paddingV = 2.toPx() * scale

                // The badge sits 4dp to the right of the label, or to the left for axes strictly
                // between π/2 and 3π/2; with 6 skills, axis 3 at π goes left and axis 0 goes
                // right.
                var drawX =
                    textX + bounds.width() / 2 + width / 2 + paddingH + 4.toPx() * scale
                if (angle * i > Math.PI / 2 && angle * i < Math.PI / 2 * 3) {
                    drawX =
                        textX - bounds.width() / 2 - width / 2 - paddingH - 4.toPx() * scale
                }

                val drawY = adjustY - translateY

                valueTextPaint.color = if (skillChanges[v]!! > 0) {
                    getRes().getColor(R.color.ak)
                } else {
                    getRes().getColor(R.color.h)
                }

                valueTextPaint.alpha = changeAlpha
                valueBackgroundPaint.alpha = changeAlpha

                // Pill-shaped background spanning the text height plus paddingV, with corners
                // scaled along with the text.
                canvas?.drawRoundRect(
                    drawX - width / 2 - paddingH,
                    drawY - height - paddingV,
                    drawX + width / 2 + paddingH,
                    drawY + paddingV,
                    9.toPxF() * scale,
                    9.toPxF() * scale,
                    valueBackgroundPaint
                )
                canvas?.drawText(
                    value,
                    drawX,
                    drawY,
                    valueTextPaint
                )
            }
        }

        // label between the last and the first axis
        if (data?.footerLeftText.isNullOrEmpty()) {
            return
        }

        // The footer text is drawn at three fifths of the radius on the bisector of the last axis
        // and axis 0, at angle −angle/2, above and right of the center.
        if (data?.status == RadarStatus.UNLOCKED) {
            val textX =
                (centerX + radius / 5 * 3 * cos(-angle / 2.0)).toFloat()
            val textY =
                (centerY + radius / 5 * 3 * sin(-angle / 2.0)).toFloat()
            val text = data?.footerLeftText ?: ""
            drawCenteredText(text, textX, textY, canvas, textPaint)
        }
    }

    private fun drawCenter(canvas: Canvas?) {
        // An unlocked chart gets a filled disc with centerText; any other status draws the
        // drawable within the same bounds instead.
        if (data?.status == RadarStatus.UNLOCKED) {
            canvas?.drawOval(
                centerX - iconRadius,
                centerY - iconRadius,
                centerX + iconRadius,
                centerY + iconRadius,
                highlightPaint
            )
            // draw centerText
            val text = data?.centerText ?: ""
            drawCenteredText(text, centerX, centerY, canvas, textPaint)
            return
        }
        val img = ContextCompat.getDrawable(context, R.drawable.sg)
        img?.setBounds(
            (centerX - iconRadius).toInt(),
            (centerY - iconRadius).toInt(),
            (centerX + iconRadius).toInt(),
            (centerY + iconRadius).toInt()
        )
        if (canvas != null && img != null) {
            img.draw(canvas)
        }
    }

    /**
     * Sets textAlign and typeface on the passed paint, and these changes remain on that paint for
     * later draws.
     */
    private fun drawCenteredText(text: String, x: Float, y: Float, canvas: Canvas?, paint: Paint) {
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = FontManager.fontLoader.load(FontType.FONT_B_GB)
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas?.drawText(
            text,
            x,
            centerTextY(bounds, y),
            paint
        )
    }

    /**
     * Same baseline formula as adjustY in drawSkills, centering the glyph bounds on y.
     */
    private fun centerTextY(bounds: Rect, y: Float) =
        y + ((bounds.bottom - bounds.top) / 2 - bounds.bottom)

    private fun drawDataPolygon(canvas: Canvas?) {
        // The polygon is skipped only for LOCKED; every other status draws it.
        if (data?.status == RadarStatus.LOCKED) {
            return
        }

        dataPaint.style = Paint.Style.FILL
        dataPaint.alpha = 255

        val path = Path()
        data?.skillUserInfo?.keys?.forEachIndexed { i, v ->
            val value = data?.skillUserInfo?.get(v) ?: 0
            // Maps values from 0 to maxValue onto the range from iconRadius to radius; values
            // above maxValue reach past the circle.
            val r = iconRadius + (radius - iconRadius) * (value / maxValue)
            val x = (centerX + r * cos((angle * i).toDouble())).toFloat()
            val y = (centerY + r * sin((angle * i).toDouble())).toFloat()

            // Axis 0 has angle 0, so its y equals centerY and moving to (x, centerY) starts the
            // path at the first vertex.
            if (i == 0) {
                path.moveTo(x, centerY)
            } else {
                path.lineTo(x, y)
            }
            // 辅助点
            canvas?.drawCircle(x, y, 3.toPxF(), dataPaint)
        }
        path.close()
        dataPaint.style = Paint.Style.FILL
        // Translucent fill first at alpha 76, about 30% of 255, then a 2dp opaque stroke over the
        // same path.
        dataPaint.alpha = 76
        canvas?.drawPath(path, dataPaint)
        dataPaint.alpha = 255
        dataPaint.style = Paint.Style.STROKE
        dataPaint.strokeWidth = 2.toPxF()
        canvas?.drawPath(path, dataPaint)
    }

    private fun drawHeader(canvas: Canvas?) {
        // Without data, no header is drawn.
        val data = this.data ?: return

        if (data.status == RadarStatus.LOCKED) {
            // A locked chart shows only lockedText, 8dp from the top.
            drawCenteredText(data.lockedText, measuredWidth / 2f, 8.toPxF(), canvas, textPaint)
            return
        }

        // A nonpositive maximum would make progressRatio invalid, so the bar is skipped.
        if (data.maxProgress <= 0) {
            return
        }

        badgePaint.color = ContextCompat.getColor(context, R.color.gi)
        // Track bar from 5dp to 9dp high, plus a 25dp right cap drawn in the same color.
        canvas?.drawRect(5.toPxF(), 5.toPxF(), measuredWidth - 5.toPxF(), 9.toPxF(), badgePaint)
        canvas?.drawRoundRect(
            measuredWidth - 25.toPxF(),
            0f,
            measuredWidth.toFloat(),
            14.toPxF(),
            9.toPxF(),
            9.toPxF(),
            badgePaint
        )

        badgePaint.color = ContextCompat.getColor(context, R.color.gm)
        progressTextPaint.textSize = 12.toPxF() * progressScale
        val progressValueText = progress.toString()
        val bounds = Rect()
        progressTextPaint.getTextBounds(progressValueText, 0, progressValueText.length, bounds)
        val progressWidth = bounds.width()
        val handleOffset = 5.toPx() * progressScale
        // Distance the handle center can travel between the two 25dp caps, excluding the handle's
        // own width; at density 1, with width 300, text width 20 and handleOffset 5, it is 220,
        // and a ratio of 0.5 puts progressX at 25 + 10 + 5 + 110 = 150.
        val progressMaxWidth = measuredWidth - 50.toPxF() - progressWidth - handleOffset * 2
        val progressRatio = progress * 1f / data.maxProgress
        val halfWidth = (progressWidth / 2).toFloat()

        val progressX = 25.toPxF() + halfWidth + handleOffset + progressRatio * progressMaxWidth
        val progressY = centerTextY(bounds, 7.toPxF())

        canvas?.drawRect(
            5.toPxF(),
            5.toPxF(),
            progressX,
            9.toPxF(), badgePaint
        )

        // Shrinks the handle toward its 7dp center line; at progressScale 0.8 each edge moves in
        // by 1.4dp.
        val progressOffset = (14.toPxF() * (1 - progressScale)) / 2
        canvas?.drawRoundRect(
            progressX - halfWidth - handleOffset,
            progressOffset,
            halfWidth + progressX + handleOffset,
            14.toPxF() - progressOffset,
            9.toPxF() * progressScale,
            9.toPxF() * progressScale,
            badgePaint
        )

        progressTextPaint.color = ContextCompat.getColor(context, R.color.ak)
        canvas?.drawText(progressValueText, progressX, progressY, progressTextPaint)

        // The left cap is drawn after the handle, in the progress color.
        canvas?.drawRoundRect(
            0f,
            0f,
            25.toPxF(),
            14.toPxF(),
            9.toPxF(),
            9.toPxF(),
            badgePaint
        )

        // Footer texts are centered at 12.5dp from each edge, the middle of each 25dp cap.
        progressTextPaint.textSize = 10.toPxF()
        progressTextPaint.color = ContextCompat.getColor(context, R.color.qg)
        drawCenteredText(
            data.footerLeftText ?: "",
            12.5.toPxF(),
            7.toPxF(), canvas, progressTextPaint
        )
        drawCenteredText(
            data.footerRightText ?: "",
            (measuredWidth - 12.5.toPxF()),
            7.toPxF(), canvas, progressTextPaint
        )
    }

    /**
     * Resets the animated fields so a restarted run begins from hidden, unscaled badges. Inside
     * drawTextAnim, each child's delay counts from the group's start: scale 0 to 400 ms, fade-out
     * 250 to 400, lift 250 to 550, progress 250 to 430, handle shrink 250 to 340, then handle
     * regrow 340 to 430.
     */
    fun startAnimation(){
        animatorSet?.cancel()

        changeAlpha = 0
        scale = 1.0f
        translateY = 0

        // 分值变化文案渐显动画
        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
        fadeIn.duration = 200
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.addUpdateListener {
            changeAlpha = ((it.animatedValue as Float) * 255).toInt()
            postInvalidate()
        }
        // 分值变化文案渐隐动画
        val fadeOut = ValueAnimator.ofFloat(1f, 0f)
        fadeOut.duration = 150
        fadeOut.startDelay = 250
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.addUpdateListener {
            changeAlpha = ((it.animatedValue as Float) * 255).toInt()
            postInvalidate()
        }

        // 分值变化文案缩放动画
        val addTransformAnim = ValueAnimator.ofFloat(1f, 1.08f, 1.15f, 1f)
        addTransformAnim.duration = 400
        addTransformAnim.interpolator = LinearInterpolator()
        addTransformAnim.addUpdateListener {
            scale = it.animatedValue as Float
            postInvalidate()
        }

        // Lift distance of 30dp converted to pixels.
        val translateAnim = ValueAnimator.ofInt(0, 30.toPx())
        translateAnim.duration = 300
        translateAnim.startDelay = 250
        translateAnim.interpolator = LinearInterpolator()
        translateAnim.addUpdateListener {
            translateY = it.animatedValue as Int
            postInvalidate()
        }

        // 模拟加量动画，加量手柄
        val progressHandleAnimByZoomOut = ValueAnimator.ofFloat(1f, 0.8f)
        progressHandleAnimByZoomOut.duration = 90
        progressHandleAnimByZoomOut.startDelay = 250
        progressHandleAnimByZoomOut.interpolator = LinearInterpolator()
        progressHandleAnimByZoomOut.addUpdateListener {
            progressScale = it.animatedValue as Float
            postInvalidate()
        }

        // 模拟加量动画配套动画，加量手柄
        val progressHandleAnimByZoomIn = ValueAnimator.ofFloat(0.8f, 1.0f)
        progressHandleAnimByZoomIn.duration = 90
        progressHandleAnimByZoomIn.startDelay = 340
        progressHandleAnimByZoomIn.interpolator = BounceTimeInterpolator(3.203f)
        progressHandleAnimByZoomIn.addUpdateListener {
            progressScale = it.animatedValue as Float
            postInvalidate()
        }

        // 更新进度条
        val progressUpdateAnim = ValueAnimator.ofInt(oldProgress, newProgress)
        progressUpdateAnim.duration = 180
        progressUpdateAnim.startDelay = 250
        progressUpdateAnim.interpolator = LinearInterpolator()
        progressUpdateAnim.addUpdateListener {
            progress = it.animatedValue as Int
            postInvalidate()
        }

        val drawTextAnim = AnimatorSet()
        drawTextAnim.startDelay = 2000

        drawTextAnim.playTogether(
            fadeOut,
            addTransformAnim,
            translateAnim,
            progressHandleAnimByZoomOut,
            progressHandleAnimByZoomIn,
            progressUpdateAnim
        )

        // fadeIn plays first, and drawTextAnim begins only after it ends.
        animatorSet = AnimatorSet().apply { play(drawTextAnim).after(fadeIn) }.also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        // Jumps progress to the final value so the header does not stay frozen at an intermediate
        // value after the animation is cancelled.
        progress = newProgress
    }
}
