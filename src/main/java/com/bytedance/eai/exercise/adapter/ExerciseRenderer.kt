/*
 * Turns an Exercise into display pieces: plain title and video-model strings, styled spans for
 * explanations and English question text, and a list of RichTextCell layout cells for a stem with
 * blanks. Text runs carry integer style codes that the span builders apply the same way over the
 * whole appended run: 1 adds an underline, 2 a foreground color and 3 a typeface span. buildEnStem
 * also fills a caller-supplied blank list as a side effect, so blank cells end up in two lists at
 * once. fillBaseField calls the simpler helpers to copy their results into an ExerciseModel.
 */
package com.bytedance.eai.exercise.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.CustomTypefaceMetricSpan
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.common.view.richtext.CellType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.Chunk
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RichText
import com.renrazo.campai.R

/**
 * Every method has a default body; because they are member extensions, they can only be called
 * where an implementing class is the receiver in scope.
 */
interface ExerciseRenderer {

    //标题
    fun Exercise.getExerciseIntroTitle(): String {
        // A missing progress or intro becomes empty, so the single space is always there; progress
        // "2/5" with no intro gives "2/5 ".
        return (exerciseExtra?.serialNumber?.exerciseProgress ?: "") + " " + (exerciseStem?.introText ?: "")
    }

    fun Exercise.getQuestionVideoModel(): String {
        return exerciseStem?.questionAudioStem?.questionAudioStem?.videoModel ?: ""
    }

    fun Exercise.getIntroVideoModel(): String {
        return exerciseStem?.introAudio?.videoModel ?: ""
    }

    /**
     * Returns null only when explanation is null; an empty explanations array gives an empty
     * builder.
     */
    fun Exercise.getExerciseExplanation(): SpannableStringBuilder? {
        return explanation?.let{
            it.explanations.buildSpanText()
        }
    }

    /**
     * True when there is explanation text or a video explanation; a null explanation gives false.
     */
    fun Exercise.hasExplanation(): Boolean {
        return explanation?.let{
            it.explanations.isNotEmpty() || it.videoExplanation != null
        }?:false
    }

