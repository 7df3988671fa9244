/*
 * Builds a paged exercise screen inside one ConstraintLayout. The constructor stacks an inflated
 * content layout, an answer-sheet button, previous and next arrows and, when hasSubmitButton() is
 * true, a submit image. showExercise is the hub: it hides the current group and moves
 * viewModel.currentIndex. It then creates the group for a new index lazily through the supplied
 * creator, caches it in exerciseGroups, updates arrow and submit visibility and raises the
 * controls above the content. The arrows and the answer sheet both lead into showExercise, while
 * onPause, onResume and bringCurrentToFront act only on the group at currentIndex.
 */
package com.bytedance.eai.plugin.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.isVisible
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.ExerciseGroupSupport
import com.bytedance.eai.plugin.ExerciseGroupViewModel
import com.bytedance.eai.plugin.view.AnswerSheetView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * exerciseGroupSupportCreator maps an exercise index to its group; returning null makes
 * showExercise return without creating or adding any view for that index.
 */
abstract class ExerciseGroupPager(
    val context: Context,
    val eventTrack: EventLogger,
    val viewModel: ExerciseGroupViewModel,
    val scope: CoroutineScope,
    private val exerciseGroupSupportCreator: (Int) -> ExerciseGroupSupport?) {

    companion object {
        /**
         * Every PatchProxy.proxy call below passes this field with a per-method number. When the
         * returned object reports isSupported, the method returns early, or returns that object's
         * result, instead of running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val rootLayout: ConstraintLayout

    /**
     * Public read access to the layout assigned in addAnswerSheetButton.
     */
    val answerSheetLayout: LinearLayout
        get() {
            val redirector = com.meituan.robust.PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14932)
            if (redirector.isSupported) {
                return redirector.result as LinearLayout
            } else return _answerSheetLayout
        }


    private lateinit var _answerSheetLayout: LinearLayout

    private lateinit var preArrowView: ImageView

    private lateinit var nextArrowView: ImageView

    /**
     * Backed by a lateinit field that addSubmitButton assigns only when hasSubmitButton() is true
     * during construction; otherwise reading this throws UninitializedPropertyAccessException.
     */
    val submitView: ImageView
        get() {
            val redirector = com.meituan.robust.PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14938)
            if (redirector.isSupported) {
                return redirector.result as ImageView
            } else return _submitView
        }


    private lateinit var _submitView: ImageView

    /**
     * Views added later draw above earlier ones, so the content layout sits at the bottom and the
     * controls above it. Views added afterwards, such as exercise groups and the answer sheet, end
     * up above the controls, which is why bringControlsToFront exists.
     */
    init {
        rootLayout = ConstraintLayout(context).also {
            addContentLayout(it)
            addAnswerSheetButton(it)
            addArrowViews(it)
            addSubmitButton(it)
        }
    }

    /**
     * One slot per exercise, sized from the count at construction; a null slot means that group
     * has not been created yet.
     */
    val exerciseGroups = arrayOfNulls<ExerciseGroupSupport?>(viewModel.getExerciseCount())

    private fun addContentLayout(layout: ConstraintLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14935).isSupported) {
            return
        }
        // Inflated with no parent, so the layout params come from this addView call and make the
        // content fill the root.
        layout.addView(LayoutInflater.from(layout.context).inflate(R.layout.gf, null, false), ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun addAnswerSheetButton(layout: ConstraintLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14934).isSupported) {
            return
        }
        // Pins the sheet button to the top-right corner; a throttled click opens the answer sheet
        // through checkExerciseCard.
        LayoutInflater.from(layout.context).inflate(R.layout.h3, null, false)
                .let { it as? LinearLayout }?.also { sheetLayout ->
                    _answerSheetLayout = sheetLayout
                    layout.addView(_answerSheetLayout, ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        topToTop = PARENT_ID
                        rightToRight = PARENT_ID
                        rightMargin = 32.toPx()
                        topMargin = 16.toPx()
                    })
                    _answerSheetLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View?) {
                            checkExerciseCard()
                        }
                    })
                }
    }

    private fun addArrowViews(layout: ConstraintLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14933).isSupported) {
            return
        }
        // Both arrows are 20 by 40, vertically centred against the left and right edges, and stay
        // hidden until the first showExercise call sets their visibility.
        preArrowView = ImageView(layout.context).also {
            it.setImageResource(R.drawable.uq)
        }
        layout.addView(preArrowView,
                ConstraintLayout.LayoutParams(20.toPx(), 40.toPx()).apply {
                    leftToLeft = PARENT_ID
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                    marginStart = 28.toPx()
                })
        // The hook runs before the move, so an override still sees the old currentIndex. From
        // index 0 this asks for -1, which showExercise's bounds check ignores.
        preArrowView.setOnClickListener {
            onPreviousClicked()
            showExercise(viewModel.currentIndex - 1)
        }
        nextArrowView = ImageView(layout.context).also {
            it.setImageResource(R.drawable.up)
        }
        layout.addView(nextArrowView,
                ConstraintLayout.LayoutParams(20.toPx(), 40.toPx()).apply {
                    rightToRight = PARENT_ID
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                    marginEnd = 28.toPx()
                })
        nextArrowView.setOnClickListener {
            onNextClicked()
            showExercise(viewModel.currentIndex + 1)
        }
        preArrowView.isVisible = false
        nextArrowView.isVisible = false
    }

    open fun onNextClicked() {}

    open fun onPreviousClicked() {}

    /**
     * Runs the sheet in a coroutine on scope. The full-size sheet view is added on top, and the
     * coroutine takes the action that sheetView.show returns. It removes the sheet before acting,
     * so a chosen exercise or the completion step runs without the sheet covering it.
     */
    fun checkExerciseCard(): Job {
        val redirector = com.meituan.robust.PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14925)
        if (redirector.isSupported) {
            return redirector.result as Job
        } else return scope.launch {
            eventTrack.removeTag("check_exercise_card")

            val sheetView = AnswerSheetView(context)
            rootLayout.addView(sheetView, MATCH_PARENT, MATCH_PARENT)
            val action = sheetView.show(viewModel.getNodeStates(context))
            rootLayout.removeView(sheetView)
            when (action) {
                is AnswerSheetView.SheetAction.CloseAction -> Unit
                is AnswerSheetView.SheetAction.OptionAction -> {
                    // Logs a counter keyed by the chosen exercise's id, then jumps straight to
                    // that index.
                    eventTrack.setCounter(viewModel.getExerciseId(action.index).toString(), action.index)
                    showExercise(action.index)
                }
                is AnswerSheetView.SheetAction.SubmitAction -> {
                    eventTrack.setText("check_exercise_card", "submit")
                    awaitCompletion()
                }
            }
        }
    }

    /**
     * Default does nothing, so a submit from the answer sheet only logs unless a subclass
     * overrides this.
     */
    open suspend fun awaitCompletion() {}

    /**
     * addSubmitButton checks this only once, during construction. A subclass returning true later
     * would find _submitView uninitialized, which is why showExercise and bringControlsToFront
     * also test isInitialized.
     */
    open fun hasSubmitButton() = false
    open fun isAnswerLocked() = false

    open fun showExercise(index: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(index), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14937).isSupported) {
            return
        }
        val count = viewModel.getExerciseCount()
        // Indices outside 0 until count are ignored silently, leaving the current exercise and
        // arrows unchanged.
        if (index >= 0 && count > index) {
            exerciseGroups[viewModel.currentIndex]?.getView()?.visibility = View.GONE
            exerciseGroups[viewModel.currentIndex]?.onHide()
            viewModel.currentIndex = index
            // On the first visit, the group is created and put into its initial state. With no
            // answer it is shown unanswered; with an answer it is shown locked when
            // isAnswerLocked() is true, otherwise answered.
            if (exerciseGroups[viewModel.currentIndex] == null) {
                val exerciseGroupSupport = exerciseGroupSupportCreator(index)
                        ?: return
                when {
                    viewModel.getAnswer(index) == null -> exerciseGroupSupport.showUnanswered()
                    viewModel.getAnswer(index) != null && !isAnswerLocked() -> exerciseGroupSupport.showAnswered()
                    viewModel.getAnswer(index) != null && isAnswerLocked() -> exerciseGroupSupport.showAnsweredLocked()
                }
                exerciseGroups[index] = exerciseGroupSupport
                // The new group's view is added last, so it covers the controls until
                // bringControlsToFront runs below.
                rootLayout.addView(exerciseGroupSupport.getView(), MATCH_PARENT, MATCH_PARENT)
            } else {
                // Revisits reuse the cached group and only make its view visible again and call
                // onShow.
                exerciseGroups[viewModel.currentIndex]?.getView()?.visibility = View.VISIBLE
                exerciseGroups[viewModel.currentIndex]?.onShow()
            }
            // Both arrows start visible and are then hidden at the ends. With 5 exercises at index
            // 4, only the previous arrow shows; with 1 exercise, both are hidden.
            nextArrowView.isVisible = true
            preArrowView.isVisible = true
            if (viewModel.currentIndex == viewModel.getExerciseCount() - 1) {
                nextArrowView.isVisible = false
            }
            if (viewModel.currentIndex == 0) {
                preArrowView.isVisible = false
            }
            if (hasSubmitButton() && this::_submitView.isInitialized) {
                _submitView.isVisible = true
                // The submit button shows only on the last exercise. Its bottom margin comes from
                // the current group, or falls back to 28.toPx() when the group is missing.
                _submitView.isVisible = (viewModel.currentIndex == viewModel.getExerciseCount() - 1)
                _submitView.layoutParams?.let { it as? ConstraintLayout.LayoutParams }?.let { lp ->
                    lp.bottomMargin = exerciseGroups[viewModel.currentIndex]?.getSubmitBottomMargin() ?: 28.toPx()
                    // Reassigning the params makes the view lay out again with the new margin.
                    _submitView.layoutParams = lp
                }
            }
            bringControlsToFront()
        }
    }

    private fun addSubmitButton(layout: ConstraintLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14939).isSupported) {
            return
        }

        // Without a submit button, _submitView is left uninitialized.
        if (!hasSubmitButton()) {
            return
        }
        _submitView = ImageView(layout.context).also {
            it.setImageResource(R.drawable.ur)
        }
        layout.addView(_submitView,
                ConstraintLayout.LayoutParams(100.toPx(), 40.toPx()).apply {
                    rightToRight = PARENT_ID
                    bottomToBottom = PARENT_ID
                    marginEnd = 28.toPx()
                })
        _submitView.isVisible = false
    }

    fun onPause() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14929).isSupported) {
            return
        }
        //pause current exercise
        val count = viewModel.getExerciseCount()
        // Guards an out-of-range currentIndex, such as any index when the count is 0.
        if (viewModel.currentIndex !in 0 until count) {
            return
        }
        exerciseGroups[viewModel.currentIndex]?.onPause()

    }

    fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14928).isSupported) {
            return
        }

        //resume current exercise
        val count = viewModel.getExerciseCount()
        if (viewModel.currentIndex !in 0 until count) {
            return
        }
        exerciseGroups[viewModel.currentIndex]?.onResume()
    }

    fun bringCurrentToFront() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14936).isSupported) {
            return
        }

        // Raises the current group above all siblings, including the controls, so refreshControls
        // is needed afterwards to put the controls back on top.
        exerciseGroups[viewModel.currentIndex]?.getView()?.bringToFront()
    }

    fun refreshControls() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14926).isSupported) {
            return
        }

        // Lets callers restore the controls' stacking after adding or raising other views.
        bringControlsToFront()
    }

    private fun bringControlsToFront() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.bytedance.eai.plugin.page.ExerciseGroupPager.Companion.changeQuickRedirect, false, 14931).isSupported) {
            return
        }

        // The order gives the arrows and submit button precedence over the answer-sheet button
        // where they overlap.
        _answerSheetLayout.bringToFront()
        preArrowView.bringToFront()
        nextArrowView.bringToFront()
        if (hasSubmitButton() && this::_submitView.isInitialized) {
            _submitView.bringToFront()
        }
    }

    /**
     * Returns null both for an out-of-range index and for a group that showExercise has not
     * created yet.
     */
    fun getExerciseGroup(index: Int): ExerciseGroupSupport? {
        val count = exerciseGroups.size
        return if (index >= 0 && count > index) {
            exerciseGroups[index]
        } else {
            null
        }
    }
}
