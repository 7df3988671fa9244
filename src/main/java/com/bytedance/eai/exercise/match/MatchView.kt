/*
 * Builds a matching exercise screen inside a ConstraintLayout: an intro bar with audio, an
 * optional title, a line-drawing overlay and two rows of cards, each card pinned between its own
 * pair of vertical guidelines. setup adds these in a fixed order. The overlay goes first, so later
 * cards draw above it. The intro and title come before the cards, because top cards anchor below
 * whichever of the two exists. Touch gestures claimed by interceptListener are forwarded to
 * gestureListener, and the intercepted flag links the two touch callbacks. Analysis and
 * short-lived encourage overlays can be added later.
 */
package com.bytedance.eai.exercise.match

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.common.view.CommonAnalysisView
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.renrazo.campai.R
import kotlinx.coroutines.delay

class MatchView(context: Context) : ConstraintLayout(context) {

    /**
     * Checked with isInitialized before use, so leaving it unset keeps the default
     * ConstraintLayout touch handling.
     */
    lateinit var gestureListener: (MotionEvent) -> Unit
    lateinit var interceptListener: (MotionEvent) -> Boolean
    /**
     * Set by onInterceptTouchEvent and cleared by onTouchEvent on ACTION_UP, so a claimed gesture
     * keeps routing to gestureListener until the finger lifts.
     */
    private var intercepted = false

    private val introBarView: View =  LayoutInflater.from(context).inflate(R.layout.dg, this, false)
    val audioView: CommonAudioView = introBarView.findViewById(R.id.co)

    private val titleView = TextView(context).apply {
        id = generateViewId()
        setTextColor(Color.parseColor("#1F2229"))
        textSize = 22f
        typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_HORIZONTAL
    }

    val drawLineView = AnimatedLinesView(context)

    val topViewList = mutableListOf<CardView>()
    val bottomViewList = mutableListOf<CardView>()

    var enable = true

