/*
 * Builds the bottom answer panel for a reading fill-in-the-blank exercise. A rounded header row
 * holds numbered tabs, an arrow toggle and an optional submit button, and below it sits one answer
 * container per blank item, stacked in the same spot. The subtitle tabs, the containers and the
 * model's blankItems all share one index, and selectIndex shows only the container at that index.
 * The panel is collapsed when translationY equals the tallest container's height and expanded at
 * 0, and every toggle decides which state it is in by testing translationY > 0. Clicks call the
 * model's callbacks, and showResult and showResolve then switch the panel into its
 * after-submission states.
 */
package com.bytedance.eai.exercise.read

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ReadPanelView(context: Context) : ConstraintLayout(context) {
    /**
     * Added only when the model is filled: it is 56dp tall and sits at top-right, while
     * backgroundView is pushed 8dp down, so the bulge's rounded top rises 8dp above the header.
     */
    private val bulgeView = View(context).apply {
        id = View.generateViewId()
        background = getTopRadiusBackground()
    }

    private val backgroundView = View(context).apply {
        id = View.generateViewId()
        background = getTopRadiusBackground()
    }

    /**
     * Has no view id, so nothing is constrained to it. It is added to the layout only when
     * canSubmit is true, but enableSubmit, disableSubmit and showResult still change its alpha and
     * clickability either way.
     */
    private val submitButton = TextView(context).apply {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FF8E0D"), Color.parseColor("#FF5005"))
        ).apply { cornerRadius = 24.toPxF(context) }
        setTextColor(Color.WHITE)
        typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
        gravity = Gravity.CENTER
        textSize = 14f
    }

    private val arrowView = ImageView(context).apply {
        id = View.generateViewId()
    }

    /**
     * Index i is the tab for blankItems[i] and containerList[i]. It is rebuilt on each
     * setupSubTitle call.
     */
    private val subTitleViews: MutableList<TextView> = mutableListOf()

    /**
     * Holds one container per blank item, in blankItems order. Every container gets the same
     * constraints, so they overlap, and selectIndex decides which one is visible.
     */
    val containerList: MutableList<ExerciseKeyboardView> = mutableListOf()

    /**
     * The steps run in order because setupBulge adds backgroundView, and the later views are
     * constrained to its id.
     */
    suspend fun setup(readModel: ReadBlankExercise) {
        setupBulge(readModel)
        setupArrowView(readModel)
        setupSubmitButton(readModel)
        setupSubTitle(readModel)
        setupContainer(readModel)
        // 初始状态禁用提交按钮
        disableSubmit()
        selectIndex(0)
        // The panel stays invisible while measureContainerHeight suspends until after layout, then
        // reappears already shifted down by the tallest container's height, which is the collapsed
        // state with only the header showing.
        visibility = View.INVISIBLE
        translationY = measureContainerHeight().toFloat()
        visibility = View.VISIBLE
    }

    private fun setupContainer(readModel: ReadBlankExercise) {
        // This divider is added before the containers, so it is drawn behind them. It fills the
        // area from under the header to the parent's bottom with the same colour, so no gap shows
        // below a shorter container.
        val divider = View(context)
        divider.setBackgroundColor(Color.parseColor("#FFF6E8"))
        addView(divider, LayoutParams(0, 0).apply {
            leftToLeft = 0
            rightToRight = 0
            topToBottom = backgroundView.id
            bottomToBottom = 0
        })

        // Every container is the same kind, chosen once from answerType: spell panels for Spell
        // and choice panels for any other type.
        repeat(readModel.blankItems.size) {
            if (readModel.answerType == AnswerType.Spell) {
                containerList.add(ReadSpellPanelView(context))
            } else {
                containerList.add(ReadChoicePanelView(context))
            }
        }

        // Unselected containers become INVISIBLE rather than GONE, so they are still laid out and
        // their heights can be measured when picking the tallest.
        readModel.blankItems.zip(containerList).forEach { (item, containerView) ->
            addView(containerView.getView(), LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = 0
                rightToRight = 0
                topToBottom = backgroundView.id
                bottomToBottom = 0
            })
            containerView.getView().setBackgroundColor(Color.parseColor("#FFF6E8"))
            containerView.setupContainer(item)
        }
    }

    /**
     * Tab labels are one-based: index 0 reads 第(1)题.
     */
    private fun setupSubTitle(readModel: ReadBlankExercise) {
        subTitleViews.clear()
        subTitleViews.addAll(
            readModel.blankItems.mapIndexed { index, _ ->
                TextView(context).apply {
                    id = View.generateViewId()
                    text = "第(${index + 1})题"
                    typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
                    setTextColor(Color.parseColor("#656A73"))
                }
            }
        )

        // The tabs chain left to right: the first sits 25px from the parent's left edge, and each
        // later tab sits 50px right of the one before it.
        subTitleViews.forEachIndexed { index, view ->
            if (index == 0) {
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    topToTop = backgroundView.id
                    bottomToBottom = backgroundView.id
                    leftToLeft = 0
                    leftMargin = 25.toPx()
                })
            } else {
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    topToTop = backgroundView.id
                    bottomToBottom = backgroundView.id
                    leftToRight = subTitleViews[index - 1].id
                    leftMargin = 50.toPx()
                })
            }
        }

        // The last tab gets no divider. Each divider starts 25px after its tab, at the middle of
        // the 50px gap before the next tab.
        subTitleViews.dropLast(1).forEach { view ->
            val divider = View(context).apply {
                setBackgroundColor(Color.parseColor("#9C532A"))
            }
            addView(divider, LayoutParams(
                0.5.toPx(),
                16.toPx(context)
            ).apply {
                topToTop = backgroundView.id
                bottomToBottom = backgroundView.id
                leftToRight = view.id
                leftMargin = 25.toPx(context)
            })
        }

        // index is captured per tab, so each tab always selects its own container.
        subTitleViews.forEachIndexed { index, textView ->
            textView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    this@ReadPanelView.getViewScope().launch {
                        selectIndex(index)
                        // The panel only expands when it is collapsed. An expanded panel just
                        // switches tabs and does not fire onAnswerChanged.
                        if (translationY > 0) {
                            readModel.onAnswerChanged.invoke()
                            showPanel()
                        }
                    }
                }
            })
        }
    }

    /**
     * The button is centred vertically between the parent's top and the header's bottom, which
     * spans 0 to 56dp with the bulge and 0 to 48dp without it.
     */
    private fun setupSubmitButton(readModel: ReadBlankExercise) {
        if (readModel.canSubmit) {
            addView(submitButton, LayoutParams(74.toPx(context), 32.toPx(context)).apply {
                topToTop = 0
                bottomToBottom = backgroundView.id
                rightToLeft = arrowView.id
                rightMargin = 16.toPx(context)
            })
            submitButton.text = "提交"
            submitButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    readModel.onBlankFilled.invoke()
                }
            })
        }
    }

    private fun setupArrowView(readModel: ReadBlankExercise) {
        // The header height is 48dp, so the 32dp arrow is centred in the header row, or in the
        // 56dp span when the bulge pushes the header down.
        addView(arrowView, LayoutParams(32.toPx(context), 32.toPx(context)).apply {
            rightToRight = 0
            topToTop = 0
            bottomToBottom = backgroundView.id
            rightMargin = 24.toPx(context)
        })
        // The tx icon marks the collapsed state, tw the expanded one. showPanel and hidePanel swap
        // between them.
        arrowView.setImageResource(R.drawable.tx)
        arrowView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                this@ReadPanelView.getViewScope().launch {
                    // Collapsed means translationY > 0, so the click expands the panel and fires
                    // onAnswerChanged. Otherwise it fires onReset and collapses.
                    if (translationY > 0) {
                        readModel.onAnswerChanged.invoke()
                        showPanel()
                    } else {
                        readModel.onReset.invoke()
                        hidePanel()
                    }
                }
            }
        })
    }

    suspend fun showPanel() {
        // The height is re-measured on each call, so the slide distance follows whichever
        // container is currently tallest.
        val moveDistance = measureContainerHeight()
        arrowView.setImageResource(R.drawable.tw)
        // start() runs the animator from moveDistance to 0, sliding the panel up into view.
        createSlideAnimator(moveDistance.toFloat()).start()
    }

    suspend fun hidePanel() {
        val moveDistance = measureContainerHeight()
        arrowView.setImageResource(R.drawable.tx)
        // reverse() plays the same animator from 0 back to moveDistance, sliding the panel down.
        createSlideAnimator(moveDistance.toFloat()).reverse()
    }

    private fun setupBulge(readModel: ReadBlankExercise) {
        if (readModel.isFilled) {
            // The inner LayoutParams carries the constraints, and the outer constructor copies
            // them.
            addView(bulgeView, LayoutParams(LayoutParams(180.toPx(context), 56.toPx(context)).apply {
                rightToRight = 0
                topToTop = 0
            }))
            addView(backgroundView, LayoutParams(LayoutParams(0, 48.toPx(context)).apply {
                leftToLeft = 0
                rightToRight = 0
                topToTop = 0
                topMargin = 8.toPx(context)
            }))
        } else {
            addView(backgroundView, LayoutParams(LayoutParams(0, 48.toPx(context)).apply {
                leftToLeft = 0
                rightToRight = 0
                topToTop = 0
            }))
        }
    }

    private fun getTopRadiusBackground(): Drawable {
        return GradientDrawable().apply {
            setColor(Color.parseColor("#FFF6E8"))
            // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the two
            // top corners are rounded at 24.
            cornerRadii = floatArrayOf(
                24.toPxF(), 24.toPxF(),
                24.toPxF(), 24.toPxF(),
                0f, 0f,
                0f, 0f
            )
        }
    }

    // Height of the tallest container, measured after the next layout pass
    private suspend fun measureContainerHeight(): Int = suspendCancellableCoroutine { cont ->
        var height = 0
        // post queues the read behind pending layout on the view's thread, so heights are measured
        // after layout rather than read as 0 before it.
        post(object : Runnable {
            override fun run() {
                // With no containers maxByOrNull gives null and the result is 0. With heights 300
                // and 420 the result is 420.
                height = containerList.maxByOrNull { it.getView().height }?.getView()?.height ?: 0
                cont.resume(height)
            }
        })
    }

    /**
     * Indices outside the list are ignored.
     */
    fun resetContainerAt(index: Int) {
        if (index in 0 until containerList.size) {
            containerList[index].release()
        }
    }

    suspend fun showResult(result: List<Boolean>) {
        // The button is dimmed and made unclickable, and the arrow is locked too, so the panel
        // cannot be toggled while results show.
        submitButton.text = "继续学习"
        submitButton.alpha = 0.2f
        submitButton.isClickable = false
        arrowView.isClickable = false

        containerList.forEach { it.release() }

        // zip stops at the shorter list, so extra tabs or extra results get no icon. Each icon is
        // 14dp, placed 4dp right of its tab: uv for correct, uw otherwise.
        subTitleViews.zip(result).forEach { (view, isCorrect) ->
            addView(ImageView(context).apply {
                setImageResource(if (isCorrect) R.drawable.uv else R.drawable.uw)
            }, LayoutParams(14.toPx(context), 14.toPx(context)).apply {
                leftToRight = view.id
                topToTop = view.id
                bottomToBottom = view.id
                leftMargin = 4.toPx(context)
            })
        }

        // An expanded panel is snapped to the collapsed offset with no animation. A panel that is
        // already collapsed is left as it is.
        if (translationY == 0f) {
            translationY = measureContainerHeight().toFloat()
        }
    }

    fun showResolve(readModel: ReadBlankExercise) {
        submitButton.text = "继续学习"
        submitButton.alpha = 1f
        submitButton.isClickable = true
        arrowView.isClickable = true

        // One coroutine is launched per container. Each one re-measures after layout and sets
        // translationY to the tallest height, so the panel ends collapsed with the resolve content
        // sized in.
        containerList.zip(readModel.blankItems).forEach { (containerView, item) ->
            containerView.setupResolve(item)
            this.getViewScope().launch {
                translationY = measureContainerHeight().toFloat()
            }
        }

        // This replaces the listener set in setupSubmitButton, so the button now fires
        // onBlankCleared instead of onBlankFilled.
        submitButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                readModel.onBlankCleared.invoke()
            }
        })
    }

    fun selectIndex(index: Int) {
        // Each list is range-checked on its own. An out-of-range index changes nothing, and the
        // current selection stays as it is.
        if (index in 0 until containerList.size) {
            containerList[index].getView().visibility = View.VISIBLE
            containerList.filterIndexed { filterIndex, _ -> filterIndex != index }.forEach {
                it.getView().visibility = View.INVISIBLE
            }
        }
        if (index in 0 until subTitleViews.size) {
            subTitleViews[index].setTextColor(Color.parseColor("#1F2229"))
            subTitleViews.filterIndexed { filterIndex, _ -> filterIndex != index }.forEach {
                it.setTextColor(Color.parseColor("#656A73"))
            }
        }
    }

    /**
     * This goes through the tab's throttled listener, the same path as a user tap. An index
     * outside subTitleViews throws.
     */
    fun performSubTitleClick(index: Int) {
        subTitleViews[index].performClick()
    }

    private fun createSlideAnimator(moveDistance: Float): ObjectAnimator {
        // The animator drives translationY from moveDistance to 0 over 240 ms, and both showPanel
        // and hidePanel use it.
        val animator = ObjectAnimator.ofFloat(
            this@ReadPanelView,
            "translationY",
            moveDistance,
            0f
        )
        animator.interpolator = BezierInterpolator.easeInOutSharp
        animator.duration = 240
        return animator
    }

    // 启用提交按钮
    fun enableSubmit() {
        // Only alpha and clickability change here, and the listener currently set on the button is
        // kept.
        submitButton.alpha = 1f
        submitButton.isClickable = true
    }

    // 禁用提交按钮
    fun disableSubmit() {
        submitButton.alpha = 0.2f
        submitButton.isClickable = false
    }
}
