/*
 * Turns an Exercise record into a BlankExercise model for a fill-in-the-blank question. buildModel
 * runs the steps in a fixed order: buildDisturbedOptions runs first because it sets blankWidth,
 * which appendBlankPlaceholder reads later when buildStemText lays out the blanks. The English
 * stem becomes styled text with one sized blank span per blank chunk. The Chinese stem becomes
 * styled text as well. A plain copy of the stem with the answers filled in serves as the right
 * answer. A shared Paint measures option widths.
 */
package com.bytedance.eai.exercise.adapter

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.CustomTypefaceMetricSpan
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.blank.a.BlankExercise
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R

@Suppress("INACCESSIBLE_TYPE")
open class BlankExerciseRenderer(
    val context: Context,
    val exercise: Exercise,
    val coinNum: Int,
    private var rsAnswer: TestAnswerV2?
) : ExerciseRenderer {

    /**
     * Only used to measure option text; its text size is set once in init.
     */
    private val paint = Paint()

    init {
        paint.textSize = 18f.toPxF(context)
    }

    fun buildModel(): BlankExercise {
        val bizModel = BlankExercise()
        bizModel.setIntroTitle(exercise.getExerciseIntroTitle())
        bizModel.subtitle = exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
        // Must stay before setContent below, since it assigns blankWidth; if the order were
        // swapped, blanks would be laid out with width 0.
        bizModel.setAnswersOptions(buildDisturbedOptions())
        bizModel.setTestAnswer(rsAnswer)
        bizModel.setAnswers(buildAnswerList())

        // Plain stem text with each blank replaced by its answer, built by buildStemPlainText.
        bizModel.setRightAnswer(buildStemPlainText())
        bizModel.setTitle(buildZhQuestionText())
        bizModel.setContent(buildStemText())
        bizModel.fillBaseField(exercise)

        return bizModel
    }


    private fun buildStemText(): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        exercise.exerciseStem?.enQuestionStem?.forEach {
            // Blank chunks get only the placeholder, whatever their chunkUiType, so no space or
            // break follows them here.
            if (it.isBlank) {
                appendBlankPlaceholder(result)
            } else {
                // chunk ui type: 2 = followed by a space, 1 = line break
                when (it.chunkUiType) {
                    2 -> {
                        appendRichText(it.text, result)
                        result.append(" ")
                    }
                    // Type 1 appends only a line break; the chunk's own text is not added.
                    1 -> {
                        result.append("\n")
                    }
                    else -> {
                        appendRichText(it.text, result)
                    }
                }

            }
        }
        return result
    }

    private fun buildZhQuestionText(): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        appendRichTexts(exercise.exerciseStem?.zhQuestionStem, result)
        return result
    }

    /**
     * A single underscore carries the BlankSpan. Its width is blankWidth capped at 164f through
     * toPxF, and its height comes from DESIGN_DIMEN_BLANK_HEIGHT.
     */
    private fun appendBlankPlaceholder(result: SpannableStringBuilder) {
        val startIndex = result.length
        result.append("_")
        result.setSpan(
            BlankExercise.BlankSpan(
                context, kotlin.math.min(blankWidth, 164f.toPxF(context)),
                DESIGN_DIMEN_BLANK_HEIGHT.toPxF(context)
            ), startIndex, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun appendRichText(text: RichText?, result: SpannableStringBuilder) {
        if (text != null) {
            if (text.richTypes.count() == 0) {
                result.append(text.text)
            } else {
                applyRichStyles(text, result)
            }
        }
    }

    private fun appendRichTexts(texts: Array<RichText>?, result: SpannableStringBuilder) {
        texts?.forEach { text: RichText? ->
            appendRichText(text, result)
        }
    }


    /**
     * Every span covers the same range, from where this text starts to the builder's end, so
     * several types stack. For example, richTypes [1, 3] gives underlined bold text. Codes other
     * than 1, 2 and 3 add nothing.
     */
    private fun applyRichStyles(text: RichText, result: SpannableStringBuilder) {
        val start = result.length
        result.append(text.text ?: "")
        for (r in text.richTypes) {
            // rich type: 1 = underline, 2 = highlight color, 3 = bold font
            when (r) {
                1 -> result.setSpan(
                    UnderlineSpan(),
                    start,
                    result.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                2 -> result.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            ApplicationHolder.instance.application,
                            R.color.gn
                        )
                    ), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                3 -> result.setSpan(
                    CustomTypefaceMetricSpan(
                        FontCache.FontLoader.loadTypeface(FontType.FONT_B_GB)!!
                    ), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Wrong and correct options are pooled and shuffled. blankWidth becomes the widest measured
     * option, capped at 140f through toPxF. For example, if the widths are 120 and 180 and the cap
     * is 140, blankWidth is 140. With no options, blankWidth is 0.
     */
    private fun buildDisturbedOptions(): List<BlankExercise.AnswerOption> {
        val options =
            exercise.exerciseOption.choiceBlankAnswer.disturbedTexts + exercise.exerciseOption.choiceBlankAnswer.answerTexts
        blankWidth = kotlin.math.min(
            options.map { measureOptionWidth(it) }.maxOrNull() ?: 0f,
            140f.toPxF(context)
        )
        val allOption =
            options.map {
                BlankExercise.AnswerOption(
                    it,
                    kotlin.math.min(measureOptionWidth(it), 140f.toPxF(context))
                )
            }
                .shuffled()
        return allOption
    }

    /**
     * Correct answers in array order; buildStemPlainText consumes them in this same order.
     */
    private fun buildAnswerList(): List<String> {
        return exercise.exerciseOption.choiceBlankAnswer.answerTexts.toList()
    }


    private var blankWidth = 0f;

    /**
     * Measured text width plus fixed padding of 32f through toPxF and 10 through toPx.
     */
    private fun measureOptionWidth(it: String) =
        paint.measureText(it) + 32f.toPxF(context) + 10.toPx(context)

    private fun buildStemPlainText(): String {
        val stringBuffer = StringBuffer()
        var blankIndex = 0

        // Answers are matched to blanks by position; any blank past the last answer gets an empty
        // string.
        fun getCurrentBlankText(): String? {
            return if (blankIndex < exercise.exerciseOption.choiceBlankAnswer.answerTexts?.size ?: 0) {
                exercise.exerciseOption.choiceBlankAnswer.answerTexts[blankIndex]
            } else ""
        }

        exercise.exerciseStem?.enQuestionStem?.forEach { chunk ->
            if (chunk.isBlank) {
                stringBuffer.append(getCurrentBlankText())
                blankIndex += 1
            } else {
                stringBuffer.append(chunk?.text?.text ?: "")
            }
            when (chunk.chunkUiType) {
                2 -> stringBuffer.append(' ')
                1 -> stringBuffer.append('\n')
            }
        }
        return stringBuffer.toString()
    }

    companion object {
        /**
         * Blank height before conversion with toPxF.
         */
        const val DESIGN_DIMEN_BLANK_HEIGHT = 60
    }
}
