/*
 * Builds a ChoiceExercise model from an Exercise and turns its English question stem into
 * RichTextCell items for display. buildChoiceExercise copies options, the stem image and the
 * restored answer, then calls buildEnStem. buildEnStem returns one cell per stem chunk and also
 * appends each blank cell to the list it is given, so the same blank cell objects appear in both
 * contentTexts and blankTexts. Cell padding, font size and maximum width are chosen by
 * exerciseType, and chunk splitting by subject.
 */
package com.bytedance.eai.exercise.adapter

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.choice.ChoiceExercise
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.Chunk
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R

/**
 *
 * ExerciseAdapter 练习适配器
 *
 */
class ExerciseAdapter(val exercise: Exercise,
                      val coinNum: Int,
                      val restore: TestAnswerV2?) : ExerciseRenderer {

    fun buildChoiceExercise(): ChoiceExercise {
        val choiceExercise = ChoiceExercise()
        choiceExercise.answerTime = exercise.exerciseMeta?.exerciseId ?: 0L
        choiceExercise.stemImageUrl = exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
        // contentTexts is cleared before the new cells are added, so a repeated call leaves one
        // copy of the stem rather than two.
        choiceExercise.contentTexts.clear()
        // blankTexts is filled as a side effect of this call, with the same blank cells that go
        // into contentTexts.
        choiceExercise.contentTexts.addAll(exercise.buildEnStem(choiceExercise.blankTexts))

        choiceExercise.choiceOption = exercise.exerciseOption?.choiceOption
        choiceExercise.testAnswer = restore
        // isChecked is true only when the exercise has a video explanation.
        choiceExercise.isChecked = exercise.explanation?.videoExplanation != null

        choiceExercise.fillBaseField(exercise)

        return choiceExercise
    }

    /**
     * Reads chunks from the adapter's exercise property and maps each kept chunk to one cell, in
     * stem order.
     */
    override fun Exercise.buildEnStem(stemBlankList: MutableList<RichTextCell>): List<RichTextCell> {
        val textList = mutableListOf<RichTextCell>()

        val typefaceEn = FontCache.instance.getTypeface(FontType.FONT_B_GB)

        // subject 为 2 时把非空文本块拆成单个字符
        var chunks = exercise.exerciseMeta?.takeIf { it.subject == 2 }?.run {
            exercise.exerciseStem?.enQuestionStem
                    ?.filter { chunk ->
                        when {
                            // Blanks are always kept. Chunks with empty text are dropped only when
                            // chunkUiType is 0, so empty chunks that carry type 1 or 2 remain.
                            chunk.isBlank -> true
                            chunk.chunkUiType == 0 &&
                                    chunk.text?.text?.isEmpty() == true -> false
                            else -> true
                        }
                    }
                    ?.map { chunk ->
                        if (chunk.isBlank || chunk.text.text.isEmpty()) {
                            listOf(chunk)
                        } else {
                            chunk.text.text.toCharArray().map {
                                Chunk().apply {
                                    text = RichText().apply {
                                        text = it.toString()
                                        richTypes = chunk.text.richTypes
                                    }
                                }
                            }.toList().apply {
                                // Only the last character keeps the chunk's chunkUiType, so a line
                                // break or padding comes after the whole word and not after every
                                // letter.
                                last().chunkUiType = chunk.chunkUiType
                            }
                        }
                    }
                    ?.flatten()
        } ?: exercise.exerciseStem?.enQuestionStem
                ?.filter { chunk ->
                    when {
                        chunk.isBlank -> true
                        chunk.chunkUiType == 0 &&
                                chunk.text?.text?.isEmpty() == true -> false
                        else -> true
                    }
                }

        val exerciseType = exercise.exerciseMeta.exerciseType

        var padding = when (exerciseType) {
            1001 -> 160.toPxF()
            1002, 1201, 1202, 1204, 1301 -> 56.toPxF()
            1401, 1402, 1403, 1404, 1405, 1406 -> 122.toPxF()
            else -> 0f
        }

        // This is false when chunks is null, which selects the smaller font.
        val hasBlank = chunks?.any { it.isBlank } == true

        // For types 1001 and 1002, a stem that contains a blank uses 50 and one without a blank
        // uses 32. All other types use 36, converted by toPxF.
        var fontSize = when (exerciseType) {
            1001, 1002 ->
                if (hasBlank) 50 else 32
            else -> 36
        }.toPxF()

        var lineSpace = when (exerciseType) {
            1001, 1002 ->
                (if (exercise.exerciseMeta.subject == 2) 18 else 22)
            else -> 18
        }.toPxF()

        var indentWidth = when (exerciseType) {
            1001 -> 320
            else -> 200
        }.toPxF()

        chunks?.forEachIndexed { i, chunk ->
            val newline = chunk.chunkUiType == 1
            // chunkUiType 1 forces a new line and 2 adds 8 of vertical padding. Any other value
            // adds neither.
            val chunkPadding = when (chunk.chunkUiType) {
                2 -> 8.toPxF()
                else -> 0f
            }

            // 文本颜色
            var userColor = ContextCompat.getColor(ApplicationHolder.getApplication(), R.color.er)
            var underLine = false
            // 字体
            var fontFace = typefaceEn
            // When several richTypes are present, each one is applied in turn. 1 underlines the
            // text, 2 switches to the second color, and 3 resets the typeface.
            chunk.text.richTypes.forEach {
                when (it) {
                    0 -> false
                    1 -> underLine = true
                    2 -> userColor = ContextCompat.getColor(ApplicationHolder.getApplication(), R.color.ak)
                    3 -> {
                        fontFace = FontCache.instance.getTypeface(FontType.FONT_B_GB)
                    }
                }
            }
            // A null text produces an empty content string.
            val text = chunk.text?.text?:""
            val richTextCell = RichTextCell(content = text,
                    typeFace = fontFace,
                    needEnter = newline,
                    needUnderline = underLine,
                    textColor = userColor,
                    blockWidth = padding,
                    textSize = fontSize,
                    blockMaxWidth = indentWidth)
            // 如果是空
            if (chunk.isBlank) {
                // Types 1001 and 1002 get choice-style blanks and every other type gets plain
                // blanks.
                richTextCell.cellType = when (exercise.exerciseMeta.exerciseType) {
                    1001 -> CellType.BLANK_CHOICE_EMPTY
                    1002 -> CellType.BLANK_CHOICE_EMPTY
                    else -> CellType.BLANK_EMPTY
                }
                // The cell added here is the same object that textList receives below.
                stemBlankList.add(richTextCell)
            } else {
                richTextCell.cellType = CellType.TEXT_NORMAL
            }
            richTextCell.verticalPadding = chunkPadding
            textList.add(richTextCell)
        }

        return textList
    }
}
