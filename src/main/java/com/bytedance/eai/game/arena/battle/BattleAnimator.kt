/*
 * Declares the suspending animation hooks a battle screen calls at each stage, from intro through
 * answer feedback and score update to outro. Every view argument may be null, and the hooks that
 * play sound also take an optional EffectObserver. The companion constants name the feedback
 * styles passed as feedbackType to animateAnswerFeedback.
 */
package com.bytedance.eai.game.arena.battle

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.audioplay.observers.EffectObserver

interface BattleAnimator {

    /**
     * 播放开场动画
     */
    suspend fun playIntroEffect(
        layout: ConstraintLayout?,
        effectObserver: EffectObserver?
    )

    /**
     * 播放选择效果
     */
    suspend fun playSelectionEffect(
        layout: View?,
        ivAvatarLeft: View?,
        effectObserver: EffectObserver?
    )

    /**
     * Takes two vertical positions as plain ints, one for the question view and one for the
     * batter, and leaves their use to the implementation.
     */
    suspend fun animateBatter(
        layout: ConstraintLayout?,
        questionViewY: Int,
        batterY: Int
    )

    /**
     * 播放答案反馈动画
     *
     * @param isCorrect 是否答对
     */
    suspend fun animateAnswerFeedback(
        layout: ConstraintLayout?,
        view: View?,
        isCorrect: Boolean,
        feedbackType: Int,
    )

    /**
     * 播放得分更新动画
     *
     * @param scoreIcon 得分图标
     * @param tvCurrentScore 当前得分文本
     * @param tvTotalScore 总分文本
     * @param oldScore 旧得分
     * @param newScore 新得分
     * @param oldTotal 旧总分
     * @param newTotal 新总分
     */
    suspend fun animateScoreUpdate(
        layout: ConstraintLayout?,
        scoreIcon: ImageView?,
        tvCurrentScore: TextView?,
        oldScore: Int,
        newScore: Int,
        tvTotalScore: TextView?,
        oldTotal: Int,
        newTotal: Int,
        effectObserver: EffectObserver?,
    )

    /**
     * 播放完成效果
     */
    suspend fun playFinishEffect(
        layout: View?,
        ivAvatarRight: View?,
        effectObserver: EffectObserver?
    )

    /**
     * 播放结束动画
     */
    suspend fun playOutroEffect(
        layout: ConstraintLayout?,
        effectObserver: EffectObserver?,
    )

    companion object {
        // The three values are 1, 2 and 4, which are distinct bits; BattleFragment passes them one
        // at a time, never combined.
        const val ANSWER_FEEDBACK_GREEN_RING: Int = 1
        const val ANSWER_FEEDBACK_RED_RING: Int = 2
        const val ANSWER_FEEDBACK_FLAME: Int = 4
    }
}
