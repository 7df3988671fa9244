/*
 * Draws a white rounded-rectangle border with a wider gradient band on top of it. The band's
 * length follows an integer progress from 0 to 100. startProgressAnimation runs a one-second
 * ValueAnimator whose listener stores each value in progress and calls invalidate. onDraw then
 * turns progress into one or two PathMeasure segments of the border path. progress is the only
 * state shared by the animator and the drawing, and it stays at 100 once a run ends; each method
 * first asks Robust's PatchProxy, and a supported result takes the place of the rest of its body.
 */
package com.renrazo.campai.course.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.doraemon.utility.DimenUtils
import com.ss.android.agilelogger.a_2

/**
 * 角圆色带进度动画线
 * 角圆色带的背景线 + 角圆色带进度线 ==> 合成动画线
 *
 */
class GradientAnimRoundSquare : View {

    private lateinit var backgroundPaint: Paint

    private var progress = 0
    /**
     * This must stay above the init block, because Kotlin runs initializers and init blocks in
     * source order and setupAnimator reads this animator.
     */
    private val animator = ValueAnimator.ofInt(0, 100)

    /**
     * gradientPaint is declared further down, so it is assigned only after this block has run;
     * only onDraw uses it.
     */
    init {
        setupAnimator()
        backgroundPaint = Paint()
        backgroundPaint.run {
            color = parseColor("#ffffffff")
            strokeWidth = DimenUtils.dpToPxF(4)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                15537
            ).isSupported
        ) {
            return
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {

        if (PatchProxy.proxy(
                arrayOf(canvas),
                this,
                changeQuickRedirect,
                false,
                15538
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()

        // 进度渐变色带线条样式
        gradientPaint.run {
            color = parseColor("#ffffffff")
            strokeWidth = DimenUtils.dpToPxF(8)
            isAntiAlias = true
            style = Paint.Style.STROKE
            // The shader is rebuilt on each draw because the gradient spans the current width,
            // from x 0 to x w, and CLAMP holds the end colours past that range.
            shader = LinearGradient(
                0f,
                0f,
                w,
                0f,
                parseColor("#ffff8e0d"),
                parseColor("#ffff5005"),
                Shader.TileMode.CLAMP
            )
        }

        // The 4dp inset is half of the 8dp band stroke, so that stroke, centred on the path, stays
        // inside the view; sharing this rectangle and the 42dp radius keeps the band lying on the
        // white border.
        val rectF =
            RectF(DimenUtils.dpToPxF(4), DimenUtils.dpToPxF(4), w - DimenUtils.dpToPxF(4), h - DimenUtils.dpToPxF(4))
        // 画白色边框矩形
        canvas.drawRoundRect(rectF, DimenUtils.dpToPxF(42), DimenUtils.dpToPxF(42), backgroundPaint)

        rectF.set(DimenUtils.dpToPxF(4), DimenUtils.dpToPxF(4), w - DimenUtils.dpToPxF(4), h - DimenUtils.dpToPxF(4))
        val oriPath = Path()
        oriPath.addRoundRect(rectF, DimenUtils.dpToPxF(42), DimenUtils.dpToPxF(42), Path.Direction.CW)

        val dstPath = Path()
        val measure = PathMeasure(oriPath, false)
        // 进度线从路径 32% 处起画，长度随进度增长，超出终点后从路径起点接续
        val pathOffset = measure.length * (progress.toFloat() / 100)
        val pathLength = measure.length * 0.32f

        a_2.a("GradientAnimRoundSquare", "pathOffset:$pathOffset progress:$progress")
        var drawSegmentSucceed: Boolean
        // With a perimeter L of 1000, progress 50 gives pathOffset 500 and pathLength 320, and
        // since 820 is below 1000 one segment 320..820 is drawn; progress 80 gives 1120, so the
        // else branch draws 320..1000 and then 0..120, and progress 100 covers the whole loop.
        if (pathOffset + pathLength < measure.length) {
            drawSegmentSucceed =
                measure.getSegment(pathLength, pathOffset + pathLength, dstPath, true)
            // getSegment returns false for a zero-length range, so at progress 0, with range
            // 320..320, nothing is drawn.
            if (drawSegmentSucceed) {
                canvas.drawPath(dstPath, gradientPaint)
            }
        } else {
            drawSegmentSucceed = measure.getSegment(pathLength, measure.length, dstPath, true)
            if (drawSegmentSucceed) {
                canvas.drawPath(dstPath, gradientPaint)
            }
            // startWithMoveTo is true, so this piece begins with a moveTo and is not joined to the
            // first piece by a line; at progress 68, where the sum equals L, its range is 0..0 and
            // the false result skips it.
            drawSegmentSucceed =
                measure.getSegment(0f, pathOffset + pathLength - measure.length, dstPath, true)
            if (drawSegmentSucceed) {
                canvas.drawPath(dstPath, gradientPaint)
            }
        }
    }

    private fun parseColor(color: String): Int {

        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(color),
            this,
            changeQuickRedirect,
            false,
            15540
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Drops "#" and the first alpha digit, parses the seven hex digits left and forces alpha
        // to 0xff, so every colour returned is opaque: "#ffff8e0d" parses to 0x0fff8e0d and
        // becomes 0xffff8e0d. The input needs "#" plus eight hex digits for the colour bits to
        // land in place.
        return color.substring(2).toInt(16) or 0xff000000.toInt()
    }

    // 渐变色带色值设置
    private val gradientPaint = Paint()

    private fun setupAnimator() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                15539
            ).isSupported
        ) {
            return
        }
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                if (PatchProxy.proxy(
                        arrayOf(valueAnimator),
                        this,
                        changeQuickRedirect,
                        false,
                        15532
                    ).isSupported
                ) {
                    return
                }
                progress = valueAnimator.animatedValue as Int
                invalidate()
            }
        })
        animator.duration = 1000
    }

    fun startProgressAnimation(restart: Boolean = false) {

        if (PatchProxy.proxy(
                arrayOf<Any>((if (restart) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15533
            ).isSupported
        ) {
            return
        }
        // A full band is kept unless restart is true, in which case the animator plays again from
        // 0; a call made while the animator runs is ignored, even with restart.
        if (!restart && progress == 100) {
            return
        }
        if (animator.isRunning) {
            return
        }
        animator.start()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
