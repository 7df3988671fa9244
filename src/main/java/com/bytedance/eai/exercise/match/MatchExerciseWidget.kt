/*
 * Runs a card-matching exercise in which the user drags a line from a card in the top row to a
 * card in the bottom row, or the other way round. setupViews plays the hint, fills MatchView from
 * the model and copies each card's bounds into the model for hit tests. It then sends every
 * gesture to handleTouch in its own coroutine. The lines live in matchModel.matchedPairs, and the
 * last element is always the line being drawn: a down event appends it, a move event drags its
 * end, and an up or cancel event either snaps it onto a card or removes it. Completed answers go
 * through onShowResult, which marks each pair correct or wrong.
 */
package com.bytedance.eai.exercise.match

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class MatchExerciseWidget(
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    scenes:  ExerciseScenes,
    model: MatchExercise,
) : BaseExerciseWidget(context, exerciseContext, lifecycle, coroutineScope, scenes, model) {
    /**
     * Kept with its MatchExercise type so that match-specific members such as matchedPairs and
     * findCardIndices can be reached.
     */
    private val matchModel: MatchExercise = model
    private val matchView = MatchView(context)

    override fun getModel(): ExerciseModel {
        return matchModel
    }

    override fun createView(): View {
        return matchView
    }

    override fun onFinish() {
        scope.launch { markMatchedPairs() }
    }

    override fun clearAnswer() {
        scope.launch { setupViews() }
    }

    /**
     * Must run before any gesture, because findCardIndices hit-tests against the Rects stored
     * here.
     */
    suspend fun setupViews() {
        overlay.bindView(matchView.audioView)
        overlay.audioUrl = matchModel.hint
        overlay.text = matchModel.correctAnswer
        overlay.playUrl()
        matchView.setup(matchModel)

        // Each card's left/top/right/bottom is copied at the moment of this call, so later hit
        // tests use these copies rather than live view positions.
        val topList = matchView.topViewList.map {
            Rect(it.left, it.top, it.right, it.bottom)
        }
        val bottomList = matchView.bottomViewList.map {
            Rect(it.left, it.top, it.right, it.bottom)
        }
        matchModel.setCardRects(topList, bottomList)

        matchView.interceptListener = { true }

        // Each event gets a separate coroutine, so handlers can overlap; the order between them
        // depends on mutex.
        matchView.gestureListener = { scope.launch { handleTouch(it) } }
    }

    /**
     * Rebuilds the views, then recomputes line points and redraws the pairs the model already
     * holds.
     */
    override fun startTimer() {
        scope.launch {
            setupViews()
            matchModel.updateLinePoints()
            val view = matchView.drawLineView
            view.animateLines(matchModel.matchedPairs)
        }
    }

    override fun stopTimer() {
        scope.launch {
            markMatchedPairs()
        }
    }

    /**
     * Held by the down, up and cancel handlers while they add, change or remove the last line.
     * Move handlers never wait for it; a move that arrives while it is held is dropped.
     */
    private val mutex = Mutex()
    private suspend fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event)
            MotionEvent.ACTION_MOVE -> onTouchMove(event)
            MotionEvent.ACTION_UP -> onTouchUp(event)
            MotionEvent.ACTION_CANCEL -> {
                mutex.lock()
                removeLastLine()
                mutex.unlock()
            }
        }
    }

    private suspend fun onTouchDown(event: MotionEvent) {
        mutex.lock()

        // An index outside the row's range means the point is not on a card in that row. If both
        // indices are valid, the top row wins.
        val (topIndex, bottomIndex) = matchModel.findCardIndices(event.x.toInt(), event.y.toInt())
        if (topIndex in matchModel.topCards.indices) {
            playAudio("audio/audio_drag.mp3")
        } else if (bottomIndex in matchModel.bottomCards.indices) {
            playAudio("audio/audio_drag.mp3")
        }
        // If the model already has a line at these indices, it turns colorPeach; removeLastLine
        // restores the default if the new line is dropped.
        updateLineColor(false, topIndex, bottomIndex)
        if (topIndex in matchModel.topCards.indices) {
            flipCards(matchView.topViewList, topIndex)
        } else if (bottomIndex in matchModel.bottomCards.indices) {
            flipCards(matchView.bottomViewList, bottomIndex)
        }

        // 创建新的连线
        val startPoint = PointF()
        // A top card's line starts 3.toPxF() above its bottom edge, and a bottom card's line
        // starts the same distance below its top edge. If no card was hit, the start stays at
        // (0,0), and onTouchUp later removes that line because neither of its indices is in range.
        when {
            topIndex in matchModel.topCards.indices -> {
                startPoint.set(
                    matchModel.topCards[topIndex].rect.centerX().toFloat(),
                    matchModel.topCards[topIndex].rect.bottom - 3.toPxF()
                )
            }

            bottomIndex in matchModel.bottomCards.indices -> {
                startPoint.set(
                    matchModel.bottomCards[bottomIndex].rect.centerX().toFloat(),
                    matchModel.bottomCards[bottomIndex].rect.top + 3.toPxF()
                )
            }
        }

        // The end point is a separate PointF, so dragging the end never moves the start.
        matchModel.matchedPairs.add(
            ConnectionLine(
                topIndex,
                bottomIndex,
                startPoint,
                PointF(startPoint.x, startPoint.y),
                ConnectionLine.defaultStyle()
            )
        )

        mutex.unlock()
    }

    private suspend fun onTouchMove(event: MotionEvent) {
        if (mutex.isLocked) {
            return
        }

        // Relies on the preceding down event having appended this line.
        val currentLine = matchModel.matchedPairs.last()

        // 更新当前连线的终点
        currentLine.endPoint.set(event.x, event.y)

        matchView.drawLineView.animateLines(matchModel.matchedPairs)

        // Highlights only a card in the row opposite the line's start. The hit test and animation
        // run apart from this handler, so redrawing is not held up.
        scope.launch {
            val (topIndex, bottomIndex) = matchModel.findCardIndices(event.x.toInt(), event.y.toInt())
            if (currentLine.topIndex in matchModel.topCards.indices && bottomIndex in matchModel.bottomCards.indices) {
                flipCards(matchView.bottomViewList, bottomIndex)
            } else if (currentLine.bottomIndex in matchModel.bottomCards.indices && topIndex in matchModel.topCards.indices) {
                flipCards(matchView.topViewList, topIndex)
            }
        }
    }


    private suspend fun onTouchUp(event: MotionEvent) {
        mutex.lock()

        val (topIndex, bottomIndex) = matchModel.findCardIndices(event.x.toInt(), event.y.toInt())
        // Gives running card animations 150 ms before the line is removed or snapped.
        if ((matchView.topViewList + matchView.bottomViewList).any { it.isAnimating() }) {
            delay(150L)
        }
        if (topIndex !in matchModel.topCards.indices && bottomIndex !in matchModel.bottomCards.indices) {
            // 未落在卡片上时撤销当前连线
            removeLastLine()
            mutex.unlock()
            return
        }
        val currentPair = matchModel.matchedPairs.last()
        // 两端在同一行时撤销当前连线
        // 起点不在卡片上时同样撤销当前连线
        if (isValidLine(currentPair, topIndex, bottomIndex) ||
            (currentPair.topIndex !in matchModel.topCards.indices && currentPair.bottomIndex !in matchModel.bottomCards.indices)
        ) {
            removeLastLine()
            mutex.unlock()
            return
        }
        // 移除可能存在的重复连线
        removeConflictingLines(currentPair, topIndex, bottomIndex)
        // Release on a top card means the line started from a bottom card: the end snaps to that
        // card's edge, and the line now holds both indices.
        if (topIndex in matchModel.topCards.indices) {
            currentPair.endPoint.set(
                matchModel.topCards[topIndex].rect.centerX().toFloat(),
                matchModel.topCards[topIndex].rect.bottom - 3.toPxF()
            )
            currentPair.topIndex = topIndex
            matchView.drawLineView.animateLines(matchModel.matchedPairs)
            playAudio("audio/audio_drag_release.mp3")
            // Keeps the start card highlighted, clears the other cards in its row and clears the
            // target card's highlight.
            flipPairCards(
                matchView.bottomViewList,
                currentPair.bottomIndex,
                matchView.topViewList,
                topIndex
            )
        } else if (bottomIndex in matchModel.bottomCards.indices) {
            currentPair.endPoint.set(
                matchModel.bottomCards[bottomIndex].rect.centerX().toFloat(),
                matchModel.bottomCards[bottomIndex].rect.top + 3.toPxF()
            )
            currentPair.bottomIndex = bottomIndex
            matchView.drawLineView.animateLines(matchModel.matchedPairs)
            playAudio("audio/audio_drag_release.mp3")
            flipPairCards(
                matchView.topViewList,
                currentPair.topIndex,
                matchView.bottomViewList,
                bottomIndex
            )
        }
        // Released before onShowResult, which is reached only after a line has been completed.
        mutex.unlock()

        onShowResult()
    }

    suspend fun markMatchedPairs() {
        matchModel.markMatchedPairs()
        matchView.drawLineView.animateLines(matchModel.matchedPairs)

        // Indexes the view lists directly, so each entry's two indices must be in range.
        for ((indexes, correct) in matchModel.getMatchedPairList()) {
            val (topIndex, bottomIndex) = indexes
            if (correct) {
                matchView.topViewList[topIndex].showCorrect()
                matchView.bottomViewList[bottomIndex].showCorrect()
            } else {
                matchView.topViewList[topIndex].showWrong()
                matchView.bottomViewList[bottomIndex].showWrong()
            }
        }
    }

    /**
     * Highlights the card at index and clears every other card in the row, running all animations
     * at once and returning only when every one has finished.
     */
    private suspend fun flipCards(cards: List<CardView>, index: Int) {
        val jobs = cards.mapIndexed { i, card ->
            if (i == index) {
                scope.async {
                    card.showHighLightState()
                }
            } else {
                scope.async {
                    card.cancelHighLightState()
                }
            }
        }

        jobs.awaitAll()
    }

    /**
     * Both branches cancel, so every card in the list, including the one at index, has its
     * highlight cleared at the same time.
     */
    private suspend fun restoreCards(cards: List<CardView>, index: Int) {
        val jobs = cards.mapIndexed { i, card ->
            if (i == index) {
                scope.async {
                    card.cancelHighLightState()
                }
            } else {
                scope.async {
                    card.cancelHighLightState()
                }
            }
        }

        jobs.awaitAll()
    }

    /**
     * Same as flipCards on fromCards, plus clearing the highlight of toCards[toIndex], all awaited
     * together; toIndex must be in range.
     */
    private suspend fun flipPairCards(
        fromCards: List<CardView>,
        fromIndex: Int,
        toCards: List<CardView>,
        toIndex: Int
    ) {
        val jobs = fromCards.mapIndexed { i, card ->
            if (i == fromIndex) {
                scope.async {
                    card.showHighLightState()
                }
            } else {
                scope.async {
                    card.cancelHighLightState()
                }
            }
        }.toMutableList()
        jobs.add(scope.async {
            toCards[toIndex].cancelHighLightState()
        })
        jobs.awaitAll()
    }

    /**
     * Same result as flipCards, but each card's animation finishes before the next one starts.
     */
    suspend fun flipCardsExclusive(
        cards: List<CardView>,
        index: Int
    ) {
        cards.forEachIndexed { i, card ->
            // 同步
            if (i == index) {
                card.showHighLightState()
            } else {
                card.cancelHighLightState()
            }
        }
    }

    /**
     * isDefault picks between defaultStyle and colorPeach; nothing is redrawn when the model finds
     * no line.
     */
    private suspend fun updateLineColor(isDefault: Boolean, topIndex: Int, bottomIndex: Int) {
        val line = matchModel.findPairAt(topIndex, bottomIndex)
        if (line != null) {
            line.color = if (isDefault) ConnectionLine.defaultStyle() else ConnectionLine.colorPeach
            matchView.drawLineView.animateLines(matchModel.matchedPairs)
        }
    }

    /**
     * Returns true when the line's start and the release point fall in the same row, which
     * onTouchUp treats as a reason to remove the line.
     */
    private fun isValidLine(line: ConnectionLine, topIndex: Int, bottomIndex: Int): Boolean {
        if (line.topIndex in matchModel.topCards.indices && topIndex in matchModel.topCards.indices) {
            return true
        }
        if (line.bottomIndex in matchModel.bottomCards.indices && bottomIndex in matchModel.bottomCards.indices) {
            return true
        }
        return false
    }

    private fun removeConflictingLines(
        currentLine: ConnectionLine,
        topIndex: Int,
        bottomIndex: Int,
    ) {
        // 移除与当前连线原索引重合的其他连线
        val topExisting = matchModel.findPairAt(currentLine.topIndex, currentLine.bottomIndex)
        // Compared with equals, so a line equal to currentLine is kept.
        if (topExisting != null && topExisting != currentLine) {
            matchModel.matchedPairs.remove(topExisting)
        }

        // 移除与目标索引重合的其他连线
        val bottomExisting = matchModel.findPairAt(topIndex, bottomIndex)
        if (bottomExisting != null && bottomExisting != currentLine) {
            matchModel.matchedPairs.remove(bottomExisting)
        }
    }

    private suspend fun removeLastLine() {
        // Every caller holds mutex, so no down event can append a line while the tasks below are
        // awaited, and the last element is still this line when it is removed.
        val line = matchModel.matchedPairs.last()
        // Runs two tasks at once: reset any line already at the same indices to the default colour
        // and flag this line for its cancel animation, and clear the highlights in the start
        // card's row.
        listOf(
            scope.async {
                val existing = matchModel.findPairAt(line.topIndex, line.bottomIndex)
                if (existing != null && existing != line) {
                    updateLineColor(true, line.topIndex, line.bottomIndex)
                }
                line.needCancelAnimation = true
                matchView.drawLineView.animateLines(matchModel.matchedPairs)
            },
            scope.async {
                if (line.topIndex in matchModel.topCards.indices) {
                    restoreCards(matchView.topViewList, line.topIndex)
                } else if (line.bottomIndex in matchModel.bottomCards.indices) {
                    restoreCards(matchView.bottomViewList, line.bottomIndex)
                }
            }
        ).awaitAll()
        // Removed only after the redraw, so drawLineView still has the line while it animates the
        // cancel.
        matchModel.matchedPairs.removeAt(matchModel.matchedPairs.lastIndex)
    }

    private fun playAudio(path: String) {
        matchView.playAssetAudio(path)
    }

    private fun onShowResult() {
        // When pairs are still missing, only the ExerciseGroup scene is told; the Exercise scene
        // waits for more lines.
        if (!matchModel.isAllMatched()) {
            if (scenes == ExerciseScenes.ExerciseGroup) exerciseContext.onAnswerIncomplete()
            return
        }
        // In Exercise, input is turned off before the pairs are marked and the encourage view is
        // shown; ExerciseGroup only reports completion. Any other scene does nothing.
        if (scenes == ExerciseScenes.Exercise) {
            scope.launch {
                matchView.enable = false
                markMatchedPairs()
                val isCorrect = matchModel.isCorrect()
                matchView.showEncourageView(isCorrect, position)
                exerciseContext.onExerciseFinished()
            }
        } else if (scenes == ExerciseScenes.ExerciseGroup) {
            exerciseContext.onAnswerComplete()
        }
    }

    companion object

}
