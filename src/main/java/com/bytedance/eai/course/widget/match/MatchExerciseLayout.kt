package com.bytedance.eai.course.widget.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.exercise.match.model.CardItem
import com.bytedance.eai.course.exercise.match.model.CardStatus
import com.bytedance.eai.course.exercise.match.model.CardType
import com.bytedance.eai.course.exercise.match.model.LineSegment
import com.bytedance.eai.course.exercise.match.model.MatchIntent
import com.bytedance.eai.course.exercise.match.model.MatchIntent.ConnectIntent
import com.bytedance.eai.course.exercise.match.model.MatchIntent.DisconnectIntent
import com.bytedance.eai.course.exercise.match.model.MatchIntent.HighlightIntent
import com.renrazo.campai.R

import kotlin.math.abs

/**
 * 连线交互组件
 */
class MatchExerciseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Input bundle. Both item lists are indexed in step with the card views, and their CardItem
     * statuses are changed in place. answer maps each top item to its correct bottom item.
     * completedListener receives the pairs the user made.
     */
    data class ViewParams(
        val topItemList: MutableList<CardItem>,
        val bottomItemList: MutableList<CardItem>,
        val answer: Map<CardItem, CardItem>,
        val completedListener: (Map<CardItem, CardItem>) -> Unit
    )

    private val lineView: MatchLineView
    private val topContainer: LinearLayout
    private val bottomContainer: LinearLayout
    private lateinit var viewParams: ViewParams

    /**
     * Views are kept in the same index order as the item lists: bindCardViews pairs view i with
     * item i, and animateSwap swaps entries in both lists together to keep that pairing.
     */
    private val topCardViews = mutableListOf<MatchCardItemView>()
    private val bottomCardViews = mutableListOf<MatchCardItemView>()
    /**
     * Maps a top index to a bottom index, one entry per drawn line. Keys are unique, so a top card
     * has at most one line. Its size is compared with the row sizes to detect completion.
     */
    private val connectedPairs = mutableMapOf<Int, Int>()
    /**
     * True only while the swap AnimatorSet runs. isBusy reads it so clicks are dropped mid-swap.
     */
    private var isAnimating = false

    init {
        // Turning off clipping lets children drawn or moved past this layout's bounds stay
        // visible.
        clipChildren = false
        // Inflated with attachToRoot true. The three lookups below depend on ids defined in that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_match_exercise, this, true)
        lineView = findViewById(R.id.matchLineLayerView)
        topContainer = findViewById(R.id.llTopContainer)
        bottomContainer = findViewById(R.id.llBottomContainer)
    }

    /**
     * Must run before any click or intent, since viewParams is lateinit and every handler reads
     * it. Each call rebuilds both rows from the new lists.
     */
    fun setData(viewParams: ViewParams) {
        this.viewParams = viewParams
        handleIntent(MatchIntent.InitIntent)
    }

    /**
     * Single dispatch point for every state change. Card clicks and the line view's animation-end
     * callback route through here, and other code can send the same intents.
     */
    fun handleIntent(intent: MatchIntent) {
        when (intent) {
            is MatchIntent.InitIntent -> resetAndRender()
            is HighlightIntent -> handleHighlight(intent)
            is MatchIntent.ClearIntent -> resetCardStates()
            is ConnectIntent -> handleMatchIntent(intent)
            is DisconnectIntent -> disconnectCards(intent)
            is MatchIntent.AnimationEndIntent -> handleComplete()
        }
    }

    /**
     * Drops all pairs, views and lines, then builds one card view per item. CardItem statuses are
     * not reset here; they are only rebound, so items keep whatever status they already carry.
     */
    private fun resetAndRender() {
        connectedPairs.clear()
        topCardViews.clear()
        bottomCardViews.clear()
        topContainer.removeAllViews()
        bottomContainer.removeAllViews()
        lineView.setLineList(emptyList())

        viewParams.topItemList.forEachIndexed { index, item ->
            val cardView = MatchCardItemView(context)
            cardView.setContent(item)
            // Top cards have a fixed 104 by 104 size converted with toPx.
            val width = 104.toPx(context)
            val height = 104.toPx(context)
            val layoutParams = LinearLayout.LayoutParams(width, height).apply {
                // Only cards after the first get a left margin, so the gap appears between cards
                // and not before the row.
                if (index > 0) leftMargin = 24.toPx(context)
            }

            cardView.setOnClickListener(cardClickListener)
            topContainer.addView(cardView, layoutParams)
            topCardViews.add(cardView)
        }

        viewParams.bottomItemList.forEachIndexed { index, item ->
            val cardView = MatchCardItemView(context)
            cardView.setContent(item)
            // A width of 0 with weight 1 splits the row width equally among bottom cards. The
            // height is 104 for image types and 48 for the rest.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                when (item.type) {
                    CardType.Image,
                    CardType.ImageAndBottomText -> 104.toPx(context)
                    else -> 48.toPx(context)
                }
            ).apply {
                weight = 1f
                if (index > 0) leftMargin = 24.toPx(context)
            }

            cardView.setOnClickListener(cardClickListener)
            bottomContainer.addView(cardView, layoutParams)
            bottomCardViews.add(cardView)
        }

        lineView.setLineList(emptyList())
        // Binding runs after both rows exist, so each view shows its item's current status.
        topCardViews.bindCardViews(viewParams.topItemList)
        bottomCardViews.bindCardViews(viewParams.bottomItemList)
    }

    /**
     * Finds the clicked view's row and index, then picks an action from the clicked item's status.
     * Exactly one of topIndex and bottomIndex is non-negative. For example, clicking the third
     * bottom card gives topIndex -1 and bottomIndex 2.
     */
    private val cardClickListener = OnClickListener { view ->
        if (isBusy()) return@OnClickListener

        val topIndex = if (topCardViews.contains(view)) topCardViews.indexOf(view) else -1
        val bottomIndex = if (bottomCardViews.contains(view)) bottomCardViews.indexOf(view) else -1
        val item = when {
            topCardViews.contains(view) -> {
                val size = viewParams.topItemList.size
                if (topIndex < 0 || size <= topIndex) return@OnClickListener
                viewParams.topItemList[topIndex]
            }
            bottomCardViews.contains(view) -> {
                val size = viewParams.bottomItemList.size
                if (bottomIndex < 0 || size <= bottomIndex) return@OnClickListener
                viewParams.bottomItemList[bottomIndex]
            }
            else -> return@OnClickListener
        }

        // Default starts a selection. HighLight, the already selected card, cancels it.
        // PreConnect, a card on the opposite row during a selection, connects. Connected removes
        // that card's line. All other statuses ignore the click.
        when (item.status) {
            CardStatus.Default -> {
                handleIntent(HighlightIntent(topIndex = topIndex, bottomIndex = bottomIndex))
            }

            CardStatus.Disable -> {
                // no-op
            }

            CardStatus.Right -> {
                // no-op
            }

            CardStatus.Error -> {
                // no-op
            }

            CardStatus.HighLight -> {
                handleIntent(MatchIntent.ClearIntent)
            }

            CardStatus.PreConnect -> {
                // The partner is the highlighted card on the other row, which handleHighlight
                // sets. If none is found, indexOfFirst gives -1 and handleMatchIntent rejects the
                // intent.
                val finder: (CardItem) -> Boolean = { cardItem ->
                    cardItem.status == CardStatus.HighLight
                }
                when {
                    topIndex > -1 -> {
                        handleIntent(
                            ConnectIntent(
                                topIndex = topIndex,
                                bottomIndex = viewParams.bottomItemList.indexOfFirst(finder),
                                item = item
                            )
                        )
                    }
                    bottomIndex > -1 -> {
                        handleIntent(
                            ConnectIntent(
                                topIndex = viewParams.topItemList.indexOfFirst(finder),
                                bottomIndex = bottomIndex,
                                item = item
                            ),
                        )
                    }
                }
            }

            CardStatus.Connected -> {
                when {
                    topIndex > -1 -> {
                        // connectedPairs is keyed by top index, so a top card's partner is a
                        // direct lookup.
                        if (!connectedPairs.containsKey(topIndex)) return@OnClickListener
                        handleIntent(
                            DisconnectIntent(
                                topIndex = topIndex,
                                bottomIndex = connectedPairs[topIndex] ?: -1,
                                item = item
                            )
                        )
                    }
                    bottomIndex > -1 -> {
                        // A bottom card needs a reverse lookup over the values. The loop stops at
                        // the first pair that uses this bottom index.
                        for ((k, v) in connectedPairs) {
                            if (v == bottomIndex) {
                                handleIntent(
                                    DisconnectIntent(
                                        topIndex = k,
                                        bottomIndex = bottomIndex,
                                        item = item
                                    )
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the chosen card HighLight and disables the rest of its row, except Connected and
     * HighLight cards. Every unconnected card on the other row becomes PreConnect. A valid
     * topIndex takes priority over bottomIndex.
     */
    private fun handleHighlight(intent: HighlightIntent) {
        fun listAction(mineList: List<CardItem>,
                       otherList: MutableList<CardItem>,
                       index: Int) {
            mineList[index].updateStatus(CardStatus.HighLight)
            mineList.setDisable()
            otherList.forEach {
                if (it.status != CardStatus.Connected) {
                    it.updateStatus(CardStatus.PreConnect)
                }
            }
        }

        val size = viewParams.topItemList.size
        if (intent.topIndex >= 0 && size > intent.topIndex) {
            listAction(viewParams.topItemList, viewParams.bottomItemList, intent.topIndex)
        } else {
            val size = viewParams.bottomItemList.size
            // If neither index is in range, no status changes, but both rows are still rebound.
            if (intent.bottomIndex in 0 until size) {
                listAction(viewParams.bottomItemList, viewParams.topItemList, intent.bottomIndex)
            }
        }

        topCardViews.bindCardViews(viewParams.topItemList)
        bottomCardViews.bindCardViews(viewParams.bottomItemList)
    }

    /**
     * Cancels a selection by returning every non-Connected card on both rows to Default.
     */
    private fun resetCardStates() {
        viewParams.topItemList.setDefault()
        viewParams.bottomItemList.setDefault()
        topCardViews.bindCardViews(viewParams.topItemList)
        bottomCardViews.bindCardViews(viewParams.bottomItemList)
    }

    /**
     * Both indices must be valid for the item lists and the view lists. The animation then runs on
     * the clicked card, taken from the row given by the item's location.
     */
    private fun handleMatchIntent(intent: ConnectIntent) {
        val topItemSize = viewParams.topItemList.size
        if (intent.topIndex < 0
            || topItemSize <= intent.topIndex
            || topCardViews.size <= intent.topIndex
            || intent.topIndex < 0) return

        val bottomIndex = viewParams.bottomItemList.size
        if (intent.bottomIndex < 0
            || bottomIndex <= intent.bottomIndex
            || bottomCardViews.size <= intent.bottomIndex
            || intent.bottomIndex < 0) return
        when (intent.item.location) {
            MatchCardLocation.TOP -> {
                showHighlightAnimation(viewParams.topItemList, topCardViews, intent.topIndex, intent)
            }

            MatchCardLocation.BOTTOM -> {
                showHighlightAnimation(viewParams.bottomItemList, bottomCardViews, intent.bottomIndex, intent)
            }
        }
    }

    /**
     * Records the pair and marks both cards Connected. Every other unconnected card returns to
     * Default. Lines are redrawn with only the new pair flagged isRightNow. Completion is reached
     * when the pair count equals either row's size. For example, with 3 top and 4 bottom cards,
     * the third connection finishes the exercise, and the result is handled when the line view
     * reports its animation end.
     */
    fun connectCards(intent: ConnectIntent) {
        viewParams.topItemList[intent.topIndex].updateStatus(CardStatus.Connected)
        viewParams.bottomItemList[intent.bottomIndex].updateStatus(CardStatus.Connected)
        connectedPairs[intent.topIndex] = intent.bottomIndex
        viewParams.topItemList.setDefault()
        viewParams.bottomItemList.setDefault()
        topCardViews.bindCardViews(viewParams.topItemList)
        bottomCardViews.bindCardViews(viewParams.bottomItemList)
        lineView.setLineList(buildLineList(intent.topIndex, intent.bottomIndex))
        val pairsSize = connectedPairs.size
        if (pairsSize == viewParams.topItemList.size || pairsSize == viewParams.bottomItemList.size) {
            lineView.setOnAnimationEnd {
                handleIntent(MatchIntent.AnimationEndIntent)
            }
        }
    }

    /**
     * Used when the rows are the same size and the indices differ. The bottom card at bottomIndex
     * slides to the slot at topIndex, under its top partner. The card in that slot slides to
     * bottomIndex's place. All three animators last 350 ms together.
     */
    fun animateSwap(intent: ConnectIntent) {
        val sourceView = bottomCardViews[intent.bottomIndex]
        val targetView = bottomCardViews[intent.topIndex]
        // Cubic curve with control points 0.42,0 and 1,1, which gives an ease-in.
        val interpolator = PathInterpolator(0.42f, 0.0f, 1.0f, 1.0f)
        val translationAnim =
            ObjectAnimator.ofFloat(targetView, "x", targetView.x, sourceView.x).apply {
                this.interpolator = interpolator
                duration = 350
            }

        val translationAnimTarget =
            ObjectAnimator.ofFloat(sourceView, "x", sourceView.x, targetView.x).apply {
                this.interpolator = interpolator
                duration = 350
            }

        // The moving card lifts by a quarter of 104 for each slot of distance. Indices 0 and 2
        // give 2 times 26, which is 52, so the card arcs over its neighbours and returns to its
        // own y.
        val translationY =
            abs(intent.topIndex - intent.bottomIndex).toFloat() * (104.toPxF(context) / 4)
        val translationYAnim =
            ObjectAnimator.ofFloat(sourceView, "y", sourceView.y, targetView.y - translationY, sourceView.y).apply {
                this.interpolator = interpolator
                duration = 350
            }

        val animatorSet = AnimatorSet().apply {
            play(translationAnim).with(translationAnimTarget).with(translationYAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                // After the slide, the items and views are swapped at both indices so index i
                // still pairs view i with item i. bottomIndex is then set to topIndex, which makes
                // connectCards link top i to bottom i, the vertically aligned slot.
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    val temp = viewParams.bottomItemList[intent.bottomIndex]
                    viewParams.bottomItemList[intent.bottomIndex] =
                        viewParams.bottomItemList[intent.topIndex]
                    viewParams.bottomItemList[intent.topIndex] = temp
                    val tempView = bottomCardViews[intent.bottomIndex]
                    bottomCardViews[intent.bottomIndex] = bottomCardViews[intent.topIndex]
                    bottomCardViews[intent.topIndex] = tempView
                    intent.bottomIndex = intent.topIndex
                    connectCards(intent)
                }
            })
        }
        animatorSet.start()
    }

    /**
     * Highlights the clicked card and disables the rest of its row. The connect step waits for
     * that card's scale animation to end. If the rows are the same size and the indices differ, a
     * swap starts 400 ms later so the pair lines up vertically. Otherwise the cards connect where
     * they are.
     */
    private fun showHighlightAnimation(list: List<CardItem>,
                                       viewList: List<MatchCardItemView>,
                                       index: Int,
                                       intent: ConnectIntent) {
        list[index].updateStatus(CardStatus.HighLight)
        list.setDisable()
        viewList.bindCardViews(list)
        viewList[index].setOnScaleAnimationEnd {
            if (viewParams.topItemList.size == viewParams.bottomItemList.size && intent.topIndex != intent.bottomIndex) {
                postDelayed({ animateSwap(intent) }, 400)
            } else {
                connectCards(intent)
            }
        }
    }

    /**
     * Rejects out-of-range indices. It also rejects the click when a card on the clicked card's
     * own row is highlighted. Otherwise both cards return to Default, the pair is removed, and the
     * remaining lines are redrawn.
     */
    private fun disconnectCards(intent: DisconnectIntent) {
        if (intent.topIndex < 0
            || viewParams.topItemList.size <= intent.topIndex
            || topCardViews.size <= intent.topIndex
            || intent.topIndex < 0) return

        if (intent.bottomIndex < 0
            || viewParams.bottomItemList.size <= intent.bottomIndex
            || bottomCardViews.size <= intent.bottomIndex
            || intent.bottomIndex < 0
        ) return

        if (viewParams.topItemList.indexOfFirst { it.status == CardStatus.HighLight } != -1
            && intent.item.location == MatchCardLocation.TOP) {
                return
        }
        if (viewParams.bottomItemList.indexOfFirst { it.status == CardStatus.HighLight } != -1
            && intent.item.location == MatchCardLocation.BOTTOM) {

                return
        }

        viewParams.topItemList[intent.topIndex].updateStatus(CardStatus.Default)
        viewParams.bottomItemList[intent.bottomIndex].updateStatus(CardStatus.Default)
        connectedPairs.remove(intent.topIndex)
        topCardViews[intent.topIndex].setStatus(viewParams.topItemList[intent.topIndex])
        bottomCardViews[intent.bottomIndex].setStatus(viewParams.bottomItemList[intent.bottomIndex])
        // Passing -1 for both indices means no segment is flagged isRightNow.
        lineView.setLineList(buildLineList(-1, -1))
        resolveHighlight(intent)
    }

    /**
     * Treats the freed clicked card as a new selection. With no highlight on either side, the
     * freed card is highlighted. With a highlight on the other row, the freed card connects to it
     * directly. Example: top 1 is selected and the user clicks bottom 2, which was paired with top
     * 0. The pair 0 to 2 is removed, top 0 is disabled, and top 1 connects to bottom 2.
     */
    private fun resolveHighlight(intent: DisconnectIntent) {
        var topHighlight = viewParams.topItemList.indexOfFirst { it.status == CardStatus.HighLight }
        var bottomHighlight = viewParams.bottomItemList.indexOfFirst { it.status == CardStatus.HighLight }
        // 如果2侧都没有高亮的item走正常高亮逻辑
        if (topHighlight == -1 && bottomHighlight == -1) {
            when {
                viewParams.topItemList.contains(intent.item) -> {
                    topHighlight = viewParams.topItemList.indexOf(intent.item)
                }
                viewParams.bottomItemList.contains(intent.item) -> {
                    bottomHighlight = viewParams.bottomItemList.indexOf(intent.item)
                }
            }
            this.handleIntent(HighlightIntent(topIndex = topHighlight, bottomIndex = bottomHighlight))
        } else {
            when {

                topHighlight != -1 && intent.item.location == MatchCardLocation.BOTTOM -> {
                    // The freed top card sits on the row that holds the selection, so it gets the
                    // Disable status that setDisable gives that row's other cards.
                    viewParams.topItemList[intent.topIndex].updateStatus(CardStatus.Disable)
                    topCardViews[intent.topIndex].setStatus(viewParams.topItemList[intent.topIndex])
                    bottomHighlight = viewParams.bottomItemList.indexOf(intent.item)
                }
                bottomHighlight != -1 && intent.item.location == MatchCardLocation.TOP -> {
                    viewParams.bottomItemList[intent.bottomIndex].updateStatus(CardStatus.Disable)
                    bottomCardViews[intent.bottomIndex].setStatus(viewParams.bottomItemList[intent.bottomIndex])
                    topHighlight = viewParams.topItemList.indexOf(intent.item)
                }
            }
            this.handleIntent(ConnectIntent(topIndex = topHighlight, bottomIndex = bottomHighlight, item = intent.item))
        }
    }

    /**
     * Turns connectedPairs into a map of top item to bottom item, skipping pairs with out-of-range
     * indices.
     */
    private fun handleComplete() {
        val resultMap = mutableMapOf<CardItem, CardItem>()
        connectedPairs.forEach { entry ->
            val topIndex = entry.key
            val bottomIndex = entry.value
            if (topIndex < 0
                || viewParams.topItemList.size <= topIndex
                || bottomIndex < 0
                || viewParams.bottomItemList.size <= bottomIndex) return@forEach
            resultMap.put(viewParams.topItemList[topIndex], viewParams.bottomItemList[bottomIndex])
        }

        resultMap.forEach { entry ->
            val key = entry.key
            val result = entry.value
            when {
                // A pair is Right only when answer has the top item and maps it to this exact
                // bottom item, compared with equals. Every other pair marks both cards Error.
                viewParams.answer.containsKey(key) && result == viewParams.answer[key] -> {
                    key.updateStatus(CardStatus.Right)
                    result.updateStatus(CardStatus.Right)
                }

                else -> {
                    key.updateStatus(CardStatus.Error)
                    result.updateStatus(CardStatus.Error)
                }
            }
        }

        // Cards left out of any pair, which have neither Right nor Error, are disabled so the
        // finished board cannot be selected.
        fun disableAction(cardItem: CardItem) {
            if (cardItem.status != CardStatus.Right && cardItem.status != CardStatus.Error) {
                cardItem.updateStatus(CardStatus.Disable)
            }
        }

        viewParams.topItemList.forEach {
            disableAction(it)
        }

        viewParams.bottomItemList.forEach {
            disableAction(it)
        }
        lineView.setLineList(buildLineList(-1, -1))
        topCardViews.bindCardViews(viewParams.topItemList)
        bottomCardViews.bindCardViews(viewParams.bottomItemList)
        // The listener receives the graded pairs 200 ms later through postDelayed, after the final
        // statuses have been bound.
        postDelayed({ viewParams.completedListener(resultMap) }, 200)
    }

    /**
     * Connected cards keep their status, so their lines and pairs stay consistent with the views.
     */
    private fun List<CardItem>.setDefault() {
        this.forEach {
            if (it.status != CardStatus.Connected) {
                it.updateStatus(CardStatus.Default)
            }
        }
    }

    fun List<CardItem>.setDisable() {
        this.forEach {
            if (it.status != CardStatus.Connected && it.status != CardStatus.HighLight) {
                it.updateStatus(CardStatus.Disable)
            }
        }
    }

    /**
     * Binds by index. Views beyond the item count are left unchanged.
     */
    private fun List<MatchCardItemView>.bindCardViews(cardList: List<CardItem>) {
        this.forEachIndexed { index, view ->
            val size = cardList.size
            if (index < 0 || size <= index) return@forEachIndexed
            view.setStatus(cardList[index])
        }
    }

    /**
     * Builds one segment per pair, with anchors taken from the current view positions, so results
     * depend on a completed layout. isRightNow is true only for the pair that matches both
     * arguments.
     */
    private fun buildLineList(topIndex: Int, bottomIndex: Int): List<LineSegment> {
        val lineList = mutableListOf<LineSegment>()
        connectedPairs.forEach { entry ->
            val index = entry.key
            val item = entry.value
            val topSize = viewParams.topItemList.size
            val topViewSize = topCardViews.size
            val bottomSize = viewParams.bottomItemList.size
            val bottomViewSize = bottomCardViews.size
            if ((index < 0 || topSize <= index) && (index < 0 || topViewSize <= index)) return@forEach
            if ((item < 0 || bottomSize <= item) && (item < 0 || bottomViewSize <= item)) return@forEach

            val topAnchor = getTopAnchor(topCardViews[index])
            val bottomAnchor = getBottomAnchor(bottomCardViews[item])
            lineList.add(
                LineSegment(
                    topAnchor,
                    bottomAnchor,
                    viewParams.topItemList[index].id(),
                    isRightNow = topIndex == index && bottomIndex == item))
        }

        return lineList
    }

    /**
     * x is the card's horizontal center. y is the container's y plus the card height plus 1, so
     * the point sits just under a card placed at the top of its container.
     */
    private fun getTopAnchor(v: View): PointF {
        val x = topContainer.x + v.x + v.width / 2f
        val y = topContainer.y + v.height + 1f.toPxF(context)
        return PointF(x, y)
    }

    /**
     * x is the card's horizontal center. y is 1 above the bottom container's top edge.
     */
    private fun getBottomAnchor(v: View): PointF {
        val xPos = (bottomContainer.x + v.x) + v.width / 2f
        val yPos = bottomContainer.y - 1f.toPxF(context)
        return PointF(xPos, yPos)
    }

    /**
     * Clicks are ignored while any item is locked, while the line view animates, or while a swap
     * is running.
     */
    fun isBusy(): Boolean {
        if (viewParams.topItemList.firstOrNull { it.locked } != null) return true
        if (viewParams.bottomItemList.firstOrNull { it.locked } != null) return true
        if (lineView.isAnimating) return true
        return isAnimating
    }
}
