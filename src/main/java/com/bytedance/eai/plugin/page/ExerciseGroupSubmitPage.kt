/*
 * Runs an exercise group in submit mode: it loads saved answers, shows the first exercise and
 * suspends until the learner confirms submission. Tapping the submit view logs an event and opens
 * an answer dialog. If every exercise is answered, the dialog's right button resumes the stored
 * continuation; otherwise it opens the answer sheet. Once resumed, each non-null exercise group is
 * told it was submitted.
 */
package com.bytedance.eai.plugin.page

import android.content.Context
import android.view.View
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.exercise.ExerciseGroupSupport
import com.bytedance.eai.plugin.ExerciseGroupViewModel
import com.bytedance.eai.plugin.view.AnswerDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ExerciseGroupSubmitPage(
    context: Context,
    eventTrack: EventLogger,
    viewModel: ExerciseGroupViewModel,
    scope: CoroutineScope,
    exerciseGroupSupportCreator: (Int) -> ExerciseGroupSupport?
) : ExerciseGroupPager(context, eventTrack, viewModel, scope, exerciseGroupSupportCreator) {
    override fun hasSubmitButton(): Boolean = true
    /**
     * Set only while awaitSubmission is suspended; the dialog resumes it at most once because it
     * checks isActive first.
     */
    var submitContinuation: CancellableContinuation<Unit>? = null
    suspend fun awaitSubmission() {
        viewModel.loadAllAnswerFromLocal(context)
        showExercise(0)
        // Suspends until the submission is confirmed in the answer dialog
        suspendCancellableCoroutine<Unit> {
            // The continuation is stored before the click listener is installed, so a tap always
            // finds something to resume.
            submitContinuation = it
            submitView.setOnClickListener(SubmitClickListener(this))
        }
        // This runs only after the CanSubmit dialog resumes the coroutine.
        exerciseGroups.forEach {
            it?.onSubmitted()
        }
        return
    }
    class SubmitClickListener(private val page: ExerciseGroupSubmitPage) : View.OnClickListener {
        override fun onClick(v: View?) {
            page.eventTrack.setText("check_exercise", "submit")
            page.bringControlsToFront()
        }
    }
    fun bringControlsToFront() {
        if (viewModel.isAllAnswered()) {
            AnswerDialog(rootLayout.context, eventTrack, AnswerDialog.Type.CanSubmit, rightClickListener = {
                submitContinuation?.let { if (it.isActive) it.resume(Unit) }
            }).show()
        } else {
            // Instead of submitting, this opens the answer sheet so the learner can find
            // unanswered items.
            AnswerDialog(rootLayout.context, eventTrack, AnswerDialog.Type.CanNotSubmit, rightClickListener = {
                answerSheetLayout.performClick()
            }).show()
        }
    }
    override fun onNextClicked() {
        super.onNextClicked()
        val count = viewModel.getExerciseCount()
        val nextIndex = viewModel.currentIndex + 1
        // This logs only when the next index is valid; for example, with count 5 and currentIndex
        // 4, nextIndex 5 fails the check.
        if (nextIndex in 0 until count) {
            eventTrack.setTextCount("next", viewModel.getExerciseId(viewModel.currentIndex + 1).toString(), viewModel.currentIndex + 1)
        }
    }

    override fun onPreviousClicked() {
        super.onPreviousClicked()
        val count = viewModel.getExerciseCount()
        val lastIndex = viewModel.currentIndex - 1
        if (lastIndex in 0 until count) {
            eventTrack.setTextCount("last", viewModel.getExerciseId(viewModel.currentIndex - 1).toString(), viewModel.currentIndex - 1)
        }
    }

    override suspend fun awaitCompletion() {
        super.awaitCompletion()
        // After completion, the same submit-or-review dialog opens without a tap.
        bringControlsToFront()
    }
    override fun showExercise(index: Int) {
        super.showExercise(index)
        // Switching exercises removes the check_exercise entry that the submit click sets.
        eventTrack.removeTag("check_exercise")
    }
}
