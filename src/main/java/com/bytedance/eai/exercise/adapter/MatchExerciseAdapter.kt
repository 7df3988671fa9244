/*
 * Turns an Exercise into a MatchExercise: stem options become top cards and match options become
 * bottom cards, each keyed by its option id. buildMatchModel builds the question text, both card
 * rows and the relations map, and fills the base fields. It then replays any saved answer, which
 * finds cards only through the ids that convertOptions copies into each MatchItem.
 */
package com.bytedance.eai.exercise.adapter

import android.graphics.PointF
import com.bytedance.eai.exercise.match.CardItemType
import com.bytedance.eai.exercise.match.ConnectionLine
import com.bytedance.eai.exercise.match.Location
import com.bytedance.eai.exercise.match.MatchExercise
import com.bytedance.eai.exercise.match.MatchItem
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.Option
import com.bytedance.edu.campai.model.nano.TestAnswerV2

class MatchExerciseAdapter constructor(val exercise: Exercise,
                                       val testAnswer: TestAnswerV2?) : ExerciseRenderer {

    fun buildMatchModel(): MatchExercise {
        val questionText = exercise.buildEnQuestionText(exercise.exerciseStem?.enQuestionStem ?: emptyArray())
        val topCards = buildStemOptions(exercise)
        val bottomCards = buildMatchOptions(exercise)
        // Relations come straight from the match option, and with no option data the map is empty
        // rather than null.
        val matchRelations = exercise.exerciseOption?.matchOption?.matchRelations ?: mapOf()
        val matchModel = MatchExercise(
                questionText.toString(),
                topCards,
                bottomCards,
                matchRelations)
        matchModel.fillBaseField(exercise)
        // Restore saved answers as lines between the matching top and bottom card indices
        testAnswer?.matchAnswer?.let {
            // Each saved key is looked up among the top card ids and each value among the bottom
            // card ids. For example, with top ids [a, b], bottom ids [y, x] and a saved a→x, the
            // line joins top index 0 to bottom index 1. Both endpoints start as zero points with
            // the default style.
            matchModel.matchedPairs.addAll(
                    it.matchAnswers.map { entry ->
                        val topIndex = matchModel.topCards.indexOfFirst { card -> card.id == entry.key }
                        val bottomIndex = matchModel.bottomCards.indexOfFirst { card -> card.id == entry.value }
                        topIndex to bottomIndex
                    }.map { ConnectionLine(it.first, it.second, PointF(), PointF(), ConnectionLine.defaultStyle()) })
        }
        return matchModel
    }

    /**
     * 构建题干选项
     */
    private fun buildStemOptions(exercise: Exercise): List<MatchItem> =
            exercise.exerciseOption
                    ?.matchOption
                    ?.stemOptions
                    ?.let {
                        convertOptions(it, Location.TOP)
                    } ?: listOf()


    /**
     * 构建匹配选项
     */
    private fun buildMatchOptions(exercise: Exercise): List<MatchItem> =
            exercise.exerciseOption
                    ?.matchOption
                    ?.matchOptions
                    ?.let {
                        convertOptions(it, Location.BOTTOM)
                    } ?: listOf()

    private fun convertOptions(options: Array<Option>, location: Location): List<MatchItem> =
            options.map { option ->
                MatchItem(
                        cardItemType = if (option.imageOption != null) {
                            CardItemType.ImageType(option.imageOption?.imageStem?.imageUrl ?: "")
                        } else {
                            CardItemType.TextType(option.textOption?.buildSpanText()?.toString() ?: "")
                        },
                        location = location,
                        id = option.optionId)
            }


}
