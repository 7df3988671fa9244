/*
 * Runs one exercise screen inside a plugin fragment. Cells for the stem, answer and extra parts
 * are stacked in a vertical list (R.id.va) inside a scroll view (R.id.a5a), and a trailing spacer
 * always stays last. The answer view is built for the step's answer type inside a frame container
 * (R.id.qp), which also holds guide views. The presenter drives the steps by calling the setup,
 * refresh, start and pause methods, and the fragment reports back through startStep. currentHeight
 * holds the spacer height and is shared state: answer-view offsets, cell callbacks and
 * adjustHeight all resize it so the content can scroll clear of the answer view.
 */
package com.renrazo.campai.course.plugin.exercise

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.exercise.entity.IMStepType
import com.renrazo.campai.course.exercise.im.BlankFactory
import com.renrazo.campai.course.exercise.im.GuideFactory
import com.renrazo.campai.course.exercise.im.GuideListener
import com.renrazo.campai.course.exercise.im.ImageChoiceFactory
import com.renrazo.campai.course.exercise.im.LandingFinishView
import com.renrazo.campai.course.exercise.im.MatchFactory
import com.renrazo.campai.course.exercise.im.OralFactory
import com.renrazo.campai.course.exercise.im.TextChoiceFactory
import com.renrazo.campai.course.exercise.im.cell.AnswerCell
import com.renrazo.campai.course.exercise.im.cell.ExtraCell
import com.renrazo.campai.course.exercise.im.cell.StemCell
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class ExerciseFragment : BasePluginFragment<ExercisePresenter>(), ExerciseView {
    
    companion object {
        @JvmField
        val defaultHeight = DimenUtils.dpToPxF(88)
    }
    
    /**
     * Handed to ExtraCell. onAdjust re-sizes the spacer, and scrollBy smoothly scrolls the scroll
     * view by dy pixels.
     */
    private val scrollListener = object : ScrollListener {
        override fun onAdjust() {
            adjustHeight()
        }
    
        override fun scrollBy(dy: Int) {
            val scrollView = findViewById<ScrollView>(R.id.a5a) ?: return
            scrollView.smoothScrollBy(0, dy)
        }
    }
    
    /**
     * Given to the stem cell. An offset change scrolls only when the answer view and stem together
     * overflow the scroll view. The scroll is posted on the spacer so it runs after the spacer's
     * new size is laid out, and it moves three times the offset.
     */
    private val exerciseListener = object : ExerciseCellListener {
        override fun onOffsetChanged(offset: Int) {
            // checkOverflow also resizes the spacer to the answer view's height when it returns
            // true.
            if (checkOverflow(imController?.height?.toFloat() ?: 0f)) {
                spacerView?.post {
                    scrollListener.scrollBy(offset * 3)
                }
            }
        }
        
        override fun onReady() {
            imController?.isInteractive = true
        }
    }
    
    /**
     * Answer view made by setupExercise; it stays null for an unknown answer type, which turns
     * every imController call into a no-op.
     */
    var imController: LandingFinishView? = null
    var spacerView: View? = null
    /**
     * Spacer height in pixels.
     */
    var currentHeight: Float = 0f
    /**
     * Last offset reported by the answer view, used by onScroll as its baseline.
     */
    var offsetY: Float = 0f
    private var stemCell: StemCell? = null
    private var answerCell: AnswerCell? = null
    private var extraCell: ExtraCell? = null
    /**
     * Lets the first onResume skip the refresh, because setup has just loaded the content.
     */
    private var resumedOnce: Boolean = false

    /**
     * Looks up a view under the fragment's root; the cast is unchecked, so asking for the wrong
     * type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T = view?.findViewById<View>(id) as T
    
    override fun createPresenter(context: Context): ExercisePresenter {
        return buildPresenter(context)
    }
    
    override fun buildPresenter(context: Context): ExercisePresenter {
        return ExercisePresenter(context)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.rz_e7
    }
    
    override fun needsPreload(): Boolean {
        return false
    }
    
    /**
     * Sizes the nav bar to the status bar height plus 44 dp, with 40 dp taking the place of the
     * status bar when immersive mode is unsupported (for example 24 + 44 = 68 dp).
     */
    override fun initViews(contentView: View, bundle: Bundle?) {
        val navView = findViewById<View>(R.id.a17)
        val params = navView.layoutParams
        val statusHeight = if (ImmersiveUtils.isSupported()) StatusBarUtils.getStatusBarHeight(activity) else DimenUtils.dpToPx(40)
        params.height = statusHeight + DimenUtils.dpToPx(44)
        findViewById<View>(R.id.a17).layoutParams = params
    }
    
    /**
     * Drops every cell and the answer view and empties the list, so each call starts a fresh
     * exercise. The spacer is added first, so every later cell inserted at childCount - 1 lands
     * just above it.
     */
    override fun setupStem() {
        stemCell = null
        answerCell = null
        extraCell = null
        imController = null
        findViewById<LinearLayout>(R.id.va).removeAllViews()
        // Without a context the list has already been emptied and the references cleared, but
        // nothing is rebuilt.
        val context = context ?: return
        spacerView = View(context)
        val spacerHeight = DimenUtils.dpToPx(10)
        val spacerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight)
        findViewById<LinearLayout>(R.id.va).addView(spacerView, spacerParams)
        stemCell = StemCell(context).apply {
            bind(presenter as ExercisePresenter, null)
        }
        stemCell?.setExerciseListener(exerciseListener)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Cells go above the spacer, which always stays the last child
        findViewById<LinearLayout>(R.id.va).addView(stemCell, findViewById<LinearLayout>(R.id.va).childCount - 1, layoutParams)
        (presenter as ExercisePresenter).startStep(IMStepType.BUILDED_STEM, 900)
    }
    
    override fun setupAnswer() {
        // Adds the answer cell only once until setupStem clears the reference again.
        if (answerCell != null) {
            return
        }
        val context = context ?: return
        answerCell = AnswerCell(context).apply {
            bind(presenter as ExercisePresenter, null)
        }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.va).addView(answerCell, findViewById<LinearLayout>(R.id.va).childCount - 1, layoutParams)
    }
    
    override fun setupExtra() {
        if (extraCell != null) {
            return
        }
        // Shrinks the spacer by the answer cell's height, never below defaultHeight: with a
        // default of 264 px, 400 - 250 = 150 is raised to 264.
        if (currentHeight > defaultHeight) {
            currentHeight -= (answerCell?.height ?: 0)
            if (currentHeight < defaultHeight) {
                currentHeight = defaultHeight
            }
        }
        // The spacer is resized even when there is no context below and no extra cell is added.
        val spacerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, currentHeight.toInt())
        spacerView?.layoutParams = spacerParams
        val context = context ?: return
        extraCell = ExtraCell(context).apply {
            bind(presenter as ExercisePresenter, scrollListener)
        }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.va).addView(extraCell, findViewById<LinearLayout>(R.id.va).childCount - 1, layoutParams)
    }
    
    override fun refreshStem() {
        stemCell?.refresh()
    }
    
    override fun refreshAnswer() {
        imController?.refresh()
    }
    
    override fun stopAll() {
        stemCell?.stop()
        imController?.stop()
    }
    
    /**
     * Chooses the factory from the presenter's stepInfo, and a missing stepInfo counts as UNKNOWN.
     * Every factory receives the frame container and answerListener, and both blank types share
     * one factory.
     */
    override fun setupExercise() {
        val context = context ?: return
        val stepType = (presenter as ExercisePresenter).stepInfo?.answerType ?: AnswerType.UNKNOWN
        val answerView: LandingFinishView? = when (stepType) {
            AnswerType.CHOICE_TEXT -> {
                TextChoiceFactory.create(presenter as ExercisePresenter, findViewById<FrameLayout>(R.id.qp), context, answerListener)
            }
            AnswerType.CHOICE_IMG -> {
                ImageChoiceFactory.create(presenter as ExercisePresenter, findViewById<FrameLayout>(R.id.qp), context, answerListener)
            }
            AnswerType.ORAL -> {
                OralFactory.create(presenter as ExercisePresenter, findViewById<FrameLayout>(R.id.qp), context, answerListener)
            }
            AnswerType.MATCH -> {
                MatchFactory.create(presenter as ExercisePresenter, findViewById<FrameLayout>(R.id.qp), context, answerListener)
            }
            AnswerType.BLANK_WORD,
            AnswerType.BLANK_LETTER -> {
                BlankFactory.create(presenter as ExercisePresenter, findViewById<FrameLayout>(R.id.qp), context, answerListener)
            }
            AnswerType.UNKNOWN -> null
        }
        imController = answerView
    }
    
    override fun startAnswer() {
        imController?.start()
    }
    
    override fun pauseAnswer() {
        imController?.pause()
    }
    
    override fun resumeStem() {
        stemCell?.resume()
    }
    
    override fun resumeAnswer() {
        imController?.resume()
    }
    
    override fun getHostActivity(): FragmentActivity? {
        return activity
    }
    
    override fun showGuide() {
        // The guideShown flag on the presenter limits the guide to one showing. It is set before
        // the context check, so a detached fragment also marks the guide as shown.
        val presenter = presenter as ExercisePresenter
        if (presenter.guideShown) {
            return
        }
        presenter.guideShown = true
        val context = context ?: return
        GuideFactory.show(findViewById<FrameLayout>(R.id.qp), presenter as ExercisePresenter, context, object : GuideListener {
            // Notifies the presenter first, then takes the guide view out of the frame container.
            override fun onDismiss(view: View) {
                (this@ExerciseFragment.presenter as ExercisePresenter?)?.onGuideDismissed()
                findViewById<FrameLayout>(R.id.qp)?.removeView(view)
            }
        })
    }
    
    /**
     * Shrinks the spacer by the answer cell's height but not below the default. With current 500
     * and default 264 there is 236 of room: a 300 cell gives 264, and a 200 cell gives 300. If the
     * list is taller than the scroll view, the overflow is then scrolled in an animation. Both
     * heights come from the last layout pass, not from the new spacer size.
     */
    private fun adjustHeight() {
        val newHeight = currentHeight - defaultHeight
        if ((answerCell?.height ?: 0) > newHeight) {
            currentHeight = defaultHeight
        } else {
            currentHeight -= (answerCell?.height ?: 0)
        }
        val spacerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, currentHeight.toInt())
        spacerView?.layoutParams = spacerParams
        val realHeight = findViewById<LinearLayout>(R.id.va)?.height?.toFloat() ?: 0f
        val maxHeight = findViewById<ScrollView>(R.id.a5a)?.height ?: 0
        if (realHeight > maxHeight) {
            val targetHeight = (realHeight - maxHeight).toInt()
            animateScrollBy(targetHeight)
        }
    }
    
    /**
     * Animates from 0 to targetHeight over 350 ms and scrolls by the step since the previous
     * frame, so the steps add up to the target: frames 0, 120 and 300 scroll 120 and then 180.
     */
    private fun animateScrollBy(targetHeight: Int) {
        var lastValue = 0
        val animator = ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 350
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                scrollListener.scrollBy(value - lastValue)
                lastValue = value
            }
        }
        animator.start()
    }
    
    /**
     * Compares the offset plus the stem height with the scroll view height. With offset 600, stem
     * 700 and view 1200, the total of 1300 overflows, so the spacer becomes 600 px and
     * currentHeight records it.
     */
    private fun checkOverflow(offset: Float): Boolean {
        val totalHeight = offset + (stemCell?.height ?: 0).toFloat()
        val maxHeight = findViewById<ScrollView>(R.id.a5a).height
        if (totalHeight > maxHeight) {
            val spacerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, offset.toInt())
            spacerView?.layoutParams = spacerParams
            currentHeight = offset
            return true
        }
        return false
    }
    
    override fun onResume() {
        super.onResume()
        reload()
    }
    
    override fun onPause() {
        super.onPause()
        pauseAll()
    }
    
    /**
     * The first call only sets the flag; every later resume asks the presenter to refresh.
     */
    override fun reload() {
        if (resumedOnce) {
            (presenter as ExercisePresenter?)?.refresh()
        } else {
            resumedOnce = true
        }
    }
    
    /**
     * Pauses all cells, disables input on the answer view and releases it, then stops the
     * presenter; input comes back only through the stem cell's onReady.
     */
    override fun pauseAll() {
        stemCell?.pause()
        answerCell?.pause()
        extraCell?.pause()
        imController?.isInteractive = false
        imController?.release()
        (presenter as ExercisePresenter?)?.onStop()
    }
    
    /**
     * Removes children from the end so the remaining indices stay valid, and keeps child 0.
     * Emptying the list also detaches the spacer, which is added again only by setupStem.
     */
    override fun clearContainers() {
        val count = findViewById<FrameLayout>(R.id.qp).childCount
        // The first child of the container is kept
        for (index in count - 1 downTo 1) {
            findViewById<FrameLayout>(R.id.qp).removeViewAt(index)
        }
        findViewById<LinearLayout>(R.id.va).removeAllViews()
    }
    
    /**
     * Passed to every answer-view factory.
     */
    private val answerListener = object : AnswerViewListener {
        override fun onOffset(offset: Float) {
            offsetY = offset
            checkOverflow(offset)
        }
        
        // Acts only while the spacer still has its original height. It maps the answer view's
        // movement, as a fraction of its shrink range, onto the list's overflow. With org 600, min
        // 200, offsetY 600 and offset 400 the ratio is 0.5, so an overflow of 800 scrolls 400.
        override fun onScroll(orgHeight: Float, minHeight: Float, offset: Float) {
            if (currentHeight == orgHeight) {
                val delta = offsetY - offset
                val total = orgHeight - minHeight
                val ratio = delta / total
                scrollListener.scrollBy(((findViewById<LinearLayout>(R.id.va).height - findViewById<ScrollView>(R.id.a5a).height) * ratio).toInt())
            }
        }
        
        // Moves the presenter on to building the answer, removes the finished view, and restores
        // the spacer to at least the default height.
        override fun onRemoved(view: View) {
            (presenter as ExercisePresenter).startStep(IMStepType.BUILD_ANSWER)
            findViewById<FrameLayout>(R.id.qp)?.removeView(view)
            if (currentHeight < defaultHeight) {
                currentHeight = defaultHeight
                spacerView?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, currentHeight.toInt())
            }
        }
        
        override fun onDone() {
        }
    }
}
