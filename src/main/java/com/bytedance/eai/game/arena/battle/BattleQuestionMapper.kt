/*
 * Turns a KnowledgeRaceExercise into either an ImageChoiceQuestion or a TextChoiceQuestion for the
 * arena battle. Both public builders first call fillQuestionFields for the stem, timing and media
 * fields. Each then maps its own kind of choice options and the first answer id. Stem and option
 * text become SpannableStringBuilder values: chunks or rich-text segments are appended in order,
 * and appendRichText lays underline, color or bold-font spans over each styled segment. The class
 * holds no fields, so calls do not depend on one another.
 */
package com.bytedance.eai.game.arena.battle

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.CustomTypefaceMetricSpan
import com.bytedance.eai.game.arena.question.model.ImageChoiceQuestion
import com.bytedance.eai.game.arena.question.model.ImageOption
import com.bytedance.eai.game.arena.question.model.QuestionBase
import com.bytedance.eai.game.arena.question.model.TextChoiceQuestion
import com.bytedance.eai.game.arena.question.model.TextOption
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.Chunk
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercise
import com.bytedance.edu.campai.model.nano.RichText
import com.renrazo.campai.R

/**
 * 题目数据映射器
 * 负责将 KnowledgeRaceExercise 转换为 QuestionBase 类型
 */
class BattleQuestionMapper {

    /**
     * 创建图片选择题
     */
    fun createImageQuestion(
        raceExercise: KnowledgeRaceExercise,
        title: String?,
        analysis: String?
    ): ImageChoiceQuestion {
        val question = ImageChoiceQuestion()
        fillQuestionFields(question, raceExercise, title, analysis)

        // 添加图片选项
        val options = raceExercise.exercise?.exerciseOption?.choiceOption?.options
        // Only the first entry of optionAnswers is kept as the answer id; a missing choice option
        // or an empty answer list gives -1.
        val selectedOptionId = raceExercise.exercise?.exerciseOption?.choiceOption?.optionAnswers?.firstOrNull() ?: -1L
        question.selectedOptionId = selectedOptionId

        val imageOptions: MutableList<ImageOption> = ArrayList()
        // A null option list leaves an empty list rather than null; each option keeps its optionId
        // and an image URL that may be null.
        options?.forEach { option ->
            val imageUrl = option.imageOption?.imageStem?.imageUrl
            imageOptions.add(ImageOption(imageUrl, option.optionId))
        }
        question.options = imageOptions

        return question
    }

    /**
     * 创建文本选择题
     */
    fun createTextQuestion(
        raceExercise: KnowledgeRaceExercise,
        title: String?,
        analysis: String?
    ): TextChoiceQuestion {
        val question = TextChoiceQuestion()
        fillQuestionFields(question, raceExercise, title, analysis)

        // 添加文本选项
        val options = raceExercise.exercise?.exerciseOption?.choiceOption?.options
        // Same answer rule as the image builder: the first answer id, or -1 when there is none.
        val selectedOptionId = raceExercise.exercise?.exerciseOption?.choiceOption?.optionAnswers?.firstOrNull() ?: -1L
        question.selectedOptionId = selectedOptionId

        val textOptions: MutableList<TextOption> = ArrayList()
        options?.forEach { option ->
            val textContent = richTextsToText(option.textOption)
            textOptions.add(TextOption(textContent, option.optionId))
        }
        question.options = textOptions

        return question
    }

