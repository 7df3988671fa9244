/*
 * Shows a recording control whose children change with a RecordStatus. setStatus always calls
 * resetViews first, which hides every child, stops the Lottie animation and the countdown, and
 * restores the full 0 to 360 frame range; it then shows only the children for the target state.
 * Every child is found through getViewById, which caches findViewById results. enable and disable
 * toggle the wq image, this view's enabled flag and its alpha, and runIfEnabled runs a block only
 * while that flag is set.
 */
package com.bytedance.eai.exercise.oral.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renrazo.campai.R
import java.util.HashMap

/**
 * 录音控制按钮
 */
class RecordView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a view id to its found child; it is created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Passed to the countdown's drawCustomProgress on entering RECORD, so it must be set before
     * setStatus(RECORD) to take effect.
     */
    var recordTime: Long = 0
    companion object {
        /**
         * Frame bounds for RECORD: the first pass plays 120 to 360, and each repeat plays 180 to
         * 360.
         */
        const val RECORD_FIRST_FRAME = 120
        const val RECORD_LAST_FRAME = 180
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dx, this, true)
    }

    fun setStatus(targetStatus: RecordStatus) {
        // Resetting first also removes a RECORD animator listener, so it cannot keep moving the
        // min frame in a later state.
        resetViews() // reset views
        when (targetStatus) {
            RecordStatus.DEFAULT -> {
                (getViewById(R.id.xy) as LottieAnimationView).visibility = View.VISIBLE
                // DEFAULT loops frames 0 to 119 without end, below the RECORD range.
                startLoopAnimation()
            }
            RecordStatus.RECORD -> {
                (getViewById(R.id.xy) as LottieAnimationView).visibility = View.VISIBLE
                (getViewById(R.id.o6) as CountDownView).visibility = View.VISIBLE
                // The animation starts before the countdown draws, so both show together.
                startRecordAnimation()
                (getViewById(R.id.o6) as CountDownView)
                        .drawCustomProgress(recordTime)
            }
            RecordStatus.UPLOAD -> {
                (getViewById(R.id.a49) as ProgressBar).visibility = View.VISIBLE
            }
            RecordStatus.UPLOADED -> {
                // The `!!` throws if no sb child is in the layout.
                getViewById(R.id.sb)!!.visibility = View.VISIBLE
            }
            RecordStatus.REREAD -> {
                (getViewById(R.id.wr) as ImageView).visibility = View.VISIBLE
            }
        }
    }

    fun disable() {
        (getViewById(R.id.wq) as ImageView).isEnabled = false
        // The wq image and this view are disabled. The alpha dims the whole control.
        isEnabled = false
        // Dims the whole control while disabled; enable restores it to 1.
        alpha = 0.4f
    }

    fun enable() {
        (getViewById(R.id.wq) as ImageView).isEnabled = true
        isEnabled = true
        alpha = 1f
    }

    /**
     * 重置 views
     */
    private fun resetViews() {
        (getViewById(R.id.xy) as LottieAnimationView).removeAllAnimatorListeners()
        (getViewById(R.id.xy) as LottieAnimationView).cancelAnimation()
        (getViewById(R.id.xy) as LottieAnimationView).setMinAndMaxFrame(0, 360)

        (getViewById(R.id.wr) as ImageView).visibility = View.INVISIBLE

        (getViewById(R.id.a49) as ProgressBar).visibility = View.INVISIBLE

        (getViewById(R.id.xy) as LottieAnimationView).visibility = View.INVISIBLE
        (getViewById(R.id.o6) as CountDownView).visibility = View.INVISIBLE
        (getViewById(R.id.o6) as CountDownView).cancelCountDown()

        getViewById(R.id.sb)!!.visibility = View.INVISIBLE

    }

    /**
     * 开始循环动画
     */
    private fun startLoopAnimation() {
        (getViewById(R.id.xy) as LottieAnimationView)
                .setMaxFrame(119)
        (getViewById(R.id.xy) as LottieAnimationView)
                .repeatMode = LottieDrawable.RESTART
        (getViewById(R.id.xy) as LottieAnimationView)
                .repeatCount = LottieDrawable.INFINITE
        (getViewById(R.id.xy) as LottieAnimationView).playAnimation()
    }

    /**
     * Loops the Lottie view with a listener that moves its start frame. onAnimationStart sets it
     * to 120. onAnimationRepeat sets it to 180, so the intro part plays only once.
     */
    private fun startRecordAnimation() {
        (getViewById(R.id.xy) as LottieAnimationView).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                (getViewById(R.id.xy) as LottieAnimationView).setMinFrame(RECORD_LAST_FRAME)
            }

            override fun onAnimationEnd(animation: Animator?) {
                // nothing to do
            }

            override fun onAnimationCancel(animation: Animator?) {
                // nothing to do
            }

            override fun onAnimationStart(animation: Animator?) {
                (getViewById(R.id.xy) as LottieAnimationView).setMinFrame(RECORD_FIRST_FRAME)
            }
        })
        (getViewById(R.id.xy) as LottieAnimationView)
                .repeatMode = LottieDrawable.RESTART
        (getViewById(R.id.xy) as LottieAnimationView)
                .repeatCount = LottieDrawable.INFINITE
        (getViewById(R.id.xy) as LottieAnimationView).playAnimation()
    }

    /**
     * Only the countdown's finish is forwarded, as onCompleted; its start is ignored.
     */
    fun setCountDownListener(countDownListener: PlaybackListener) {
        (getViewById(R.id.o6) as CountDownView).setCountDownListener(object : CountDownListener { override fun onCountDownStart() {}; override fun onCountDownFinished() = countDownListener.onCompleted() })
    }

    fun runIfEnabled(block: RecordView.() -> Unit) {
        // The block runs only while disable has not switched this view off.
        if(isEnabled) block()
    }

    fun getViewById(id: Int): View? {
        if(viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache?.get(id)
        // A lookup that found nothing is stored as null, so it is searched again on every call.
        if(view == null) {
            view = this.findViewById(id)
            viewCache?.set(id, view)
        }
        return view
    }
}
