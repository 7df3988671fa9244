package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.eai.xspace.oral.OralResultTag
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.AnswerResult
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.course.widget.CourseEncourageView
import com.renrazo.campai.model.nano.Exercise

/**
 * An exercise's answer panel (the exercise controller the factories build): it floats at the
 * bottom of the exercise screen, takes the child's answer while it is interactive, sends it to the
 * presenter, shows the outcome, then lets the child try again or leaves (AnswerViewListener.onRemoved).
 */
abstract class LandingFinishView(
    context: Context,
    val presenter: ExercisePresenter,
    val listener: AnswerViewListener
) : FrameLayout(context) {

    /** Taps count only while this is true. */
    var isInteractive: Boolean = false

    val exercise: Exercise
        get() = presenter.stepInfo!!.exercise

    /** Adds the panel to the bottom of [container]. */
    fun attachTo(container: FrameLayout): LandingFinishView {
        container.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return this
    }

    open fun start() {
        isInteractive = true
    }

    open fun pause() {
    }

    open fun resume() {
    }

    /** Sets the panel for another try after a wrong answer. */
    open fun refresh() {
        isInteractive = true
    }

    open fun stop() {
    }

    open fun release() {
    }

    /** Shows the graded answer on the panel. */
    abstract fun showResult(result: AnswerResult)

    /** Sends the answer; after the outcome has shown for a while, the child tries again or the panel leaves. */
    protected fun submit(userAnswers: LongArray, isRight: Boolean) {
        if (!isInteractive) return
        isInteractive = false
        presenter.submitAnswer(userAnswers, isRight) { result ->
            showResult(result)
            encourage(result)
            postDelayed({
                if (result.last) {
                    listener.onDone()
                    listener.onRemoved(this)
                } else {
                    presenter.tryAgain()
                }
            }, 1200)
        }
    }

    /** The encouragement over the panel for a moment: excellent for a right answer, try again (or come on, on the last try) for a wrong one. */
    private fun encourage(result: AnswerResult) {
        val view = CourseEncourageView(context)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        view.playResultAnimation(if (result.isRight) OralResultTag.Excellent else OralResultTag.TryAgain, !result.last, result.last)
        postDelayed({ removeView(view) }, 1000)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) listener.onOffset(h.toFloat())
    }
}
