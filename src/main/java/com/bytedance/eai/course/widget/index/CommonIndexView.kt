/*
 * Builds a row of numbered question items with an indicator, plus a submit button, and slides a
 * bound panel view vertically between expanded, collapsed and fully hidden positions. Callers
 * first call setupIndexItems to create the items and attach listeners, then bindPanel to supply
 * the panel, toolbar and divider that later animations move and show. Clicks on items, the arrow
 * or the divider flow into updateIndicator, expandPanel and collapsePanel, which report back
 * through ReadPanelListener and ExerciseCallback. The panelHideStatus, indexViewHideStatus and
 * isAnimating flags are shared by all the movement methods, and a call made while an animation
 * runs is ignored.
 */
package com.bytedance.eai.course.widget.index

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.bytedance.eai.arch.app.AppContext
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.course.exercise.read.ReadPanelListener
import com.bytedance.eai.course.toolbar.LessonToolbar
import com.bytedance.eai.course.widget.AnimationEndListener
import com.bytedance.eai.course.widget.ViewAnimator
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.renrazo.campai.R

class CommonIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var panelView: View? = null
    private var dividerView: View? = null
    private var lessonToolbar: LessonToolbar? = null
    /**
     * The panel's translationY while collapsed; 0 means fully expanded, and panelOffset +
     * hideOffset means the whole index view is hidden.
     */
    var panelOffset = 0f

    private var exerciseListener: ExerciseCallback? = null

    var panelListener: ReadPanelListener? = null


    private var isLessonEnd = false
    /**
     * Set when a slide starts and cleared only in that animation's end callback, so overlapping
     * expand, collapse, show and hide requests are dropped rather than queued.
     */
    private var isAnimating = false
    /**
     * Kept in the same order as the children added to the rw layout, so a list position matches
     * both the child position and the view's tag.
     */
    private val indexItems = mutableListOf<IndexItemView>()

    private var showToolbar = true

    /**
     * Extra downward travel added to panelOffset when hideIndexView pushes the panel fully out of
     * sight.
     */
    private val hideOffset = 56.toPxF(context)
    var indexViewHideStatus = false
    private var analyticsEnabled = true
    /**
     * Starts true, so bindPanel places the panel at panelOffset (collapsed) unless a caller
     * changed this first.
     */
    var panelHideStatus = true

    /**
     * Every assignment refreshes the submit button's text and alpha, so changing the state alone
     * keeps the button in step.
     */
    var readStatus = ReadStatus.READ_ANSWER
        set(value) {
            field = value
            updateSubmitButton()
        }

    private val submitListener = object : OnClickListener {
        override fun onClick(v: View?) {
            when (readStatus) {
                ReadStatus.READ_FINISHED -> {
                    panelListener?.onNext()
                }
                ReadStatus.READ_SUBMIT -> {
                    panelListener?.onSubmit()
                }
                // In this state the button is shown at 0.2 alpha but stays clickable, so a tap
                // shows a toast instead of submitting.
                ReadStatus.READ_ANSWER -> {
                    ToastUtils.showToast(AppContext.getApplication() as Context, "需要作答完全部题目才可以提交~")
                }
                else -> {

                }
            }
        }
    }


    init {
        // Inflates the layout straight into this FrameLayout; every findViewById below depends on
        // that layout's ids.
        LayoutInflater.from(context).inflate(R.layout.c6, this, true)
    }

    fun setupIndexItems(
        count: Int,
        selectIndex: Int = 0,
        lessonEnd: Boolean,
        analyticsEnabled: Boolean = true,
        listener: ReadPanelListener,
        callback: ExerciseCallback?
    ) {
        panelListener = listener
        exerciseListener = callback
        isLessonEnd = lessonEnd
        this.analyticsEnabled = analyticsEnabled
        findViewById<View>(R.id.p8).setOnClickListener(arrowClickListener)
        findViewById<TextView>(R.id.a5u).setOnClickListener(submitListener)
        // Called after isLessonEnd is set because the finished-state label depends on it.
        updateSubmitButton()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM

        // Each item's tag stores its position, which indexClickListener reads back to know which
        // item was tapped.
        for (index in 0 until count) {
            val indexItemView = IndexItemView(context)
            indexItemView.tag = index
            indexItemView.setOnClickListener(indexClickListener)
            findViewById<LinearLayout>(R.id.rw).addView(indexItemView, layoutParams)
            indexItemView.setContent(index)
            indexItems.add(indexItemView)
        }
        // init = true moves the indicator without calling onIndexSelected, so setup doesn't look
        // like a user selection.
        updateIndicator(selectIndex, init = true)
    }

    private val indexClickListener = OnClickListener {
        val index = it?.tag
        // Views without an Int tag are ignored.
        if (index is Int) {
            updateIndicator(index)
            expandPanel(index)
        }
    }

    private val arrowClickListener = OnClickListener {
        if (panelHideStatus) {
            expandPanel()
        } else {
            collapsePanel()
        }
    }

    fun bindPanel(
        targetView: View,
        toolbar: LessonToolbar? = null,
        divider: View? = null,
        tranOffset: Float,
        toolbarEnable: Boolean = true
    ) {
        panelView = targetView
        lessonToolbar = toolbar
        dividerView = divider
        panelOffset = tranOffset
        showToolbar = toolbarEnable
        // Puts the panel in its resting position at once, without animation, to match the current
        // panelHideStatus.
        panelView?.translationY = if (panelHideStatus) panelOffset else 0f
        updateDividerState()
        findViewById<View>(R.id.p8).background =
            ContextCompat.getDrawable(context, if (panelHideStatus) R.drawable.n7 else R.drawable.n6)
        if (toolbarEnable) {
            // With the toolbar disabled the divider stays invisible (see updateDividerState), so
            // it gets no click handler.
            divider?.setOnClickListener(arrowClickListener)
        }
    }

    private fun updateDividerState() {
        // The divider shows only while the panel is expanded and the toolbar is enabled; otherwise
        // it is recoloured and made invisible.
        if (panelHideStatus || !showToolbar) {
            dividerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.c))
            dividerView?.visibility = INVISIBLE
        } else {
            dividerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.aa))
            dividerView?.visibility = VISIBLE
        }
    }

    fun setItemSelected(index: Int, init: Boolean) {
        // Only positions below the item count reach the list; larger ones are ignored.
        if (index < indexItems.size) {
            indexItems[index].setAnswered(init)
        }
    }

    private fun updateSubmitButton() {
        when (readStatus) {
            ReadStatus.READ_FINISHED -> {
                findViewById<TextView>(R.id.a5u).alpha = 1f
                if (isLessonEnd) {
                    findViewById<TextView>(R.id.a5u).text = "继续学习"
                } else {
                    findViewById<TextView>(R.id.a5u).text = "下一题"
                }

            }
            ReadStatus.READ_WAIT_FINISH -> {
                findViewById<TextView>(R.id.a5u).alpha = 0.2f
                if (isLessonEnd) {
                    findViewById<TextView>(R.id.a5u).text = "继续学习"
                } else {
                    findViewById<TextView>(R.id.a5u).text = "下一题"
                }

            }
            ReadStatus.READ_SUBMIT -> {
                findViewById<TextView>(R.id.a5u).alpha = 1f
                findViewById<TextView>(R.id.a5u).text = "提交"

            }
            ReadStatus.READ_ANSWER -> {
                findViewById<TextView>(R.id.a5u).alpha = 0.2f
                findViewById<TextView>(R.id.a5u).text = "提交"
            }
            else -> {
                // do nothing

            }
        }
    }

    // Moves the indicator to the given index; listeners are only notified when not initializing.
    fun updateIndicator(index: Int, init: Boolean = false) {
        // Positions outside the rw children are dropped before anything changes, so no listener is
        // notified.
        if (index < 0 || index >= findViewById<LinearLayout>(R.id.rw).childCount) {
            return
        }
        // At index 0 the line would have zero width, so it is hidden.
        if (index == 0) {
            findViewById<View>(R.id.pu).visibility = View.GONE
        } else {
            findViewById<View>(R.id.pu).visibility = View.VISIBLE
        }

        indexItems.forEachIndexed { innerIndex, indexItemView ->
            if (innerIndex == index) {
                indexItemView.select()
            } else {
                indexItemView.unselect()
            }
        }
        val indicatorLinePara = findViewById<View>(R.id.pu).layoutParams
        // Widths grow in steps of 95.toPx(context): for index 2 the line is 2 steps wide and the
        // point's left margin is 3 steps.
        indicatorLinePara.width = index * 95.toPx(context)
        findViewById<View>(R.id.pu).layoutParams = indicatorLinePara

        val indicatorPointPara = findViewById<View>(R.id.pv).layoutParams as FrameLayout.LayoutParams
        indicatorPointPara.leftMargin = (index + 1) * 95.toPx(context)
        findViewById<View>(R.id.pv).layoutParams = indicatorPointPara

        for (i in 0 until findViewById<LinearLayout>(R.id.rw).childCount) {
            val child = findViewById<LinearLayout>(R.id.rw)[i]
            if (child is IndexItemView) {
                // Only the selected item and the one before it draw their line, and the last item
                // always does; with 4 items and index 2, items 1, 2 and 3 show a line and item 0
                // does not.
                if (i == index || i == index - 1) {
                    child.setLineVisible(true)
                } else {
                    child.setLineVisible(false)
                }
                if (i == findViewById<LinearLayout>(R.id.rw).childCount - 1) {
                    child.setLineVisible(true)
                }
            }
        }

        if (!init) {
            panelListener?.onIndexSelected(index)
        }
    }

    /**
     * trackEvent lets a caller collapse without sending the pack_up event.
     */
    fun collapsePanel(trackEvent: Boolean = true) {
        if (isAnimating) return
        if (panelHideStatus) return
        isAnimating = true
        // The flag flips before the animation runs, so updateDividerState and any later call
        // already see the panel as collapsed.
        panelHideStatus = true
        updateDividerState()
        exerciseListener?.onPanelFold()
        lessonToolbar?.visibility = GONE
        if (trackEvent && analyticsEnabled) {
            EventTracker.sendEvent("pack_up")
        }
        panelView?.let {
            // Slides from the expanded position 0 down to panelOffset; onPanelCollapsed and the
            // arrow background change wait until the slide ends.
            ViewAnimator.animateTranslationY(it, 0f, panelOffset, object : AnimationEndListener() {
                override fun onAnimationEnd() {
                    isAnimating = false
                    panelListener?.onPanelCollapsed()
                    findViewById<View>(R.id.p8).background = ContextCompat.getDrawable(context, R.drawable.n7)
                }
            })
        }

    }

    /**
     * A negative index means the arrow opened the panel; zero or more means a question item was
     * tapped and is logged 1-based, so index 0 is sent as 1.
     */
    fun expandPanel(index: Int = -1) {
        // Events go out before the guards, so a tap during an animation or on an already open
        // panel is still recorded.
        if (analyticsEnabled) {
            if (index >= 0) {
                EventTracker.sendEvent("click_question", (index + 1).toString())
            } else {
                EventTracker.sendEvent("unfold")
            }
        }
        if (isAnimating) return
        if (!panelHideStatus) return
        isAnimating = true
        panelHideStatus = false
        var coinCount: Int? = null
        // The coin count is read from the callback each time the panel opens, so the toolbar shows
        // the current value.
        if (showToolbar) {
            coinCount = exerciseListener?.getCoinCount()
            lessonToolbar?.let {
                it.visibility = VISIBLE
                it.setCoinCount(coinCount)
                it.setLightTheme(false)
            }
        }
        updateDividerState()
        panelView?.let {
            ViewAnimator.animateToOrigin(it, panelOffset, object : AnimationEndListener() {
                override fun onAnimationEnd() {
                    isAnimating = false
                    panelListener?.onPanelExpanded(panelOffset)
                    findViewById<View>(R.id.p8).background = ContextCompat.getDrawable(context, R.drawable.n6)
                }
            })
        }
    }

    fun showIndexView() {
        if (isAnimating) return
        // Only acts when hideIndexView hid the view earlier.
        if (!indexViewHideStatus) return
        isAnimating = true
        indexViewHideStatus = false
        // Returning the index view always leaves the panel collapsed, so the divider, toolbar and
        // fold callback are updated as in collapsePanel.
        panelHideStatus = true
        updateDividerState()
        exerciseListener?.onPanelFold()
        lessonToolbar?.visibility = GONE
        panelView?.let {
            // Slides back up by hideOffset to the collapsed position; unlike collapse, no
            // onPanelCollapsed call follows.
            ViewAnimator.animateTranslationY(it, panelOffset + hideOffset, panelOffset, object : AnimationEndListener() {
                override fun onAnimationEnd() {
                    isAnimating = false
                    findViewById<View>(R.id.p8).background = ContextCompat.getDrawable(context, R.drawable.n7)
                }
            })
        }
    }

    fun hideIndexView(trackEvent: Boolean) {
        if (isAnimating) return
        if (indexViewHideStatus) return
        isAnimating = true
        indexViewHideStatus = true
        if (trackEvent && analyticsEnabled) {
            EventTracker.sendEvent("pack_up")
        }

        // The start point depends on the panel's state before hiding: panelOffset if collapsed, 0
        // if expanded, both ending at panelOffset + hideOffset.
        if (panelHideStatus) {
            panelView?.let {
                ViewAnimator.animateTranslationY(it, panelOffset, panelOffset + hideOffset, object : AnimationEndListener() {
                    override fun onAnimationEnd() {
                        isAnimating = false
                        panelListener?.onPanelCollapsed()
                        findViewById<View>(R.id.p8).background = ContextCompat.getDrawable(context, R.drawable.n7)
                    }
                })
            }
        } else {
            panelView?.let {
                ViewAnimator.animateTranslationY(it, 0f, panelOffset + hideOffset, object : AnimationEndListener() {
                    override fun onAnimationEnd() {
                        isAnimating = false
                        panelListener?.onPanelCollapsed()
                        findViewById<View>(R.id.p8).background = ContextCompat.getDrawable(context, R.drawable.n7)
                    }
                })
            }
        }

        // Set after the branch above has read the old value, so the right start position was
        // already chosen.
        panelHideStatus = true
        updateDividerState()
        exerciseListener?.onPanelFold()
        lessonToolbar?.visibility = GONE
    }

}
