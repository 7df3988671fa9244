/*
 * Turns one Exercise into a ReadBlankExercise display model for a read-and-fill question;
 * buildReadModel is the only public entry and calls every private helper. It builds title word
 * cells, then stem cells (whole chunks or one per character), numbers the empty blanks, and adds
 * one answer item per sub exercise, each either a choice or a spell answer with its own cells and
 * an explanation spannable. Steps depend on order: answerType must be set before the items are
 * built, and the items must exist before a restored answer is replayed into them.
 */
package com.bytedance.eai.exercise.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.CustomTypefaceMetricSpan
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.exercise.read.AnswerType
import com.bytedance.eai.exercise.read.ReadAnswerItem
import com.bytedance.eai.exercise.read.ReadAnswerItem.ChoiceAnswer
import com.bytedance.eai.exercise.read.ReadAnswerItem.SpellAnswer
import com.bytedance.eai.exercise.read.ReadBlankExercise
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.Chunk
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.Option
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.SubExercise
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R

/**
 * restoreAnswer is optional; when present its sub answers are replayed by position onto the
 * blanks, and coinNum is only passed to fillBaseField.
 */
class ExerciseCellAdapter(val exercise: Exercise, val exerciseScenes: ExerciseScenes,
                          val restoreAnswer: TestAnswerV2?, val coinNum: Int) :
        ExerciseRenderer {

    // 构建阅读题的展示模型
    fun buildReadModel(): ReadBlankExercise {
        val readModel = ReadBlankExercise()
        readModel.fillBaseField(exercise, coinNum)

        // 图
        val imageUrl = exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
        // A non-empty image URL sets isChecked to true and is kept in pendingText; a missing stem
        // path becomes "" and sets isChecked to false.
        if (imageUrl.isNotEmpty()) {
            readModel.isChecked = true
            readModel.pendingText = imageUrl
        } else {
            readModel.isChecked = false
        }

        // 标题
        readModel.optionCells.addAll(getTitleCells(exercise))

        // subject为1时按chunk构建题干
        if (exercise.exerciseMeta?.subject ?: 0 == 1) {
            // The elvis applies before the comparison, so a missing meta or subject counts as 0
            // and takes the per-character branch.
            readModel.answerCells.addAll(getEnglishStemCells(exercise))
        } else {
            // 按字符切分题干
            readModel.answerCells.addAll(getStemCellsByChar(exercise))
        }
        // 给空格按1,2,3...编号
        readModel.blankCells.addAll(readModel.answerCells.filter { it.cellType == CellType.BLANK_EMPTY })
        readModel.blankCells.forEachIndexed { index, richTextCell ->
            richTextCell.setPrefix("(${index + 1})")
        }
        // 如果是解题场景，直接填充
        readModel.isFilled = exerciseScenes == ExerciseScenes.Exercise
        readModel.canSubmit = exerciseScenes == ExerciseScenes.Exercise

        // Exercise types 1402 and 1403 give Choice answers and every other type gives Spell
        // answers; this must be set before getSubExerciseItems reads it.
        readModel.answerType = if (exercise.exerciseMeta.exerciseType == 1402 || exercise.exerciseMeta.exerciseType == 1403) AnswerType.Choice else AnswerType.Spell
        readModel.blankItems.addAll(getSubExerciseItems(exercise, readModel.answerType))
        // 如果有恢复的答案 填充
        restoreAnswer?.let { answer ->
            answer.subTestAnswers?.forEachIndexed { index, subAnswer ->
                if (subAnswer.spellAnswer != null && subAnswer.spellAnswer.textAnswer != null && subAnswer.spellAnswer.textAnswer.isNotEmpty()) {
                    // Only the first text answer is used, and it is fed one character at a time,
                    // so "cat" makes fillBlank(index, "c"), then "a", then "t".
                    val answerStr = subAnswer.spellAnswer.textAnswer[0]
                    answerStr.toCharArray().forEach {
                        readModel.fillBlank(index, it.toString())
                    }
                } else if (subAnswer.choiceAnswer != null && subAnswer.choiceAnswer.userAnswers != null && subAnswer.choiceAnswer.userAnswers.isNotEmpty()) {
                    if (readModel.blankItems.size > index) {
                        val answerItem = readModel.blankItems[index]
                        if (answerItem is ChoiceAnswer) {
                            // choiceIds and choices are built from the same options array in the
                            // same order, so the stored option id's position in choiceIds also
                            // finds its cell; an unknown id gives -1 and nothing is selected.
                            val choiceID = answerItem.choiceIds.indexOf(subAnswer.choiceAnswer.userAnswers[0])
                            if (choiceID >= 0 && answerItem.choices.size > choiceID) {
                                readModel.selectOption(index, answerItem.choices[choiceID])
                            }
                        }
                    }
                }
            }
        }
        return readModel
    }

    private fun getTitleCells(exercise: Exercise): List<RichTextCell> {
        // 没有标题时返回空列表
        if (exercise.exerciseStem?.title?.isNullOrEmpty() == true) {
            return mutableListOf()
        }
        // 标题按空格切分，每个单词一个cell
        val chunks = this.exercise.exerciseStem.title[0].text.split(" ")
        return chunks.map {
            RichTextCell(it, FontCache.FontLoader.getTypeface(FontType.FONT_H_GB), 18.toPxF())
        }.toMutableList()
    }

    // 按chunk构建题干的cell
    private fun getEnglishStemCells(exercise: Exercise): List<RichTextCell> {
        // Only non-blank chunks with chunkUiType 0 whose non-null text is empty are dropped; blank
        // chunks are always kept. A missing stem or chunk array returns an empty list.
        val chunks = exercise.exerciseStem?.enQuestionStem?.filterNot {
            !it.isBlank && it.chunkUiType == 0 && it.text != null && it.text.text?.isEmpty() == true // 过滤掉文本为空的普通chunk
        } ?: return mutableListOf()
        return chunks.map {
            val richTextCell = RichTextCell(
                it.text.text ?: "", FontCache.FontLoader.getTypeface(FontType.FONT_B_GB), 18.toPxF(), it.chunkUiType == 1, needUnderline = it.text.richTypes.any { it == 1 },
                textColor = if (it.text.richTypes.any { it == 2 }) {
                    ContextCompat.getColor(ApplicationHolder.instance.application, R.color.ak)
                } else {
                    ContextCompat.getColor(ApplicationHolder.instance.application, R.color.fb)
                },
                blockWidth = 122.toPxF()
            )
            richTextCell.cellType = if (it.isBlank) CellType.BLANK_EMPTY else CellType.TEXT_NORMAL
            richTextCell.borderWidth = 4.toPxF()
            richTextCell
        }.toMutableList()
    }

    // 按字符构建题干的cell
    private fun getStemCellsByChar(exercise: Exercise): List<RichTextCell> {
        val chunks = exercise.exerciseStem?.enQuestionStem?.filterNot {
            !it.isBlank && it.chunkUiType == 0 && it.text != null && it.text.text?.isEmpty() == true // 过滤掉文本为空的普通chunk
        } ?: return emptyList()

        // 空格或空文本的chunk保持不变，其余按字符拆分
        fun splitChunkIfNeed(chunk: Chunk): List<Chunk> {
            // A blank chunk or a chunk with empty text stays as one cell; any other chunk becomes
            // one new chunk per character.
            if (chunk.isBlank || chunk.text.text.isEmpty()) {
                return listOf(chunk)
            }
            return chunk.text.text.toCharArray().map {
                Chunk().apply {
                    this.text = RichText().apply {
                        this.text = it.toString()
                        this.richTypes = chunk.text.richTypes
                    }
                }
            }.toList().apply {
                // Only the last character chunk keeps the source chunkUiType, so the other
                // characters keep what a new Chunk holds. The list is never empty here because the
                // text is non-empty.
                last().chunkUiType = chunk.chunkUiType
            }
        }

        val filteredChunks = chunks.map {
            splitChunkIfNeed(it)
        }.flatten()
        return filteredChunks.map {
            val richTextCell = RichTextCell(
                it.text.text ?: "", FontCache.FontLoader.getTypeface(FontType.FONT_B_GB), 18.toPxF(), it.chunkUiType == 1, needUnderline = it.text.richTypes.any { it == 1 },
                textColor = if (it.text.richTypes.any { it == 2 }) {
                    ContextCompat.getColor(ApplicationHolder.instance.application, R.color.ak)
                } else {
                    ContextCompat.getColor(ApplicationHolder.instance.application, R.color.fb)
                },
                blockWidth = 122.toPxF()
            )
            richTextCell.cellType = if (it.isBlank) CellType.BLANK_EMPTY else CellType.TEXT_NORMAL
            // Character cells whose chunk has chunkUiType 2 get 8.toPxF() of vertical padding, and
            // all others get none.
            richTextCell.verticalPadding = if (it.chunkUiType == 2) 8.toPxF() else 0f
            richTextCell.borderWidth = 4.toPxF()
            richTextCell
        }.toList()
    }

    private fun getSubExerciseItems(exercise: Exercise, answerType: AnswerType): List<ReadAnswerItem> {
        return exercise.subExercises.mapIndexed { index, it ->
            val item = if (answerType == AnswerType.Choice) {
                val choiceAnswer = ChoiceAnswer()
                choiceAnswer.choices.addAll(getOptionCells(it))
                // choiceIds follows the same option order as the cells from getOptionCells, and
                // restore relies on that order.
                choiceAnswer.choiceIds.addAll(it.exerciseOption?.choiceOption?.options?.map {
                    it.optionId
                } ?: emptyList())
                // Only the first listed correct answer is kept, and correctIndex is its position
                // in choiceIds, or -1 when that id is not among the options.
                it.exerciseOption?.choiceOption?.optionAnswers?.let { answers ->
                    choiceAnswer.correctAnswerId = answers[0]
                }
                choiceAnswer.correctIndex = choiceAnswer.choiceIds.indexOf(choiceAnswer.correctAnswerId)
                choiceAnswer.answerCells.addAll(getBlankOptionCells(it))
                choiceAnswer
            } else {
                val spellAnswer = SpellAnswer()
                if (it.exerciseOption?.spellBlackAnswer?. answerItems?. isNotEmpty() == true) {
                    val answer =
                            it.exerciseOption?.spellBlackAnswer?.answerItems?.firstOrNull()?.answerTexts
                                    ?: emptyArray()
                    // Only the first answer item's texts are used; with no answer items the array
                    // keeps its default.
                    spellAnswer.answerTextArray = answer
                }
                // The expected answer texts are joined with spaces, so ["a", "b"] gives userInput
                // "a b".
                spellAnswer.userInput = spellAnswer.answerTextArray . joinToString (separator = " ") {
                    it
                }
                spellAnswer
            }
            item.cells.addAll(getSubStemCells(it, answerType))
            // Each item's own stem cells are searched for the first blank, empty or selected, and
            // that cell gets the same (n) number as the item's position.
            item.cell = item.cells.firstOrNull {
                (it.cellType == CellType.BLANK_EMPTY || it.cellType == CellType.BLANK_SELECTED)
            }
            item.cell?.setPrefix("(${index + 1})")
            item.text = buildExplanationText(it.explanation?.explanations)
            // An item starts as answered only in the ExerciseGroup scene when the exercise has a
            // feedback video.
            item.answered = exerciseScenes == ExerciseScenes.ExerciseGroup && exercise.hasFeedBackVideo()
            item.index = index
            item
        }
    }

    /**
     * Each explanation is appended with a trailing space, and its spans cover the text plus that
     * space; for "ab" and "cd" the builder holds "ab cd " with spans over [0,3) and [3,6) before
     * the last space is removed.
     */
    private fun buildExplanationText(explanations: Array<RichText>?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        explanations?.forEach { richText ->
            (
                    spannableStringBuilder.append(richText.text).run {
                        spannableStringBuilder.append(" ")
                    }
                            ).apply {
                richText.richTypes.forEach { richType ->
                    val span = when (richType) {
                        1 -> UnderlineSpan()
                        2 -> {
                            ForegroundColorSpan(
                                    ContextCompat.getColor(ApplicationHolder.instance.application, R.color.gn).apply {
                                    })
                        }
                        else -> CustomTypefaceMetricSpan(FontCache.FontLoader.getTypeface(FontType.FONT_B_GB)!!)
                    }
                    spannableStringBuilder.setSpan(
                            span,
                            spannableStringBuilder.length - richText.text.length - 1,
                            spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        if (spannableStringBuilder.isNotEmpty()) {
            // Removes the single trailing space left by the last append; an empty builder is
            // returned unchanged.
            spannableStringBuilder.delete(spannableStringBuilder.lastIndex, spannableStringBuilder.length)
        }

        return spannableStringBuilder
    }

    private fun getSubStemCells(exercise: SubExercise, answerType: AnswerType): List<RichTextCell> {
        return exercise.exerciseStem.enQuestionStem.map {
            val richTextCell = RichTextCell(it.text.text ?: "", FontCache.FontLoader.getTypeface(FontType.FONT_B_GB), 18.toPxF(), it.chunkUiType == 1, blockWidth = 122.toPxF())
            // In Choice mode a blank chunk starts as BLANK_EMPTY, while in Spell mode it starts as
            // BLANK_SELECTED.
            richTextCell.cellType = if (it.isBlank && answerType == AnswerType.Choice) {
                CellType.BLANK_EMPTY
            } else if (it.isBlank) {
                CellType.BLANK_SELECTED
            } else {
                CellType.TEXT_NORMAL
            }
            richTextCell
        }
    }

    /**
     * Option cells use size 16 and a 48.toPxF() block height, while getBlankOptionCells builds the
     * same options at size 22 with no set height.
     */
    private fun getOptionCells(exercise: SubExercise): List<RichTextCell> {
        return exercise.exerciseOption?.choiceOption?.options
            ?.map {
                val optionText = getOptionText(it)
                val optionCell = RichTextCell(
                        optionText,
                        FontCache.FontLoader.getTypeface(FontType.FONT_B_GB), 16.toPxF(),
                        blockHeight = 48.toPxF()
                )
                optionCell.cellType = CellType.BLANK_READ_OPTION
                optionCell
            } ?: emptyList()
    }

    /**
     * Joins all text pieces of one option with spaces, so an option with pieces "red" and "apple"
     * shows "red apple".
     */
    private fun getOptionText(it: Option) = it.textOption.joinToString(" ") {
        it.text
    }

    private fun getBlankOptionCells(exercise: SubExercise): List<RichTextCell> {
        return exercise.exerciseOption?.choiceOption?.options
            ?.map {
                val optionText = getOptionText(it)
                val optionCell = RichTextCell(
                        optionText,
                        FontCache.FontLoader.getTypeface(FontType.FONT_B_GB),
                        22.toPxF()
                )
                optionCell.cellType = CellType.BLANK_READ_OPTION
                optionCell
            } ?: emptyList()
    }
}
