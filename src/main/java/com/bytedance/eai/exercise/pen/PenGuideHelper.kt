/*
 * Supplies default pen-exercise UI helpers to any class implementing this interface: a one-time
 * coin tip gated by a "PenGuide" preference flag, a temporary encourage animation, a
 * pen-connection guide dialog, a toast, a wrong-page sound and a result-tag-to-level mapping. The
 * suspend helpers each add a view to the given group, suspend, and then remove it, so callers
 * resume only after the overlay is gone.
 */
package com.bytedance.eai.exercise.pen

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.common.view.CoinsView
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.bytedance.eai.exercise.pen.wordspell.AnswerLevel
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

interface PenGuideHelper {

    /**
     * Defaults to true, so the tip shows until the flag has been stored as false.
     */
    private fun Context.shouldShowPenGuide(): Boolean {
        return SPUtils.getInstance(this, "PenGuide").getBoolean("needShow", true)
    }

    private fun Context.markPenGuideShown() {
        SPUtils.getInstance(this, "PenGuide").editor.putBoolean("needShow", false)
    }

    /**
     * Returns at once when the flag is false; otherwise the CoinsView is removed only after
     * showCoinLayouts returns, and only then is the flag cleared.
     */
    suspend fun showPenTipView(group: ViewGroup, params: ViewGroup.LayoutParams, coinCount: Int) {
        if (!group.context.shouldShowPenGuide()) {
            return
        }
        val coinsView = CoinsView(group.context)
        group.addView(coinsView, params)
        coinsView.showCoinLayouts(coinCount)
        group.removeView(coinsView)
        group.context.markPenGuideShown()
    }

    suspend fun showEncourageView(group: ViewGroup, params: ViewGroup.LayoutParams, tag: OralResultTag, answerLevel: Int) {
        val encourageView = CommonEncourageView(group.context)
        encourageView.clipChildren = false
        encourageView.translationX = 18.toPxF()
        encourageView.translationY = (-16).toPxF()
        // Both the view and the group stop clipping, so the 18 and -16 offsets (converted by
        // toPxF) can draw outside the view's bounds.
        group.clipChildren = false
        group.addView(encourageView, params)
        EncourageAnimator.showOralEncourage(encourageView, tag, answerLevel)
        // The view is removed after this fixed 1600 ms wait, however long the animation itself
        // runs.
        delay(1600L)//鼓励动画播放
        group.removeView(encourageView)
    }

    fun Context.showNeedPenWriteToast() {
        ToastUtils.showToast(this, "请在练习册上书写作答")
    }

    suspend fun showPenGuideDialogIfNeeded(context: Context) {
        if (TqlPenManager.isPenConnected()) return
        // Other contexts get no dialog. With a FragmentActivity, the caller suspends in
        // showAndWait.
        if (context is FragmentActivity) {
            PenGuideDialog().showAndWait(context.supportFragmentManager)
        }
    }

    fun AudioPlayback.playWrongPageSound() {
        playEntity(AudioEntity("audio/course_audio_please_write_on_right_page.mp3", AudioPlaySource.ASSET))
    }

    fun toAnswerLevelValue(oralResultTag: OralResultTag): Int {
        return when (oralResultTag) {
            OralResultTag.Excellent -> AnswerLevel.EXCELLENT.value
            OralResultTag.Good -> AnswerLevel.GOOD.value
            // The when covers all three tags, and TryAgain maps to WRONG.
            OralResultTag.TryAgain -> AnswerLevel.WRONG.value
        }
    }

    // 每秒刷新倒计时文字，倒计时结束后恢复 it
    private suspend fun ViewGroup.showWaitTimeForNextCountdown(it: CancellableContinuation<Unit>, waitingTime: Int, tvTime: TextView, imgVoice: ImageView) {

        var countDown = waitingTime
        // For a waitingTime of 3, the text shows 3s, 2s and 1s over about three seconds. A value
        // of zero or less skips the loop and resumes at once.
        while (countDown > 0) {
            tvTime.text = "即将进入下一题：${countDown}s"
            delay(1000)
            countDown--
        }
        // The isActive check skips a continuation that was already cancelled or resumed.
        if (it.isActive) it.resume(Unit)
    }
}
