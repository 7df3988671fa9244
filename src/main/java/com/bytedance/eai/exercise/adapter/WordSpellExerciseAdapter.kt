/*
 * Turns an Exercise message into a WordSpellExercise model for handwritten spelling practice.
 * buildSpellModel is the entry point. buildQuestionText flattens the question chunks into one
 * display string, filling each blank with its first answer text. buildBlankSpans walks the same
 * chunks to record where each blank sits in that string and which pen writing area belongs to it.
 * Both walks count blanks in order, so the n-th blank chunk is matched with the n-th answer item.
 */
package com.bytedance.eai.exercise.adapter

import android.graphics.RectF
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswer
import com.bytedance.edu.campai.model.nano.SpellFillInBlackAnswerItem
import com.bytedance.edu.campai.model.nano.WriteAreaInfo
import com.bytedance.eai.exercise.pen.wordspell.AnswerSlot
import com.bytedance.eai.exercise.pen.wordspell.WordSpellExercise
import com.bytedance.eai.tqlpen.entity.InputLocation

/**
 * coinNum is only passed on to fillBaseField of the built model.
 */
class WordSpellExerciseAdapter(val exercise: Exercise, private val coinNum: Int) :
    ExerciseRenderer {

    fun buildSpellModel(): WordSpellExercise {
        val model: WordSpellExercise = WordSpellExercise()

        val imageUrl = exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
        model.imageUrl = imageUrl

        model.content = buildQuestionText(exercise)

        model.blankList = buildBlankSpans(exercise)
        // Gives one entry per answer item: its first answer text, or "" when it has none. The list
        // is empty when the exercise has no spell answer.
        model.realAnswer =
            exercise.exerciseOption?.spellBlackAnswer?.answerItems?.map {
                if (it.answerTexts.isNullOrEmpty()) "" else it.answerTexts.first()
            } ?: emptyList()

        model.fillBaseField(exercise, coinNum)

        return model
    }

    /**
     * The offset must advance exactly as buildQuestionText appends text, or slot positions would
     * drift from the displayed string.
     */
    private fun buildBlankSpans(exercise: Exercise): List<AnswerSlot> {
        val enQuestionStem = this.exercise.exerciseStem?.enQuestionStem ?: return emptyList()
        var startIndex = 0
        var blankIndex = 0

        // Non-blank chunks map to null and are then dropped, leaving one slot per blank chunk.
        return enQuestionStem.map { chunk ->
            if (chunk.isBlank) {
                // 空白项文本处理
                val itemStr = getAnswerText(exercise, blankIndex)

                AnswerSlot().apply {
                    this.startIndex = startIndex
                    this.endIndex = itemStr.length
                    this.hintText =
                        if (getDisplayMode(exercise) == 2) {
                            itemStr
                        } else {
                            ""
                        }
                    this.correctText = ""
                    // 处理输入区域数据
                    val writeAreaInfo = getWriteAreaInfo(exercise, blankIndex)
                    if (writeAreaInfo != null) {
                        // The rectangle runs from the origin to the origin plus the size, e.g. x
                        // 10, y 20, width 30, height 5 gives left 10, top 20, right 40, bottom 25.
                        this.inputLocation = InputLocation(
                            0,
                            writeAreaInfo.bookId,
                            writeAreaInfo.pageId,
                            RectF(
                                writeAreaInfo.xCoordinate.toFloat(),
                                writeAreaInfo.yCoordinate.toFloat(),
                                writeAreaInfo.xCoordinate.toFloat() + writeAreaInfo.width.toFloat(),
                                writeAreaInfo.yCoordinate.toFloat() + writeAreaInfo.height.toFloat()
                            )
                        )
                    }
                    // Advances the local counters once the slot is filled, so a blank "am"
                    // starting at offset 2 leaves the next chunk at offset 4.
                    blankIndex++
                    startIndex += itemStr.length
                }

            } else {
                // Type 2 counts the text plus one trailing space, type 1 counts one newline
                // character, and any other type counts only the text; e.g. "I" as type 2 moves the
                // offset from 0 to 2.
                when (chunk.chunkUiType) {
                    2 -> startIndex = startIndex + (chunk.text?.text ?: "").length + " ".length
                    1 -> startIndex += 1
                    else -> startIndex += (chunk.text?.text ?: "").length
                }

                null
            }
        }.filterNotNull()
    }

    private fun buildQuestionText(exercise: Exercise): String {

        val enQuestionStem = this.exercise.exerciseStem?.enQuestionStem ?: return ""

        val stringBuilder = StringBuilder()
        var blankIndex = 0

        // A blank with no answer adds nothing to the string.
        enQuestionStem.forEach { chunk ->
            if (chunk.isBlank) {
                // 空白项文本处理
                val spannableString = getAnswerText(exercise, blankIndex)
                stringBuilder.append(spannableString)

                blankIndex++
            } else {
                when (chunk.chunkUiType) {
                    2 -> {
                        stringBuilder.append((chunk.text?.text ?: ""))
                        stringBuilder.append(" ")
                    }

                    1 -> stringBuilder.append("\n")
                    else -> stringBuilder.append((chunk.text?.text ?: ""))
                }
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Returns the first answer text of the item at index, or "" when the answer data is absent,
     * the index is out of range, or the item has no texts.
     */
    private fun getAnswerText(exercise: Exercise, index: Int): String {
        val spellBlackAnswer: SpellFillInBlackAnswer = exercise.exerciseOption?.spellBlackAnswer ?: return ""
        val answerItems: Array<SpellFillInBlackAnswerItem> = spellBlackAnswer?.answerItems ?: return ""
        if (index < 0 || answerItems.size <= index) {
            return ""
        }

        val answerTexts: Array<String> = answerItems[index].answerTexts
        val itemStr = if (answerTexts.isEmpty()) {
            ""
        } else {
            answerTexts.first()
        }
        return itemStr
    }

    /**
     * Does the same lookup as getAnswerText but yields the item's pen writing area, or null when
     * the data is absent or the index is out of range.
     */
    private fun getWriteAreaInfo(exercise: Exercise, index: Int): WriteAreaInfo? {
        val spellBlackAnswer: SpellFillInBlackAnswer = exercise.exerciseOption?.spellBlackAnswer ?: return null
        val answerItems: Array<SpellFillInBlackAnswerItem> = spellBlackAnswer?.answerItems ?: return null
        if (index < 0 || answerItems.size <= index) {
            return null
        }
        return answerItems[index].writeAreaInfo
    }

    private fun getDisplayMode(exercise: Exercise): Int {
        return exercise.exerciseStem.displayMode
    }

}
