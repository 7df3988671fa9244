/*
 * Shows a read-only review of an exercise group with a back icon and label drawn over the pager,
 * and suspends the caller until one of them is clicked. awaitAnswerResult shows the requested
 * exercise, waits for a back click, logs the duration and correctness of the current exercise, and
 * then destroys every group. Each in-range showExercise call after the first logs the exercise
 * being left, resets the target's session and sets the logger's enabled flag from the current
 * answer. Next and previous clicks log an event for the neighbouring index when it is in range.
 */
package com.bytedance.eai.plugin.page

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.ExerciseGroupSupport
import com.bytedance.eai.plugin.ExerciseGroupViewModel
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class BackButtonExercisePage(context: Context, eventTrack: EventLogger, viewModel: ExerciseGroupViewModel, scope: CoroutineScope, exerciseGroupSupportCreator: (Int)->ExerciseGroupSupport?)
    : ExerciseGroupPager(context, eventTrack, viewModel, scope, exerciseGroupSupportCreator) {

    /**
     * Assigned in init by addContentLayout; awaitAnswerResult later attaches the click listeners
     * to these views.
     */
    private lateinit var backImageView : ImageView
    private lateinit var backTextView : TextView

    /**
     * Runs before the isFirstLoad initializer below, which does no harm because addContentLayout
     * does not read it.
     */
    init {
        addContentLayout(rootLayout)
    }

    /**
     * Suppresses the leave log on the first shown exercise, when no earlier exercise has been
     * viewed.
     */
    private var isFirstLoad = true

    /**
     * Always true, so answers on this page stay locked.
     */
    override fun isAnswerLocked(): Boolean {
        return true
    }

    override fun showExercise(displayIdx: Int) {
        val exerciseCount = viewModel.getExerciseCount()

        // Out-of-range indices go straight to the superclass with no logging or reset; with 3
        // exercises, -1 and 3 both take this path.
        if (displayIdx < 0 || displayIdx >= exerciseCount) {
            super.showExercise(displayIdx)
            return
        }

        // Logs the exercise at currentIndex before super moves away from it; a missing group or
        // answer falls back to 0 and false.
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            // 跳转埋点
            eventTrack.setLongFlag(exerciseGroups[viewModel.currentIndex]?.getDuration()?:0L,viewModel.getAnswer(viewModel.currentIndex)?.isRight?:false)
        }

        super.showExercise(displayIdx)

        exerciseGroups[displayIdx]?.resetSession()

        // Read after super.showExercise, so it uses whatever index the superclass left current.
        eventTrack.setEnabled(viewModel.getAnswer(viewModel.currentIndex)?.isRight?:false)
    }

    /**
     * Icon is 24x24 at the parent's top-left with margins 32 and 16; the label sits right of it.
     */
    private fun addContentLayout(rootLayout: ConstraintLayout) {
        val context = rootLayout.context
        backImageView = ImageView(context).also {
            it.id = View.generateViewId()
            it.setImageResource(R.drawable.uf)
        }
        rootLayout.addView(backImageView, ConstraintLayout.LayoutParams(24.toPx(), 24.toPx()).apply {
            leftToLeft = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            leftMargin = 32.toPx()
            topMargin = 16.toPx()
        })


        backTextView = TextView(context).also {
            it.id = View.generateViewId()
            it.typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
            it.text = "退出解析"
            it.setTextColor(Color.parseColor("#832e00"))
            it.textSize = 12f
        }
        rootLayout.addView(backTextView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // Constraining the label's top and bottom to the icon centres it vertically on the
            // icon, so the icon must get its id first.
            leftToRight = backImageView.id
            topToTop = backImageView.id
            bottomToBottom = backImageView.id
            marginStart = 2.toPx()
        })
    }

    /**
     * If the calling coroutine is cancelled while waiting, the suspension throws and the logging
     * and onDestroy below are skipped.
     */
    suspend fun awaitAnswerResult(imageIdx: Int) {
        showExercise(imageIdx)

        // Suspends until the back icon or the back label is clicked
        suspendCancellableCoroutine<Unit>{ continuation ->
            backImageView.setOnClickListener(BackImageClickListener(continuation))

            // Both listeners share one continuation; the first click resumes it and the isActive
            // check turns later clicks into no-ops.
            backTextView.setOnClickListener(BackTextClickListener(continuation))
        }

        // Matches the leave log in showExercise, recording the exercise that was current when back
        // was clicked.
        eventTrack.setLongFlag(exerciseGroups[viewModel.currentIndex]?.getDuration()?:0L,viewModel.getAnswer(viewModel.currentIndex)?.isRight?:false)

        for (exerciseGroup in exerciseGroups) {
            exerciseGroup?.onDestroy()
        }
    }


    override fun onNextClicked() {
        super.onNextClicked()

        val exerciseCount = viewModel.getExerciseCount()
        // The next index must lie in [0, exerciseCount); with 5 exercises and currentIndex 4,
        // nothing is logged.
        if (viewModel.currentIndex + 1 >= 0 && viewModel.currentIndex + 1 < exerciseCount) {
            eventTrack.logEvent("next", viewModel.getExerciseId(viewModel.currentIndex + 1).toString(),
                viewModel.currentIndex + 1, viewModel.getAnswer(viewModel.currentIndex)?.isRight?:false,
                viewModel.getAnswer(viewModel.currentIndex + 1)?.isRight?:false)
        }
    }

    override fun onPreviousClicked() {
        super.onPreviousClicked()

        val exerciseCount = viewModel.getExerciseCount()
        // At currentIndex 0 the previous index is -1, so nothing is logged.
        if (viewModel.currentIndex - 1 >= 0 && viewModel.currentIndex - 1 < exerciseCount) {
            eventTrack.logEvent("next", viewModel.getExerciseId(viewModel.currentIndex - 1).toString(),
                viewModel.currentIndex - 1, viewModel.getAnswer(viewModel.currentIndex)?.isRight?:false,
                viewModel.getAnswer(viewModel.currentIndex - 1)?.isRight?:false)
        }
    }
}
