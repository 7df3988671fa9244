/*
 * Shows an arena start panel, inflated from R.layout.b0, from a
 * RespOfGetKnowledgeRaceStartPageInfo. bindStartPage styles the LoadingButton R.id.ge and fills
 * the rank entry. When taskStatus is 1, it also runs a CountDownTimer that rewrites the label
 * R.id.agy each minute until close. When the timer finishes it sets countDownEnd and restyles the
 * button, and the click handler reads that flag to call startMatchStage with true (ended) or false
 * (start). bindStartPage and onDetachedFromWindow share the timer field, and both cancel it.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.guix.lottie.startAlphaAnim
import com.bytedance.eai.guix.widget.LoadingButton
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceStartPageInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class CountdownView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        @JvmStatic
        var redirect: ChangeQuickRedirect? = null
    }

    private var viewCache: HashMap<Int, View?>? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.b0, this, true)
    }

    /**
     * Holds at most one live timer, because each bind cancels the old one before replacing it.
     */
    private var timer: CountDownTimer? = null
    var countDownEnd = false

    fun bindStartPage(arenaStartPageInfo: RespOfGetKnowledgeRaceStartPageInfo, animate: Boolean, startMatchStage: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(arenaStartPageInfo, (if (animate) 1 else 0).toByte(), startMatchStage), this, redirect, false, 11208).isSupported) {
            return
        }
        countDownEnd = false
        // The old timer is cancelled first so that a timer from an earlier bind cannot later
        // overwrite the label or set countDownEnd for the new data.
        timer?.cancel()
        if (arenaStartPageInfo.taskStatus == 1) {
            findCachedView<LoadingButton>(R.id.ge)?.setBackgroundResource(R.drawable.f7)
            findCachedView<TextView>(R.id.agy)?.visibility = VISIBLE
            // Seconds left, given the * 1000 below: closeTime 7325 and serverTime 3600 give 3725,
            // which is shown as 01时02分.
            val countDown = (arenaStartPageInfo.closeTime - arenaStartPageInfo.serverTime)
            findCachedView<TextView>(R.id.agy)?.text = formatCountdown(countDown)
            findCachedView<TextView>(R.id.agy)?.visibility = VISIBLE
            // The interval is DateUtils.MINUTE_IN_MILLIS, 60000 ms, which suits a label that shows
            // only hours and minutes.
            timer = object : CountDownTimer(countDown * 1000, DateUtils.MINUTE_IN_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    if (PatchProxy.proxy(arrayOf(millisUntilFinished), this, redirect, false, 11202).isSupported) {
                        return
                    }
                    // The value is truncated to whole seconds, and once fewer than 60 remain,
                    // formatCountdown yields an empty label.
                    findCachedView<TextView>(R.id.agy)?.text = formatCountdown(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    if (PatchProxy.proxy(arrayOf(), this, redirect, false, 11201).isSupported) {
                        return
                    }
                    countDownEnd = true
                    findCachedView<TextView>(R.id.agy)?.visibility = INVISIBLE
                    findCachedView<LoadingButton>(R.id.ge)?.setBtnText("竞技任务已结束")
                    findCachedView<LoadingButton>(R.id.ge)?.setBackgroundResource(R.drawable.al)
                }

            }
            timer?.start()
        } else {
            findCachedView<TextView>(R.id.agy)?.visibility = INVISIBLE
            findCachedView<LoadingButton>(R.id.ge)?.setBackgroundResource(R.drawable.al)
        }
        val startButton = arenaStartPageInfo.startButton
        findCachedView<LoadingButton>(R.id.ge)?.setBtnText(startButton?.text ?: "开始竞技")
        findCachedView<LoadingButton>(R.id.ge)?.setOnClickListener(object : ThrottledClickListener() {

            override fun onThrottledClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, redirect, false, 11203).isSupported) {
                    return
                }
                // Expiry is checked before taskStatus, so a page bound as open still reports ended
                // once its countdown has run out.
                if (countDownEnd) {
                    ToastUtils.showToast(context, "竞技任务已结束")
                    startMatchStage(true)
                    return
                }
                if (arenaStartPageInfo.taskStatus != 1) {
                    // Prefers the server's toast text and falls back to the ended message; both
                    // ended paths pass true.
                    ToastUtils.showToast(context, startButton?.toast ?: "竞技任务已结束")
                    startMatchStage(true)
                    return
                }
                startMatchStage(false)
            }
        })
        findCachedView<ArenaRankEntryView>(R.id.d8)?.setData(arenaStartPageInfo)
        // Without animation the views jump straight to their final look: full alpha, and the
        // Lottie at progress 1.0, its last frame.
        if (animate) {
            findCachedView<LottieAnimationView>(R.id.zt)?.playAnimation()
            findCachedView<ArenaRankEntryView>(R.id.d8)?.let { it.startAlphaAnim(0f, 1f, 200L, BezierInterpolator.easeInOutSoft) }
            findCachedView<LoadingButton>(R.id.ge)?.let { it.startAlphaAnim(0f, 1f, 200L, BezierInterpolator.easeInOutSoft) }
        } else {
            findCachedView<ArenaRankEntryView>(R.id.d8)?.alpha = 1f
            findCachedView<LoadingButton>(R.id.ge)?.alpha = 1f
            findCachedView<LottieAnimationView>(R.id.zt)?.progress = 1.0f
        }
    }

    fun setButtonLoading(loading: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (loading) 1 else 0).toByte()), this, redirect, false, 11204).isSupported) {
            return
        }
        if (loading) {
            findCachedView<LoadingButton>(R.id.ge)?.startLoading()
        } else {
            findCachedView<LoadingButton>(R.id.ge)?.stopLoading()
        }
    }

    /**
     * Keeps whole hours and leftover minutes and drops the seconds. For example, 3725 gives hours
     * 1 and minutes 2, so the prefix plus 01时02分; 600 gives 10分 with no hour part. Anything under
     * 60, zero or negative gives an empty string.
     */
    fun formatCountdown(seconds: Long): String {
        val result = PatchProxy.proxy(arrayOf<Any>(seconds), this, redirect, false, 11207)
        if (result.isSupported) {
            return result.result as String
        }
        if (seconds <= 0) {
            return ""
        }
        val builder = StringBuffer()
        builder.append("距离竞技场关闭还剩：")
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        if (hours == 0L && minutes == 0L) {
            return ""
        }
        if (hours > 0) {
            builder.append("${if (hours < 10) "0" else ""}${hours}时")
        }
        builder.append("${if (minutes < 10) "0" else ""}${minutes}分")
        return builder.toString()
    }

    /**
     * Stops the timer so that it no longer ticks or touches child views once the view is detached.
     */
    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 11209).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        timer?.cancel()
    }


    /**
     * Returns the view cached for res, calling findViewById on a miss and creating viewCache on
     * first use. A stored null still counts as a miss, so absent ids are searched again on every
     * call. The cast to T is unchecked, so a wrong type fails only where the result is used.
     */
    fun <T : View?> findCachedView(res: Int): T? {
        val result = PatchProxy.proxy(arrayOf<Any>(res), this, redirect, false, 11206)
        if (result.isSupported) {
            return result.result as T?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![res] as T?
        if (view == null) {
            view = findViewById<T>(res)
            viewCache!![res] = view
        }
        return view
    }
}
