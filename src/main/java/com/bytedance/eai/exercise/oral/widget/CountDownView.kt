/*
 * Draws a ring that empties counterclockwise from the top as a countdown runs. drawCustomProgress
 * resets the angle to a full circle. A coroutine from getViewScope then lowers sweepAngle in 10 ms
 * steps and posts a redraw after each step, and onDraw reads sweepAngle to size the arc. The
 * listener gets onCountDownStart before the first step and onCountDownFinished once the angle
 * reaches zero; cancelCountDown stops the job, so the finish callback is skipped.
 */
package com.bytedance.eai.exercise.oral.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.utils.getViewScope
import com.renrazo.campai.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var countDownListener: CountDownListener? = null

    fun setCountDownListener(countDownListener: CountDownListener) {
        this.countDownListener = countDownListener
    }


    // 绘制圆环的画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 40.toPxF(context) // 圆环半径
    private val arcRect = RectF() // 圆环路径

    // 逆向绘制圆环的扫过角度
    private var sweepAngle = 360f

    init {
        paint.color = ContextCompat.getColor(context, R.color.h3) // 设置圆环颜色
        paint.style = Paint.Style.STROKE // 设置为描边
        paint.strokeWidth = 4.toPxF(context) // 设置圆环宽度
        paint.strokeCap = Paint.Cap.ROUND // 设置线帽为圆角
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 设置圆环的位置
        val centerX = width / 2f
        val centerY = height / 2f
        // Pulls the arc path in by half the stroke width so the stroke's outer edge sits exactly
        // at radius from the center; with radius 40 and stroke 4 the path lies at 38 and the
        // stroke covers 36 to 40.
        val delta = (radius - (paint.strokeWidth / 2f))
        arcRect.set(
            centerX - delta,
            centerY - delta,
            centerX + delta,
            centerY + delta
        )

        // 绘制圆环
        canvas?.drawArc(
            arcRect, -90f, -sweepAngle, false,paint
        )
    }

    private var countDownJob: Job? = null

    fun drawCustomProgress(durationMillis: Long) {
        // This resets sweepAngle to 360 first, so the local progress below always starts from a
        // full ring.
        cancelCountDown()

        var calculateProgress: Float = sweepAngle
        // Degrees removed per 10 ms tick: for 3000 ms this is 360 / 3000 * 10 = 1.2 degrees, about
        // 300 ticks; a zero duration gives an infinite step, so the first tick ends the countdown.
        val speed = 360f / durationMillis * 10
        countDownJob = getViewScope().launch {
            if (calculateProgress > 0) {
                countDownListener?.onCountDownStart()
                delay(10)

                // 开始动画，角度从 360 度到 0 度
                do {
                    calculateProgress -= speed

                    // 更新角度并重绘
                    sweepAngle = max(0f, calculateProgress)
                    Logger2.debug("RecordView", "sweepAngle: " + sweepAngle)
                    Logger2.debug("RecordView", "calculateProgress: " + calculateProgress)
                    postInvalidate()
                    if (calculateProgress <= 0) break
                    delay(10)
                } while (true)
            }
            // This is reached only when the loop ran down to zero; a cancelled job stops at a
            // delay and never gets here.
            if (calculateProgress <= 0) {
                countDownListener?.onCountDownFinished()
            }
        }
    }

    fun cancelCountDown() {
        sweepAngle = 360f
        countDownJob?.cancel()
        countDownJob = null
    }
}
