/*
 * Models a card-matching exercise: two rows of cards, the expected pairing as top-card id to
 * bottom-card id, and drawn lines held as index pairs into the two rows. setCardRects copies
 * layout rectangles into the card bounds, which hit testing and line end points then read. Lines
 * are mapped to id pairs to grade them, colour them and build the submitted answer.
 */
package com.bytedance.eai.exercise.match

import android.graphics.Rect
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserMatchAnswer

class MatchExercise(
    val questionTitle: String,
    val topCardItems: List<MatchItem>,
    val bottomCardItems: List<MatchItem>,
    val answer: Map<Long, Long>
) : ExerciseModel() {
    /**
     * Each line's topIndex and bottomIndex are used on the card lists unchecked, so both must be
     * in range.
     */
    val matchedPairs = mutableListOf<ConnectionLine>()

    /** The widget and the adapter name the card lists topCards and bottomCards. */
    val topCards: List<MatchItem> get() = topCardItems
    val bottomCards: List<MatchItem> get() = bottomCardItems

    // 查找点击位置对应的卡片
    fun hasCardAt(x: Int, y: Int): Boolean {
        return topCardItems.any { it.bounds.contains(x, y) } || bottomCardItems.any { it.bounds.contains(x, y) }
    }

    /**
     * Each index is -1 on a miss, so a point inside top card 1 gives (1, -1).
     */
    fun findCardIndices(x: Int, y: Int): Pair<Int, Int> {
        val topIndex = indexOfTopCard(x, y)
        val bottomIndex = indexOfBottomCard(x, y)
        return topIndex to bottomIndex
    }

    fun indexOfTopCard(x: Int, y: Int) = topCardItems.indexOfFirst { it.bounds.contains(x, y) }

    fun indexOfBottomCard(x: Int, y: Int) = bottomCardItems.indexOfFirst { it.bounds.contains(x, y) }


    /**
     * A rectangle list whose size differs from its row is skipped entirely, leaving those cards'
     * bounds as they were.
     */
    fun setCardRects(topRectList: List<Rect>, bottomRectList: List<Rect>) {
        if (topRectList.size == topCardItems.size) {
            topCardItems.zip(topRectList) { card, rect -> card.bounds.set(rect) }
        }
        if (bottomRectList.size == bottomCardItems.size) {
            bottomCardItems.zip(bottomRectList) { card, rect -> card.bounds.set(rect) }
        }
    }

    /**
     * Line ends sit at the cards' horizontal centres, 3.toPxF() inside the facing edges; rerun
     * this after setCardRects changes the bounds.
     */
    fun updateLinePoints() {
        for (conn in matchedPairs) {
            conn.startPoint.set(
                topCardItems[conn.topIndex].bounds.centerX().toFloat(),
                topCardItems[conn.topIndex].bounds.bottom - 3.toPxF()
            )
            conn.endPoint.set(
                bottomCardItems[conn.bottomIndex].bounds.centerX().toFloat(),
                bottomCardItems[conn.bottomIndex].bounds.top + 3.toPxF()
            )
        }
    }

    // 查找与指定上方或下方卡片相连的连线
    fun findPairAt(x: Int, y: Int): ConnectionLine? {
        // Compares line indices, not coordinates: findPairAt(2, -1) returns the first line from
        // top card 2.
        return matchedPairs.find { it.topIndex == x || it.bottomIndex == y }
    }

    // 构建答案
    override fun getTestAnswer(): TestAnswerV2 {
        // With no exercise on the base model, an empty TestAnswerV2 is returned.
        return exercise?.let {
            it.createTestAnswer(
                isRight = isCorrect(),
                matchAnswer = buildUserMatchAnswer()
            )
        } ?: TestAnswerV2()
    }

    private fun buildUserMatchAnswer(): UserMatchAnswer =
        UserMatchAnswer().apply {
            matchAnswers = toAnswerMap(matchedPairs)
        }

    // 检查答案
    override fun isCorrect(): Boolean {
        val currentAnswers = toAnswerMap(matchedPairs)
        // Only drawn lines are graded, so with none drawn this returns true; isAllMatched checks
        // the count.
        return currentAnswers.all { (topId, bottomId) ->
            answer[topId] == bottomId
        }
    }

    /**
     * toMap keeps the last line when a top-card id repeats.
     */
    private fun toAnswerMap(targetPairs: List<ConnectionLine>) =
        targetPairs.map { conn -> topCardItems[conn.topIndex].id to bottomCardItems[conn.bottomIndex].id }.toMap()

    fun isAllMatched(): Boolean {
        // With 4 top and 3 bottom cards, 3 lines are needed.
        return matchedPairs.size == minOf(topCardItems.size, bottomCardItems.size)
    }

    fun buildCardAnswerMap(): Map<MatchItem, MatchItem> {
        // These returns exit the whole function, so any id not found in its row yields an empty
        // map.
        return answer.map { (startID, endID) ->
            (topCardItems.find { it.id == startID } ?: return emptyMap()) to
                    (bottomCardItems.find { it.id == endID } ?: return emptyMap())
        }.toMap()
    }

    fun markMatchedPairs() {
        val result = matchedPairs.map { conn ->
            answer[topCardItems[conn.topIndex].id] == bottomCardItems[conn.bottomIndex].id
        }

        // 分别更新颜色
        matchedPairs.zip(result) { line, isCorrect ->
            if (isCorrect) {
                line.color = ConnectionLine.correctColor()
            } else {
                line.color = ConnectionLine.wrongColor()
            }
        }
    }

    /**
     * Pairs each line's index pair with the same correctness test that markMatchedPairs colours
     * by, in matchedPairs order.
     */
    fun getMatchedPairList(): List<Pair<Pair<Int, Int>, Boolean>> {
        val matchedPair = matchedPairs.map { it.topIndex to it.bottomIndex }
        val matchedResult = matchedPairs.map { conn ->
            answer[topCardItems[conn.topIndex].id] == bottomCardItems[conn.bottomIndex].id
        }
        return matchedPair.zip(matchedResult)
    }
}
