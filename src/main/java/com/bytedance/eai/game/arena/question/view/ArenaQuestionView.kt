/*
 * Contract for a question widget generic over its data model and answer type: a host supplies its
 * audio player, lifecycle and answer callback, binds question data, then submits, resets or
 * releases it.
 */
package com.bytedance.eai.game.arena.question.view

import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.question.AnswerCallback

interface ArenaQuestionView<MODEL, ANSWER> {

    fun getView(): View

    fun setAudioPlayer(audioPlayer: EffectObserver)

    fun setLifecycle(lifecycle: Lifecycle)

    fun setListener(listener: AnswerCallback<ANSWER>)

    /**
     * 动画位置
     */
    fun getBatterAnimationY(): Int

    /**
     * 设置动画位置
     */
    fun setBatterAnimationY(y: Int)

    /**
     * 给各个View的注入问题数据
     */
    fun bind(data: MODEL)

    fun submitAnswer()

    fun reset()

    fun release()

}