    fun Array<RichText>.buildSpanText(): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        // Runs with no style codes are appended as they are; styled runs go through
        // appendRichText.
        for (i in indices) {
            if (this[i].richTypes.isEmpty()) {
                spanBuilder.append(this[i].text)
                continue
            }
            appendRichText(spanBuilder, this[i])
        }
        return spanBuilder
    }

    private fun appendRichText(builder: SpannableStringBuilder, text: RichText) {
        // start is taken before appending, so each span covers exactly this run's characters.
        val start = builder.length
        builder.append(text.text ?: "")
        // Each code is checked on its own, so one run can get several spans; unknown codes are
        // ignored and a repeated code adds the span again.
        for (i in text.richTypes) {
            if (i == 1) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text appended after this
                // run.
                builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (i == 2) {
                val highLightColor = ContextCompat.getColor(ApplicationHolder.application, R.color.gn)
                builder.setSpan(ForegroundColorSpan(highLightColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (i == 3) {
                // The !! throws if FontCache returns no typeface for FONT_B_GB.
                val toneSpan = CustomTypefaceMetricSpan(FontCache.getTypeface(FontType.FONT_B_GB)!!)
                builder.setSpan(toneSpan, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Styles each chunk like appendRichText, then adds a separator from chunkUiType: 1 gives a
     * newline, 2 a space, anything else nothing; chunks "Hi" (type 2) and "there" (type 1) give
     * "Hi there\n".
     */
    fun Exercise.buildEnQuestionText(chunks: Array<Chunk>): SpannableStringBuilder {
        val spans = SpannableStringBuilder()
        for (i in chunks.indices) {
            val start = spans.length
            spans.append(chunks[i].text.text ?: "")
            for (t in chunks[i].text.richTypes) {
                when (t) {
                    1 -> {
                        spans.setSpan(UnderlineSpan(), start, spans.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    2 -> {
                        val highLightColor = ContextCompat.getColor(ApplicationHolder.application, R.color.gn)
                        spans.setSpan(ForegroundColorSpan(highLightColor), start, spans.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    3 -> {
                        val toneSpan = CustomTypefaceMetricSpan(FontCache.getTypeface(FontType.FONT_B_GB)!!)
                        spans.setSpan(toneSpan, start, spans.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // The separator is appended after the spans are set, so it stays unstyled.
            when (chunks[i].chunkUiType) {
                1 -> { //独立一行
                    spans.append('\n')
                }
                2 -> { //左右拼接
                    spans.append(' ')
                }
            }
        }
        return spans
    }

    /**
     * False when the explanation or its video explanation is missing.
     */
    fun Exercise.hasFeedBackVideo():Boolean {
        return explanation?.videoExplanation?.hasVideoModel()?:false
    }

    fun Exercise.getFirstFrameUrl():String {
        return explanation?.videoExplanation?.firstFrame?.imageUrl?:""
    }

    /**
     * Returns one cell per kept chunk, in order; blank cells are also appended to stemBlankList,
     * which is not cleared first.
     */
    fun Exercise.buildEnStem(stemBlankList: MutableList<RichTextCell>): List<RichTextCell> {
        val questionList = mutableListOf<RichTextCell>()
        val tfFont = FontCache.getTypeface(FontType.FONT_B_GB)
        // 去掉内容为空的普通文本块
        val enQuestionStem = exerciseStem?.enQuestionStem?.filter { chunk ->
            val text = chunk.text?.text
            // A chunk is dropped only when it is not a blank, has ui type 0 and has non-null empty
            // text; null text is kept.
            if (!chunk.isBlank && chunk.chunkUiType == 0 && text != null && text.isEmpty()) {
                return@filter false
            }
            return@filter true
        }
        //计算布局相关
        val subject = exerciseMeta.subject
        // Exercise types not listed below keep a leading of 0.
        var leading = 0f
        //行距
        when (exerciseMeta.exerciseType) {
            1001 -> {
                leading = 160.toPxF()
            }
            1002,
            1201,
            1202,
            1204,
            1301 -> leading =
                56.toPxF()
            1401,
            1402,
            1403,
            1404,
            1405,
            1406 -> {
                leading = 122.toPxF()
            }
        }
        // Any blank chunk makes isInput true; it only changes the input height for types 1001 and
        // 1002 (50 versus 32 before px conversion).
        val isInput =  enQuestionStem?.any { it.isBlank }?:false
        val inputViewHeight = when (exerciseMeta.exerciseType) {
            1001,
            1002 -> if (isInput) 50.toPxF() else 32.toPxF()
            else -> 36.toPxF()
        }
        //字体大小
        val textSize = when (exerciseMeta.exerciseType) {
            // For types 1001 and 1002, subject 2 uses 18 and any other subject 22.
            1001,
            1002 -> if (subject == 2) 18.toPxF() else 22.toPxF()
            1201, 1202 -> 22.toPxF()
            else -> 18.toPxF()
        }
        //最大行宽
        val maxTypesetWidth = when (exerciseMeta.exerciseType) {
            1001 -> 320.toPxF()
            else -> 200.toPxF()
        }

        enQuestionStem?.let { enStems ->
            for (i in enStems.indices) {
                // A chunk of ui type 1 is marked as standing on its own line.
                val isPoetry = enStems[i].chunkUiType == 1
                // Color, typeface and underline reset for every chunk, then the style codes
                // override them.
                var color = ContextCompat.getColor(ApplicationHolder.application, R.color.er)
                var tfLocal = tfFont
                var underline = false
                for(type in enStems[i].text.richTypes) {
                    when (type) {
                        1 -> {
                            //underline下划线
                            underline = true
                        }
                        2 -> {
                            color = ContextCompat.getColor(ApplicationHolder.application, R.color.ak)
                        }
                        3 -> {
                            tfLocal = FontCache.getTypeface(FontType.FONT_B_GB)
                        }
                    }
                }
                val cell = RichTextCell(
                    enStems[i].text.text ?: "",
                    tfLocal,
                    textSize,
                    isPoetry, underline, color, leading, inputViewHeight, maxTypesetWidth
                )
                if (enStems[i].isBlank) {
                    //空
                    cell.cellType = when (exerciseMeta.exerciseType) {
                        1001,
                        1002 -> CellType.BLANK_CHOICE_EMPTY //选择空
                        else -> CellType.BLANK_EMPTY //填空
                    }
                    // The same instance goes into both lists, so changing a blank through
                    // stemBlankList also changes it in the returned list.
                    stemBlankList.add(cell)
                } else {
                    cell.cellType = CellType.TEXT_NORMAL //普通文字
                }
                questionList.add(cell)
            }
        }
        return questionList
    }

    /**
     * Overwrites the model's base fields from exercise; points defaults to 0, a missing
     * explanation gives an empty styledText, and missing meta gives 0.
     */
    fun ExerciseModel.fillBaseField(exercise: Exercise, points: Int = 0) {
        text = exercise.getExerciseIntroTitle()
        hint = exercise.getIntroVideoModel()
        correctAnswer = exercise.getQuestionVideoModel()
        this.points = points
        isAnswered = exercise.hasExplanation()
        styledText = exercise.getExerciseExplanation() ?: SpannableStringBuilder()
        isSubmitted = exercise.hasFeedBackVideo()
        tag = exercise.getFirstFrameUrl()
        attemptCount = exercise.exerciseMeta?.subject ?: 0
        this.exercise = exercise
    }
}
