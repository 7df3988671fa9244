/*
 * Hosts an inflated keyboard panel whose bottom section slides vertically in and out through
 * suspend functions. The callbacks for keys and for the two image buttons are replaceable
 * properties. The key callback is handed on to the draw view each time it is set. Every slide and
 * every height query first suspends until the view in question has a size, so callers can use them
 * right after creating the layout.
 */
package com.bytedance.eai.exercise.pen

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class FloatKeyboardLayout(context: Context) : FrameLayout(context) {

    var keyboardListener: (String) -> Unit = DefaultKeyboardListener
        set(value) {
            field = value
            keyboardDrawView.clickListener = field
        }

    var clickRevertListener: () -> Unit = DefaultClickRevertAction

    var clickHideListener: () -> Unit = DefaultClickHideAction

    private val bottomLayout: ConstraintLayout
    private val keyboardDrawView: FloatKeyboardDrawView

    init {
        LayoutInflater.from(context).inflate(R.layout.ef, this, true)

        bottomLayout = findViewById(R.id.my)
        keyboardDrawView = findViewById(R.id.sk)

        // The lambdas read the properties when clicked, so listeners assigned later take effect
        // without rebinding.
        findViewById<ImageView>(R.id.wu).setOnClickListener { clickRevertListener() }
        findViewById<ImageView>(R.id.w7).setOnClickListener { clickHideListener() }

        // 设置空的点击事件，拦截点击，避免穿透到下层！
        bottomLayout.setOnClickListener(EmptyClickListener)
    }

    suspend fun slideIn(duration: Long) {
        // The animator has no completion callback, so waiting the same duration makes the call
        // return about when the slide ends.
        createSlideAnimator(duration).start()
        delay(duration)
    }

    suspend fun slideOut(duration: Long) {
        // Reversing a fresh animator plays it from 0 back to the full height, which moves the
        // bottom section down out of view.
        createSlideAnimator(duration).reverse()
        delay(duration)
    }

    suspend fun awaitBottomHeight(): Int {
        awaitLaidOut(this)

        return bottomLayout.height
    }

    // 等待View布局完毕后，创建从底部滑入的平移动画
    private suspend fun createSlideAnimator(duration: Long): ObjectAnimator {
        awaitLaidOut(bottomLayout)

        return ObjectAnimator().apply {
            target = bottomLayout
            propertyName = "translationY"
            // Starts one full section height below the resting spot. For example, a height of 300
            // animates translationY from 300 to 0.
            setFloatValues(bottomLayout.height.toFloat(), 0F)
            this.duration = duration
            interpolator = LinearInterpolator()
        }
    }

    /**
     * 等待view布局完成
     */
    private suspend fun awaitLaidOut(view: View) {
        // 如果说当前的View是布局过后的，那么直接返回！
        if (view.width > 0 && view.height > 0) {
            // A view that already has a size skips the post round trip.
            return
        }

        suspendCancellableCoroutine<Unit> {
            // 通过post在布局之后恢复协程
            view.post(ResumeRunnable(it))
        }
    }
}
