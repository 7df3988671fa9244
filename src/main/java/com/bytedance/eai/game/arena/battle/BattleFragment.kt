package com.bytedance.eai.game.arena.battle

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.game.arena.question.AnswerCallback
import com.bytedance.eai.game.arena.question.view.ArenaQuestionView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BattleFragment {

    /**
     * Bridges the question view's callbacks to a suspended caller waiting for the answer pair.
     */
    class QuestionCallback(
        private val continuation: Continuation<Pair<Any?, Any?>?>,
        private val fragment: BattleFragment,
        private val questionView: ArenaQuestionView,
        private val job: Job
    ) : AnswerCallback<Any> {

        override fun onResult(isFirstAttempt: Boolean, isCorrect: Boolean) {
            // 上报题目状态
            fragment.reporter.report(
                roundId = fragment.shareInterface.roundId.toString(),
                qId = fragment.dataInterface.questionId.toString(),
                index = fragment.dataInterface.index + 1,
                category = fragment.dataInterface.category,
                result = if (isCorrect) "right" else "wrong",
                questionType = fragment.dataInterface.questionType,
                isFirstAttempt = if (isFirstAttempt) 1 else 0
            )
            if (isCorrect) {
                fragment.dataInterface.release()
                // The animation runs in the fragment's lifecycleScope and is kept in
                // batterAnimationJob; leaving that scope cancels it.
                fragment.batterAnimationJob = fragment.lifecycleScope.launch {
                    fragment.battleAnimator.animateBatter(
                        layout = fragment.rootLayout,
                        questionViewY = questionView.batterAnimationY,
                        batterY = fragment.dataInterface.batterY
                    )
                }
            } else {
                fragment.dataInterface.showResult()
            }
        }

        /**
         * Shows a ring on the left avatar: green when isRight is true, red otherwise.
         */
        override fun onTimeoutChanged(isRight: Boolean) {
            fragment.lifecycleScope.launch {
                if (isRight) {
                    fragment.battleAnimator.animateAnswerFeedback(
                        layout = fragment.rootLayout,
                        view = fragment.ivAvatarLeft,
                        isCorrect = true,
                        feedbackType = BattleAnimator.ANSWER_FEEDBACK_GREEN_RING
                    )
                } else {
                    fragment.battleAnimator.animateAnswerFeedback(
                        layout = fragment.rootLayout,
                        view = fragment.ivAvatarLeft,
                        isCorrect = true,
                        feedbackType = BattleAnimator.ANSWER_FEEDBACK_RED_RING
                    )
                }
            }
        }

        /**
         * Shows the flame feedback on the right avatar.
         */
        override fun onClear() {
            fragment.lifecycleScope.launch {
                fragment.battleAnimator.animateAnswerFeedback(
                    layout = fragment.rootLayout,
                    view = fragment.ivAvatarRight,
                    isCorrect = false,
                    feedbackType = BattleAnimator.ANSWER_FEEDBACK_FLAME
                )
            }
        }

        override fun onAnswer(answer: Any, rivalAnswer: Any) {
            Logger2.info("BattleFragment", "onUserFinishQuestion")
            // Cancelling a finished job is a no-op, so this check only skips a redundant call.
            if (job.isActive) {
                job.cancel()
            }
            // A continuation may be resumed only once, so onAnswer must fire at most once per
            // question.
            continuation.resume(answer to rivalAnswer)
        }
    }

    class ContinueClickListener(private val fragment: BattleFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.reporter.report(
                roundId = fragment.shareInterface.roundId.toString(),
                qId = fragment.dataInterface.questionId.toString(),
                index = fragment.dataInterface.index + 1,
                difficulty = fragment.dataInterface.difficulty
            )
            // cancelDialog runs before next() in the same coroutine, so the dialog is dismissed
            // before the round advances.
            fragment.lifecycleScope.launch {
                fragment.cancelDialog()
                fragment.shareInterface.next()
            }
        }
    }

    class CloseClickListener(private val fragment: BattleFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.lifecycleScope.launch {
                fragment.cancelDialog()
            }
        }
    }
}