    /**
     * 填充题目基础字段
     */
    private fun fillQuestionFields(
        question: QuestionBase,
        raceExercise: KnowledgeRaceExercise,
        title: String?,
        analysis: String?
    ) {
        val enQuestionStem = raceExercise.exercise?.exerciseStem?.enQuestionStem
        val zhQuestionStem = raceExercise.exercise?.exerciseStem?.zhQuestionStem

        question.title = title
        question.analysis = analysis
        // The timeout falls back to 15 when the exercise or its extra data is missing, and
        // maxCount is held at 5 or more: 3 gives 5, while 20 stays 20.
        val timeoutSeconds = (raceExercise.exercise?.exerciseExtra?.answerTimeout) ?: 15
        question.maxCount = maxOf(5, timeoutSeconds)
        // This field and the five after it copy the race exercise's rates and answer-time bounds
        // as they are, with no scaling.
        question.difficulty = raceExercise.userRightCompetitorRightRate
        question.cooldownMs = raceExercise.userWrongCompetitorRightRate
        question.trueMaxCount = raceExercise.userFinishedCompetitorAnswerTime.answerMaxTime
        question.trueMinCount = raceExercise.userFinishedCompetitorAnswerTime.answerMinTime
        question.falseMaxCount = raceExercise.userUnfinishedCompetitorAnswerTime.answerMaxTime
        question.falseMinCount = raceExercise.userUnfinishedCompetitorAnswerTime.answerMinTime
        // priority never exceeds maxCount: with maxCount 20 and answerTimeThreshold 8 it is 8, and
        // with a threshold of 30 it is 20.
        question.priority = minOf(question.maxCount, raceExercise.answerTimeThreshold)
        question.rightAnswerIndex = raceExercise.exercise?.exerciseMeta?.exerciseType
        // A missing exercise meta gives id -1.
        question.id = raceExercise.exercise?.exerciseMeta?.exerciseId ?: -1L
        question.hint = raceExercise.exercise?.exerciseStem?.introText

        // The English chunked stem is used whenever it has at least one chunk; otherwise the
        // Chinese rich-text stem is used, and a null one gives empty text.
        question.styledText = if (enQuestionStem != null && enQuestionStem.isNotEmpty()) {
            chunksToText(enQuestionStem)
        } else {
            richTextsToText(zhQuestionStem)
        }

        question.imageUrl = raceExercise.exercise?.exerciseStem?.imageStem?.imageStem?.imageUrl
        question.audioUrl = raceExercise.exercise?.exerciseStem?.questionAudioStem?.questionAudioStem?.vid
    }

    /**
     * 将 Chunk 数组转换为 SpannableStringBuilder
     */
    private fun chunksToText(chunks: Array<Chunk>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        for (index in chunks.indices) {
            // Chunks without rich types are appended as plain text and skip the span work.
            if (chunks[index].text.richTypes.isEmpty()) {
                builder.append(chunks[index].text.text)
            } else {
                appendRichText(chunks[index].text, builder)
            }
            // The separator comes after the chunk's text: type 1 adds a line break, 2 adds a
            // space, and any other value adds nothing, so chunks "Hi" (type 2) and "there" (type
            // 1) give "Hi there\n".
            when (chunks[index].chunkUiType) {
                1 -> builder.append('\n')
                2 -> builder.append(' ')
            }
        }
        return builder
    }

    /**
     * 将 RichText 数组转换为 SpannableStringBuilder
     */
    private fun richTextsToText(texts: Array<RichText>?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Segments are joined with no separator, unlike chunksToText.
        if (texts != null) {
            for (index in texts.indices) {
                if (texts[index].richTypes.isEmpty()) {
                    builder.append(texts[index].text)
                } else {
                    appendRichText(texts[index], builder)
                }
            }
        }
        return builder
    }

    /**
     * 添加富文本格式（1 下划线，2 高亮色，3 粗体字体）
     */
    private fun appendRichText(text: RichText, builder: SpannableStringBuilder) {
        // The start offset is taken before appending, so every span covers exactly this segment; a
        // null text appends nothing and leaves zero-length spans.
        val current = builder.length
        builder.append(text.text ?: "")

        // Each type is checked on its own, so a segment marked [1, 2] gets both an underline and a
        // color over the same range; unknown types add nothing.
        for (type in text.richTypes) {
            if (type == 1) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later.
                builder.setSpan(UnderlineSpan(), current, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (type == 2) {
                // The color is looked up from the application context again for each type-2
                // segment.
                val color = ContextCompat.getColor(ApplicationHolder.instance.getApplication(), R.color.gn)
                builder.setSpan(ForegroundColorSpan(color), current, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (type == 3) {
                // A missing bold typeface throws NullPointerException, which ends the whole
                // question conversion.
                val fontCache = FontCache.instance.getTypeface(FontType.FONT_B_GB) ?: throw NullPointerException()
                builder.setSpan(CustomTypefaceMetricSpan(fontCache), current, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