    /**
     * Returning true here makes the rest of the gesture arrive at this view's onTouchEvent instead
     * of at the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!enable) return super.onInterceptTouchEvent(ev)
        if (::interceptListener.isInitialized && ev != null) {
            intercepted = interceptListener(ev)
            return intercepted
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enable) return super.onTouchEvent(event)
        // Every event of a claimed gesture is consumed, even if gestureListener ignores it.
        return if (intercepted && ::gestureListener.isInitialized && event != null) {
            gestureListener(event)
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                intercepted = false
            }
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    suspend fun setup(exercise: MatchExercise) {
        addDrawLineView()
        showIntro(exercise.text)
        showTitle(exercise.questionTitle)
        addAllCardView(exercise.topCards, exercise.bottomCards)

        delay(100)
    }

    private fun addDrawLineView() {
        addView(drawLineView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private suspend fun addAllCardView(top: List<MatchItem>, bottom: List<MatchItem>) {
        // If either side is empty, no cards are added and both lists keep their previous contents.
        if (top.isEmpty() || bottom.isEmpty()) return

        topViewList.clear()
        topViewList.addAll(addOneSideCardAndGetViewList(top))

        bottomViewList.clear()
        bottomViewList.addAll(addOneSideCardAndGetViewList(bottom))
    }

    // cards share a 552dp wide row with 24dp gaps between them
    private fun calculateCardWidth(size: Int): Int {
        // Integer division in dp, then converted: 3 cards give (552 - 48) / 3 = 168dp, and 5 cards
        // give 456 / 5 = 91dp after truncation.
        return ((552 - 24 * (size - 1)) / size).toPx()
    }

    private fun measureCardSize(type: CardItemType, size: Int): Size {
        val width: Int
        val height = 86.toPx()

        // Image cards stay 120dp wide whatever their count, while text cards share the row width,
        // and every card is 86dp tall.
        width = when (type) {
            is CardItemType.ImageType -> {
                120.toPx()
            }
            is CardItemType.TextType -> {
                calculateCardWidth(size)
            }
        }
        return Size(width, height)
    }

    private suspend fun createLineAndAdd(size: Int): List<Pair<Guideline, Guideline>> {
        // The guideline offsets are absolute pixels from the left edge, so the real width must be
        // known before they are computed.
        awaitWidthReady()

        // Centers the 552dp row. For example, a 1200px width at density 2 gives (1200 - 1104) / 2
        // = 48px.
        var offsetX = (width - 552.toPx()) / 2
        val itemWidth = calculateCardWidth(size)

        val marginPx = 24.toPx()
        val pairs = mutableListOf<Pair<Guideline, Guideline>>()

        for (i in 0 until size) {
            val startGuideline = Guideline(context).apply {
                id = generateViewId()
            }
            addView(startGuideline, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                orientation = LayoutParams.VERTICAL
                guideBegin = offsetX
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })

            val endGuideline = Guideline(context).apply {
                id = generateViewId()
            }
            addView(endGuideline, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                orientation = LayoutParams.VERTICAL
                guideBegin = offsetX + itemWidth
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })

            // At density 2 with 3 cards, each card is 336px and each gap 48px, so the starts fall
            // at 48, 432 and 816px.
            offsetX += itemWidth + marginPx
            pairs.add(Pair(startGuideline, endGuideline))
        }

        return pairs
    }

    private suspend fun addOneSideCardAndGetViewList(item: List<MatchItem>): List<CardView> {

        // Each call adds 2 × size guidelines to this layout, one pair per card slot.
        val guidelines = createLineAndAdd(item.size)
        // The first item's type sets the size for the whole side. Image cards use the text-width
        // slots and, being narrower and constrained on both sides, sit centered between their
        // guidelines.
        val size = measureCardSize(item.first().cardItemType, item.size)
        if (guidelines.size != item.size) return emptyList()

        return item.mapIndexed { index, data ->
            val cardStart = guidelines[index].first
            val cardEnd = guidelines[index].second
            val cardView = CardView(context)
            cardView.setup(data)
            addView(cardView, LayoutParams(size.width, size.height).apply {
                // Location sets the vertical anchor. Any other value leaves the card with only
                // horizontal constraints.
                when (data.location) {
                    Location.TOP -> {
                        // This relies on showTitle having already run, because hasTitleView checks
                        // whether the title was actually added.
                        topToBottom = if (hasTitleView()) titleView.id else introBarView.id
                        topMargin = 16.toPx()
                    }
                    Location.BOTTOM -> {
                        bottomToBottom = LayoutParams.PARENT_ID
                        bottomMargin = 32.toPx()
                    }
                    else -> Unit
                }
                leftToLeft = cardStart.id
                rightToRight = cardEnd.id
            })

            cardView
        }
    }

    private fun showIntro(intro: String) {
        addView(introBarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
        })
        introBarView.findViewById<TextView>(R.id.ahe).text = intro
    }

    private fun showTitle(title: String) {
        // With an empty title nothing is added, and top cards attach directly below the intro bar.
        if (title.isEmpty()) return

        titleView.text = title
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = introBarView.id
            topMargin = 16.toPx()
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            leftMargin = 40.toPx()
            rightMargin = 40.toPx()
        })
    }

    private fun hasTitleView(): Boolean {
        // This checks the child list, so it reflects whether showTitle added the view rather than
        // what text it holds.
        return children.contains(titleView)
    }

    /**
     * Returns true while any card or the line overlay is still animating.
     */
    fun hasCheckedCard(): Boolean {
        if (topViewList.any { it.isAnimating() }) return true
        if (bottomViewList.any { it.isAnimating() }) return true
        return drawLineView.isAnimating()
    }

    fun addAnalysisView() : CommonAnalysisView {
        val analysisView = CommonAnalysisView(context)
        addView(analysisView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })

        // The view is added hidden at the bottom, and the caller decides when to show it.
        analysisView.visibility = INVISIBLE
        return analysisView
    }

    /**
     * The view is centered on the layout and shifted 18dp right and 16dp up. Turning off
     * clipChildren on both views lets the animation draw outside their bounds.
     */
    suspend fun showEncourageView(isCorrect: Boolean, index: Int) {
        val encourageView = CommonEncourageView(context)
        encourageView.clipChildren = false
        encourageView.translationX = 18.toPxF()
        encourageView.translationY = (-16).toPxF()
        this.clipChildren = false
        addView(encourageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
        })
        EncourageAnimator.showEncourage(encourageView, isCorrect, index)

        // keep the encourage view on screen for a while before removing it
        delay(1600)

        // Removal happens only after the delay finishes, so each call adds and then removes its
        // own view.
        removeView(encourageView)
    }
}
