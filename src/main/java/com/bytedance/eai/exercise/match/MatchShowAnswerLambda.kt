/*
 * Decides what happens after a match exercise on the widget. If the exercise is submitted, it
 * waits one second and advances. Otherwise it fills the analysis view with the answer list and
 * analysis, plays the audio if there is any, and makes that view's next action advance the
 * exercise.
 */
package com.bytedance.eai.exercise.match

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.CoroutineScope

class MatchShowAnswerLambda(private val widget: MatchExerciseWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 9539)
        if (result.isSupported) {
            return
        }
        if (widget.isSubmitted()) {
            // delay suspends without blocking the thread, and next runs only after the full
            // second.
            kotlinx.coroutines.delay(1000)
            widget.exerciseContext.next()
        } else {
            val answerView =
                MatchAnswerView(widget.context)
            answerView.setup(widget.model.answerItems)
            val analysisView = widget.matchView.analysisView
            analysisView.visibility = View.INVISIBLE
            analysisView.setAnalysis(
                widget.model.analysis,
                null,
                false,
                answerView,
                false
            )
            if (widget.model.hasAudio) {
                widget.dispatchEvent(widget.model.audioUrl)
            }
            // In this branch next is not called directly, so advancing waits for the analysis
            // view's own next action.
            analysisView.setupNextState {
                widget.exerciseContext.next()
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
