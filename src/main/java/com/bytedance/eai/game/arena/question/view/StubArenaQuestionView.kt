/*
 * Placeholder question view that fills the ArenaQuestionView contract mostly with no-ops. It
 * paints a fixed background, keeps the answer callback, and on submit reports a fixed result
 * whatever was bound.
 */
package com.bytedance.eai.game.arena.question.view

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.game.arena.question.AnswerCallback
import com.renrazo.campai.R

class StubArenaQuestionView @JvmOverloads constructor(context: Context) :
    View(context), ArenaQuestionView<Any, Any> {

    /**
     * Because this is lateinit, calling submitAnswer before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AnswerCallback<Any>

    init {
        setBackgroundResource(R.drawable.ak)
    }

    override fun setAudioPlayer(audioPlayer: EffectObserver) {
    }

    override fun setLifecycle(lifecycle: Lifecycle) {
    }

    override fun getView() = this

    override fun setListener(listener: AnswerCallback<Any>) {
        this.listener = listener
    }

    override fun submitAnswer() {
        // Always reports onResult(true, false), since bind stores nothing.
        listener.onResult(true, false)
    }

    override fun reset() {
    }

    override fun bind(data: Any) {
    }

    override fun release() {
    }

    override fun getBatterAnimationY(): Int {
        // Always 0, because setBatterAnimationY discards its value.
        return 0
    }

    override fun setBatterAnimationY(y: Int) {
    }

}
