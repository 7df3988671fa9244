package com.bytedance.eai.exercise

import android.view.View
import com.bytedance.edu.campai.model.nano.TestAnswerV2

/**
 * One exercise of an exercise group as its pages drive it: the session that
 * ExerciseWidgetFactory.createGroupWidget builds, seen through the calls the pages make
 * (show it unanswered, answered or locked with its analysis, pause, build the answer ...).
 */
class ExerciseGroupSupport(val session: ExerciseSession) {

    fun getView(): View = session.getContentView()

    /** A fresh page: the widget renders its question without an answer. */
    fun showUnanswered() = session.clearAnswer()

    /** A saved answer the child may still change: the widget was built with it and renders it. */
    fun showAnswered() = session.startTimer()

    /** Answers are locked (the explanation pages): the widget shows its analysis. */
    fun showAnsweredLocked() = session.stopTimer()

    fun onShow() = session.showResult()

    fun onHide() = session.hideResult()

    fun onPause() {
        (session as? BaseExerciseWidget)?.onPause()
    }

    fun onResume() {
        (session as? BaseExerciseWidget)?.onResume()
    }

    fun getSubmitBottomMargin(): Int = session.getProgress()

    fun resetSession() = session.resetSession()

    fun getDuration(): Long = session.getDuration()

    fun buildAnswer(): TestAnswerV2 = session.getTestAnswer()

    /** The guide over this exercise was tapped away. */
    fun onGuideClick() = session.onDestroyView()

    /** The group was submitted: the session stops and leaves the lifecycle. */
    fun onSubmitted() = session.onReset()

    fun onDestroy() = session.onReset()
}
