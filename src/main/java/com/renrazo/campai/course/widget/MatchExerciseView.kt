/*
 * Shows a two-column matching exercise in which the learner reorders cards so that each left
 * option sits beside its matching right option. setExercise fills leftOptions, rightOptions and
 * the answer map pairedOptions, builds one card per row in the two column layouts, and calls
 * rebuildCards. rebuildCards binds each option's content to the card in its row and sets the
 * shared click listener. A first tap selects a card; a second tap either marks the row or swaps
 * two cards in the tapped column, and the swap animation's end rebuilds the cards. submitAnswers
 * grades each row and reports through AnswerCallback, while showResult redraws a given arrangement
 * in result modes with interaction off.
 */
package com.renrazo.campai.course.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.guide.ActionCallback
import com.renrazo.campai.course.guide.GuideHelper
import com.renrazo.campai.course.exercise.AnalyticsLogger
import com.renrazo.campai.course.widget.jigsaw.SelectionMarker
import com.renrazo.campai.course.widget.jigsaw.ViewModeType
import com.renrazo.campai.course.widget.jigsaw.card.JigsawCardBaseView
import com.renrazo.campai.course.widget.jigsaw.card.JigsawLeftCard
import com.renrazo.campai.course.widget.jigsaw.card.JigsawRightCard
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.toast.ToastUtils

/**
 * Hosts the inflated layout: the LinearLayout vd holds the left cards and vk the right cards, one
 * row per child index, and the FrameLayout qp holds SelectionMarker overlays for marked rows.
 */
class MatchExerciseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Gates taps and submission. It is cleared during a swap animation and after submit or
     * showResult, and set again by rebuildCards and resetState.
     */
    private var interactive: Boolean = true
    /**
     * Kept across setExercise calls that pass a null callback.
     */
    private var callback: AnswerCallback? = null
    // left - right pair
    private val pairedOptions = mutableMapOf<Option, Option>()
    /**
     * Left options in displayed order, where index i is row i; swaps made in the left column
     * reorder this list.
     */
    private val leftOptions = mutableListOf<Option>()
    /**
     * Right options in displayed order, where index i is row i; this list starts shuffled and
     * swaps in the right column reorder it.
     */
    private val rightOptions = mutableListOf<Option>()
    /**
     * Rows the learner has marked as paired. The list order matches the order in which
     * refreshMarkers adds markers, and removeMarkers relies on that to find the marker for a row.
     */
    private val highlightedPositions = mutableListOf<Int>()
    /**
     * First cards built by populateLeft and populateRight, used as anchors by showGuide.
     */
    private var firstLeftCard: View? = null
    private var firstRightCard: View? = null
    /**
     * Swaps since the last submit; submitAnswers logs this count and resets it.
     */
    private var swapCount: Int = 0
    /**
     * Vertical space between rows in dp, split as half above and half below each card. showResult
     * lowers it to 8.
     */
    private var gap = 12
    /**
     * A value of 4 selects the compact heights; showResult sets 5, which takes the larger heights.
     * Neither this field nor gap is reset by setExercise.
     */
    private var sizeMode = 4
    /**
     * Created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        /**
         * Card height in dp: 80 for sizeMode 4 and 108 for any other value.
         */
        fun getItemHeight(sizeMode: Int): Int {
            return if (sizeMode == 4) 80 else 108
        }

        /**
         * Marker height in dp, always 8 more than the card height, so 88 or 116.
         */
        fun getSlotHeight(sizeMode: Int): Int {
            return if (sizeMode == 4) 88 else 116
        }
    }

    init {
        // Attaches the layout to this view, so vd, vk and qp can be looked up from this point on.
        LayoutInflater.from(context).inflate(R.layout.el, this, true)
    }

    /**
     * A single listener shared by every card in both columns.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            if (v == null) return
            if (v is JigsawCardBaseView) {
                // Unusable cards answer with a toast even when interaction is off, because this
                // check runs before the interactive gate.
                if (v.viewModeType == ViewModeType.Text_Unusable ||
                        v.viewModeType == ViewModeType.Image_Unusable) {
                    // unusable
                    ToastUtils.show(context, "取消刚选中的选项, 才能重新选择")
                    return
                }
            }
            // Ignores taps during a swap animation and after submit or showResult.
            if (interactive == false) return

            // Passes the tapped card's own column first: for a left card vd is the selecting
            // column and vk the other, and the reverse holds for a right card.
            when (v) {
                is JigsawLeftCard -> handleCardTap(v, findCachedView(R.id.vd) as ViewGroup,
                        findCachedView(R.id.vk) as ViewGroup)
                is JigsawRightCard -> handleCardTap(v, findCachedView(R.id.vk) as ViewGroup,
                        findCachedView(R.id.vd) as ViewGroup)
            }
        }
    }

    /**
     * Clears the previous state, records the answer pairs, shuffles only the right column, builds
     * fresh cards and binds them.
     */
    fun setExercise(exercise: Exercise, callback: AnswerCallback?) {
        if (callback != null) {
            this.callback = callback
        }

        resetState()

        // original pairings
        for (i in exercise.optionsMatch.optionLefts.indices) {
            if (i < exercise.optionsMatch.optionLefts.size) {
                pairedOptions[exercise.optionsMatch.optionLefts[i]] = exercise.optionsMatch.optionRights[i]
                leftOptions.add(exercise.optionsMatch.optionLefts[i])
                rightOptions.add(exercise.optionsMatch.optionRights[i])
            }
        }

        // The left column keeps the exercise order, so the correct answer is the original
        // index-by-index pairing.
        rightOptions.shuffle()

        // Must run after the shuffle and before the cards are built, so the swapped order is the
        // one that gets displayed.
        avoidSolvedOrder(exercise)
        populateLeft(leftOptions, findCachedView(R.id.vd) as LinearLayout)
        populateRight(rightOptions, findCachedView(R.id.vk) as LinearLayout)
        // Binds content and listeners to the fresh cards and fires onOptionsChanged with the
        // starting order.
        rebuildCards()
    }

    /**
     * Needs an Activity context and cards already built, since both first-card fields are
     * force-unwrapped. The right-card guide is shown only after the left one completes.
     */
    fun showGuide() {
        val activity = context as Activity
        GuideHelper.showLeftGuide(activity, firstLeftCard!!, object : ActionCallback {
            override fun onComplete() {
                val activity = context as Activity
                GuideHelper.showRightGuide(activity, firstRightCard!!, null)
            }
        })
    }

    // the shuffled right column must not already be in the solved order
    private fun avoidSolvedOrder(exercise: Exercise) {
        // Compares the shuffled list with the exercise order element by element, using Option
        // equality.
        var sameOrder = true
        for (i in rightOptions.indices) {
            if (rightOptions[i] != exercise.optionsMatch.optionRights[i]) {
                sameOrder = false
            }
        }
        // Swapping the first two entries breaks the solved order; for example, [A, B, C] shuffled
        // back to [A, B, C] becomes [B, A, C]. A list with a single option is left as is.
        if (sameOrder && rightOptions.size > 1) {
            val first = rightOptions[0]
            val second = rightOptions[1]
            rightOptions[0] = second
            rightOptions[1] = first
        }
    }

    /**
     * Redraws the given left and right arrangement, colouring each row as right or wrong, and
     * leaves taps without effect.
     */
    fun showResult(exercise: Exercise, left: List<Option>, right: List<Option>) {
        // Uses the larger card height and a tighter gap, so each row takes 108 dp plus an 8 dp
        // gap.
        sizeMode = 5
        gap = 8

        interactive = false

        // Rebuilds only the answer map; leftOptions and rightOptions are not touched, because the
        // displayed order comes from the arguments.
        pairedOptions.clear()
        for (i in exercise.optionsMatch.optionLefts.indices) {
            if (i < exercise.optionsMatch.optionLefts.size) {
                pairedOptions[exercise.optionsMatch.optionLefts[i]] = exercise.optionsMatch.optionRights[i]
            }
        }

        populateLeft(left, findCachedView(R.id.vd) as LinearLayout)
        populateRight(right, findCachedView(R.id.vk) as LinearLayout)
        // Binds content to the new cards before the loop below reads isImage from them.
        attachClickListeners(left, findCachedView(R.id.vd) as ViewGroup)
        attachClickListeners(right, findCachedView(R.id.vk) as ViewGroup)

        for (i in left.indices) {
            // True when row i of right holds the answer for left[i]. The right list must be at
            // least as long as the left one.
            val match = pairedOptions[left[i]] == right[i]
            val vl = findCachedView(R.id.vd) as LinearLayout
            val vr = findCachedView(R.id.vk) as LinearLayout
            // the row uses image modes if either of its cards shows an image
            var imageMode = false
            when (vl.getChildAt(i)) {
                is JigsawCardBaseView -> imageMode = (vl.getChildAt(i) as JigsawCardBaseView).isImage
            }
            when (vr.getChildAt(i)) {
                is JigsawCardBaseView -> imageMode = (vr.getChildAt(i) as JigsawCardBaseView).isImage || imageMode
            }
            // Both cards in a row get the same mode, so an image on either side puts the text card
            // beside it into an image result mode too.
            val resultType = if (imageMode && match) {
                ViewModeType.Image_Result_Right
            } else if (imageMode && !match) {
                ViewModeType.Image_Result_Wrong
            } else if (!imageMode && match) {
                ViewModeType.Text_Result_Right
            } else {
                ViewModeType.Text_Result_Wrong
            }
            // left
            when (vl.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    val card = vl.getChildAt(i) as JigsawCardBaseView
                    card.viewModeType = resultType
                }
            }
            when (vr.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    val card = vr.getChildAt(i) as JigsawCardBaseView
                    card.viewModeType = resultType
                }
            }
        }
        // Binds content and listeners a second time, on a later pass of the main thread's message
        // queue after this call returns.
        post(object : Runnable {
            override fun run() {
                attachClickListeners(left, findCachedView(R.id.vd) as ViewGroup)
                attachClickListeners(right, findCachedView(R.id.vk) as ViewGroup)
            }
        })
    }

    /**
     * Grades once per interactive session: each row gets a process mode, then the result, the
     * current order and the answer map go to the callback.
     */
    fun submitAnswers() {
        if (interactive == false) return
        interactive = false
        var allSame = true
        for (i in leftOptions.indices) {
            // A left option missing from the map yields null, which never equals an option, so
            // that row counts as wrong.
            val same = pairedOptions[leftOptions[i]] == rightOptions[i]
            if (!same) {
                allSame = false
            }
            // the right card decides between image and text modes for the row
            var imageMode = false
            val vrl = findCachedView(R.id.vk) as LinearLayout
            when (vrl.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    val card = vrl.getChildAt(i) as JigsawCardBaseView
                    imageMode = card.isImage
                    if (imageMode) {
                        if (same) {
                            setCardMode(card, ViewModeType.Image_Process_Right)
                        } else {
                            setCardMode(card, ViewModeType.Image_Process_Wrong)
                        }
                    } else {
                        if (same) {
                            setCardMode(card, ViewModeType.Text_Process_Right)
                        } else {
                            setCardMode(card, ViewModeType.Text_Process_Wrong)
                        }
                    }
                }
            }
            val vlr = findCachedView(R.id.vd) as LinearLayout
            when (vlr.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    val card = vlr.getChildAt(i) as JigsawCardBaseView
                    // The left card follows the right card's image mode. Image_ modes pass through
                    // setCardMode unchanged, so a text left card beside an image right card also
                    // gets the image mode.
                    if (imageMode) {
                        if (same) {
                            setCardMode(card, ViewModeType.Image_Process_Right)
                        } else {
                            setCardMode(card, ViewModeType.Image_Process_Wrong)
                        }
                    } else {
                        if (same) {
                            setCardMode(card, ViewModeType.Text_Process_Right)
                        } else {
                            setCardMode(card, ViewModeType.Text_Process_Wrong)
                        }
                    }
                }
            }
        }
        // Removes the marker views, but highlightedPositions stays filled until the next
        // resetState.
        clearMarkers()
        // Passes the live lists and map, not copies.
        callback?.onAnswerSubmitted(allSame, leftOptions, rightOptions, pairedOptions)
        AnalyticsLogger.logSwapCount(swapCount)
        swapCount = 0
    }

    /**
     * Runs the two-tap pairing flow. A tap on a default card selects it, makes the rest of its
     * column unusable and proposes the other column. A tap on a proposed card pairs it with the
     * selected card: in the same row this marks the row, otherwise the two cards swap. Tapping the
     * selected card again cancels the selection.
     */
    private fun handleCardTap(view: JigsawCardBaseView, selectedContainer: ViewGroup,
                              otherContainer: ViewGroup) {
        when (view.viewModeType) {
            ViewModeType.Image_Default, ViewModeType.Text_Default -> {
                // Text_ modes are passed throughout, and setCardMode turns them into Image_ modes
                // for cards that show images.
                setGroupMode(selectedContainer, ViewModeType.Text_Unusable, false)
                setCardMode(view, ViewModeType.Text_Select)
                setGroupMode(otherContainer, ViewModeType.Text_Proposed, false)
            }
            ViewModeType.Image_Proposed, ViewModeType.Text_Proposed -> {
                // selected is a row in the other column and tapped is a row in the tapped card's
                // column; both are row numbers.
                val selected = findCardIndex(otherContainer, ViewModeType.Text_Select,
                        ViewModeType.Image_Select)
                val tapped = indexOfView(view, selectedContainer)
                setGroupMode(selectedContainer, ViewModeType.Text_Default, false)
                setGroupMode(otherContainer, ViewModeType.Text_Default, false)
                // The cards are already in the same row, so the row is only marked and no swap
                // happens.
                if (selected == tapped) {
                    if (!highlightedPositions.contains(selected)) {
                        highlightedPositions.add(selected)
                    }
                    rebuildCards()
                } else {
                    val selectedCard = otherContainer.getChildAt(selected) as JigsawCardBaseView
                    setCardMode(selectedCard, ViewModeType.Text_Select)
                    setCardMode(view, ViewModeType.Text_Select)
                    // Swaps within the tapped card's column, so the tapped card lands in the
                    // selected card's row.
                    swapCards(selected, tapped, selectedContainer)
                }
            }
            ViewModeType.Image_Select, ViewModeType.Text_Select -> {
                setGroupMode(selectedContainer, ViewModeType.Text_Default, false)
                setGroupMode(otherContainer, ViewModeType.Text_Default, false)
            }
            else -> {

            }
        }
    }


    /**
     * Swaps two options in one column's list, updates the markers and animates the two views past
     * each other. Taps stay blocked until the animation ends and rebuildCards runs.
     */
    private fun swapCards(selected: Int, tapped: Int, container: ViewGroup) {
        swapCount++

        interactive = false

        // Runs before highlightedPositions changes, because it maps rows to markers by that list's
        // current order.
        removeMarkers(selected, tapped);

        // Compares view references to decide which option list to reorder.
        if (container == findCachedView(R.id.vd)) {
            var t = leftOptions[selected]
            leftOptions[selected] = leftOptions[tapped]
            leftOptions[tapped] = t
        } else {
            var t = rightOptions[selected]
            rightOptions[selected] = rightOptions[tapped]
            rightOptions[tapped] = t
        }

        // The selected row now holds the pair the learner chose, so it gets a marker; the tapped
        // row received a card nobody paired, so its marker is removed.
        if (highlightedPositions.contains(selected) == false) {
            highlightedPositions.add(selected)
        }
        if (highlightedPositions.contains(tapped)) {
            highlightedPositions.remove(tapped)
        }

        // Row pitch is card height plus gap, since each card has gap/2 on both sides. For example,
        // with sizeMode 4, gap 12, selected 0 and tapped 2, this gives (0-2)*(80+12) = -184 dp, so
        // row 0 moves down 184 dp and row 2 moves up 184 dp.
        val translationY = (selected - tapped) * DimenUtils.dpToPxFloat(getItemHeight(sizeMode) + gap)
        val firstView = container.getChildAt(selected)
        animateCard(firstView, -translationY.toFloat(), null)

        val secondView = container.getChildAt(tapped)
        // Only this animation reports its end. rebuildCards then clears the translations and
        // rebinds content, so the views return to their slots showing the swapped options.
        animateCard(secondView, translationY.toFloat(),
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        rebuildCards()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }
                })
    }


    /**
     * Re-enables taps, redraws the markers, resets every card to its default mode and position,
     * and binds content from the current lists. It is called after setExercise, after marking a
     * row in place, and at the end of a swap.
     */
    private fun rebuildCards() {
        interactive = true
        refreshMarkers()
        // Passing true clears the translationY left over from a swap animation.
        setGroupMode(findCachedView(R.id.vd) as ViewGroup, ViewModeType.Text_Default, true)
        setGroupMode(findCachedView(R.id.vk) as ViewGroup, ViewModeType.Text_Default, true)
        attachClickListeners(leftOptions, findCachedView(R.id.vd) as ViewGroup)
        attachClickListeners(rightOptions, findCachedView(R.id.vk) as ViewGroup)
        callback?.onOptionsChanged(leftOptions, rightOptions, pairedOptions)
    }

    /**
     * Does not reset swapCount, sizeMode or gap.
     */
    private fun resetState() {
        interactive = true
        pairedOptions.clear()
        leftOptions.clear()
        rightOptions.clear()
        highlightedPositions.clear()
    }

    /**
     * Removes every SelectionMarker from qp, then adds one marker per entry of
     * highlightedPositions in list order. The top margin is row*(card height+gap)+2 dp; for
     * example, sizeMode 4, gap 12 and row 2 give 2*(80+12)+2 = 186 dp, with a height of 88 dp.
     * Each term is converted to pixels separately.
     */
    private fun refreshMarkers() {
        val markers = mutableListOf<View>()
        for (i in 0 until (findCachedView(R.id.qp) as FrameLayout).childCount) {
            if ((findCachedView(R.id.qp) as FrameLayout).getChildAt(i) is SelectionMarker) {
                markers.add((findCachedView(R.id.qp) as FrameLayout).getChildAt(i))
            }
        }
        // Removal happens after collection, so the index loop above is not shifted by it.
        for (marker in markers) {
            (findCachedView(R.id.qp) as FrameLayout).removeView(marker)
        }

        for (i in highlightedPositions) {
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(getSlotHeight(sizeMode)))
            layoutParams.setMargins(0,
                    i * (DimenUtils.dpToPx(getItemHeight(sizeMode)) + DimenUtils.dpToPx(gap)) +
                            DimenUtils.dpToPx(2), 0, 0)
            val marker = SelectionMarker(context)
            (findCachedView(R.id.qp) as FrameLayout).addView(marker, layoutParams)
        }
    }

    /**
     * Collects the markers first, so removing one does not shift the index used for the second.
     * Assumes the markers are in the same order as highlightedPositions.
     */
    private fun removeMarkers(selected: Int, tapped: Int) {
        val markers = mutableListOf<View>()
        for (i in 0 until (findCachedView(R.id.qp) as FrameLayout).childCount) {
            if ((findCachedView(R.id.qp) as FrameLayout).getChildAt(i) is SelectionMarker) {
                markers.add((findCachedView(R.id.qp) as FrameLayout).getChildAt(i))
            }
        }
        if (highlightedPositions.contains(selected)) {
            (findCachedView(R.id.qp) as FrameLayout).removeView(markers[highlightedPositions.indexOf(selected)])
        }

        if (highlightedPositions.contains(tapped)) {
            (findCachedView(R.id.qp) as FrameLayout).removeView(markers[highlightedPositions.indexOf(tapped)])
        }
    }

    /**
     * Removes every marker view and leaves highlightedPositions unchanged.
     */
    private fun clearMarkers() {
        val markers = mutableListOf<View>()
        for (i in 0 until (findCachedView(R.id.qp) as FrameLayout).childCount) {
            if ((findCachedView(R.id.qp) as FrameLayout).getChildAt(i) is SelectionMarker) {
                markers.add((findCachedView(R.id.qp) as FrameLayout).getChildAt(i))
            }
        }
        for (marker in markers) {
            (findCachedView(R.id.qp) as FrameLayout).removeView(marker)
        }
    }

    /**
     * Applies a mode to every card in a column. With clearProp set, it also resets translationY on
     * every child, whether or not the child is a card.
     */
    private fun setGroupMode(container: ViewGroup, modeType: ViewModeType, clearProp: Boolean) {
        for (i in 0 until container.childCount) {
            when (container.getChildAt(i)) {
                is JigsawCardBaseView -> setCardMode(container.getChildAt(i) as JigsawCardBaseView,
                        modeType)
            }
            if (clearProp) {
                container.getChildAt(i).setTranslationY(0.0f)
            }
        }
    }

    /**
     * Maps each Text_ mode to its Image_ counterpart when the card shows an image. Any other mode,
     * including the Image_ ones, is set exactly as given.
     */
    private fun setCardMode(card: JigsawCardBaseView, modeType: ViewModeType) {
        when (modeType) {
            ViewModeType.Text_Default -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Default else modeType
            ViewModeType.Text_Unusable -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Unusable else modeType
            ViewModeType.Text_Select -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Select else modeType
            ViewModeType.Text_Proposed -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Proposed else modeType
            ViewModeType.Text_Process_Wrong -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Process_Wrong else modeType
            ViewModeType.Text_Process_Right -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Process_Right else modeType
            ViewModeType.Text_Result_Wrong -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Result_Wrong else modeType
            ViewModeType.Text_Result_Right -> card.viewModeType = if (card.isImage)
                ViewModeType.Image_Result_Right else modeType
            else -> card.viewModeType = modeType
        }
    }

    /**
     * Returns the last position whose child is view, or 0 if view is not in the container.
     */
    private fun indexOfView(view: View, container: ViewGroup): Int {
        var index = 0
        for (i in 0 until container.childCount) {
            if (container.getChildAt(i) == view) {
                index = i
            }
        }
        return index
    }

    /**
     * Returns the last card whose mode matches either type, or 0 when no card matches.
     */
    private fun findCardIndex(container: ViewGroup, type1: ViewModeType, type2: ViewModeType): Int {
        var index = 0
        for (i in 0 until container.childCount) {
            when (container.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    val card = container.getChildAt(i) as JigsawCardBaseView
                    if (card.viewModeType == type1 || card.viewModeType == type2) {
                        index = i
                    }
                }
            }
        }
        return index
    }

    /**
     * Moves the view to translationY while its scale and alpha dip to half and come back, all
     * together over 500 ms.
     */
    private fun animateCard(view: View, translationY: Float, listener: Animator.AnimatorListener?) {
        val moveUp = ObjectAnimator.ofFloat(view, "translationY", translationY)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.5f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.5f, 1.0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f, 1.0f)
        // The listener goes on the alpha animator, which ends together with the set because every
        // animator shares the same duration.
        if (listener != null) {
            alpha.addListener(listener)
        }
        val animSet = AnimatorSet()
        animSet.play(moveUp).with(scaleX).with(scaleY).with(alpha)
        animSet.duration = 500
        animSet.start()
    }

    /**
     * Binds options[i] to child i and sets the shared listener. Non-card children are skipped, and
     * children beyond the end of the options list are left untouched.
     */
    private fun attachClickListeners(options: List<Option>, container: ViewGroup) {
        for (i in options.indices) {
            when (container.getChildAt(i)) {
                is JigsawCardBaseView -> {
                    bindCardContent(container.getChildAt(i) as JigsawCardBaseView, options[i])
                    container.getChildAt(i).setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * A non-blank image URL takes precedence. Otherwise the first text entry is shown at the
     * current sizeMode, so an option without an image needs at least one text entry; a null text
     * becomes an empty string.
     */
    private fun bindCardContent(card: JigsawCardBaseView, option: Option) {
        val imageUrl = option.img?.imageUrl
        if (!imageUrl.isNullOrBlank()) {
            card.setImage(imageUrl!!)
        } else {
            card.setText(option.text[0].text ?: "", sizeMode)
        }
    }

    /**
     * Replaces every child with one fresh left card per option. Content is bound later by
     * attachClickListeners.
     */
    private fun populateLeft(options: List<Option>, vessel: LinearLayout) {
        vessel.removeAllViews()
        for (i in options.indices) {
            val cardLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(getItemHeight(sizeMode)))
            // Puts half the gap above and half below each card, using integer division, so the row
            // pitch equals card height plus gap when the gap is even.
            cardLayoutParams.setMargins(0, DimenUtils.dpToPx(gap / 2), 0, DimenUtils.dpToPx(gap / 2))
            val leftCard = JigsawLeftCard(context)
            vessel.addView(leftCard, cardLayoutParams)
            if (i == 0) {
                firstLeftCard = leftCard
            }
        }
    }

    /**
     * Works the same way as populateLeft, but builds right cards and records the first one for the
     * right guide.
     */
    private fun populateRight(options: List<Option>, vessel: LinearLayout) {
        vessel.removeAllViews()
        for (i in options.indices) {
            val cardLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(getItemHeight(sizeMode)))
            cardLayoutParams.setMargins(0, DimenUtils.dpToPx(gap / 2), 0, DimenUtils.dpToPx(gap / 2))
            val rightCard = JigsawRightCard(context)
            vessel.addView(rightCard, cardLayoutParams)
            if (i == 0) {
                firstRightCard = rightCard
            }
        }
    }

    /**
     * Looks up a view by id once and reuses it afterwards. A null result is stored, but get
     * returns null for it, so the next call searches again.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        var targetView: View? = viewCache?.get(resId)

        if (targetView == null) {
            targetView = findViewById(resId)
            viewCache?.put(resId, targetView)
        }

        return targetView
    }

}
