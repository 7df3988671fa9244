/*
 * Shows an answer analysis panel that slides up from below, with a button for the next exercise.
 * showAnalysis fills the panel and parks it off-screen by the measured panel height plus an extra
 * margin. setNextAction then enables the button and animates the panel up to its folded position.
 * A header view toggles between folded and expanded with animations. The animating flag drops
 * clicks while a toggle animation runs.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.guix.exercise.ExerciseAction
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.ExerciseView
import com.renrazo.campai.R

class CommonAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val logTag = "CommonAnalysisView"

    /**
     * Makes sure LESSON_NEXT is sent at most once after setNextAction. Nothing in this class
     * resets it.
     */
    private var nextSubmitted = false
    private var animating: Boolean = false // 动画进行中
    /**
     * The analysis view's height, read after layout. It is used as the folded translation, so in
     * that position the panel is shifted down by exactly this much.
     */
    private var expandedHeight = 0f // 解析完全展开时的高度
    private var folded = true // 解析条是否被折叠

    init {
        LayoutInflater.from(context).inflate(R.layout.c2, this, true)

        val tvSubmit = findCachedView(R.id.a5u) as TextView

        // Until setNextAction replaces this listener, a tap on the button only writes a log line.
        tvSubmit.setOnClickListener { 
            com.ss.android.agilelogger.a_2.b(logTag, "tvSubmit listener init")
        }
    }
    
    // 继续学习 - “下一题”回调
    fun setNextAction(progressListener: ExerciseCallback, view: ExerciseView<*>) {
        com.ss.android.agilelogger.a_2.b(logTag, "tvSubmit set exercise next, view: $view")
        (findCachedView(R.id.a5u) as TextView).alpha = 1f
        (findCachedView(R.id.a5u) as TextView).setOnClickListener {
            // Repeated taps after the first one are ignored.
            if (nextSubmitted) {
                return@setOnClickListener
            }
            progressListener.onAction(ExerciseAction.LESSON_NEXT, view)
            nextSubmitted = true
        }

        // This is posted so that it runs after the post queued by showAnalysis has set
        // expandedHeight and the starting translationY, assuming showAnalysis was called first.
        post {
            resetPosition()
        }
    }

    fun showAnalysis(answer: SpannableStringBuilder, analysis: String, action: View, finished: Boolean) {

        if (finished) {
            (findCachedView(R.id.a5u) as TextView).text = "继续学习"
        } else {
            (findCachedView(R.id.a5u) as TextView).text = "下一题"
        }
        (findCachedView(R.id.a5u) as TextView).alpha = 0.2f
        findCachedView(R.id.p8)!!.setOnClickListener(toggleListener)

        (findCachedView(R.id.tf) as MultipleExerciseAnalysisView).visibility = View.VISIBLE
        (findCachedView(R.id.tf) as MultipleExerciseAnalysisView).showAnalysis(answer,analysis, action)
        // The height is only known after layout, so reading it is deferred. For example, with a
        // height of 300 the view starts at 300 plus 56 converted by toPxF, which is below its
        // folded position.
        post {
            expandedHeight = (findCachedView(R.id.tf) as MultipleExerciseAnalysisView).height.toFloat()
            translationY = expandedHeight + 56.toPxF(context)
            visibility = View.VISIBLE
        }
    }

    private val toggleListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // 正在动画过程中的点击不生效
            if (animating) {
                return
            }

            // This is set before starting either animation. Only the animations' end callbacks
            // clear it.
            animating = true
            if (!folded) {
                EventTracker.track("pack_up")
                // Folding moves the panel from 0, fully shown, down to the analysis height.
                ViewAnimator.animateTranslationY(this@CommonAnalysisView, 0F, (findCachedView(R.id.tf) as MultipleExerciseAnalysisView).height.toFloat(), object : AnimationEndListener {
                    override fun onAnimationEnd() {
                        animating = false
                        (findCachedView(R.id.p8))!!.background =
                            ContextCompat.getDrawable(context, R.drawable.n7)
                    }
                })
            } else {
                EventTracker.track("unfold")
                ViewAnimator.animateExpand(this@CommonAnalysisView, (findCachedView(R.id.tf) as MultipleExerciseAnalysisView).height.toFloat(), object : AnimationEndListener {
                    override fun onAnimationEnd() {
                        animating = false
                        (findCachedView(R.id.p8))!!.background =
                            ContextCompat.getDrawable(context, R.drawable.n6)
                    }
                })
            }

            // The state flips as soon as the animation starts, not when it ends. The animating
            // guard keeps clicks from reading it mid-animation.
            folded = !folded
        }
    }

    /**
     * Ends in the folded position, so folded is set back to true.
     */
    private fun resetPosition() {
        folded = true
        // The panel moves from its parked offset to expandedHeight. The end callback also clears
        // animating and sets the folded header background.
        ViewAnimator.animateTranslationY(this, translationY, expandedHeight, object : AnimationEndListener {
            override fun onAnimationEnd() {
                animating = false
                (findCachedView(R.id.p8))!!.background =
                    ContextCompat.getDrawable(context, R.drawable.n7)
            }
        })
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * This works the same as in other views. A null result is stored but is looked up again on the
     * next call.
     */
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view: View? = viewCache!!.get(viewId)
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
