/*
 * Builds a CompleteWordExercise from an Exercise for the complete-word pen exercise.
 * createCompleteWord gathers each sub-exercise's answer texts, builds one WordItem per
 * sub-exercise through buildSubQuestion, attaches the explanation and finally fills the base
 * fields. buildSubQuestion writes the stem chunks into one string, puts each blank's answer text
 * in place and records where it sits as a BlankSpan. Every method first asks PatchProxy, with its
 * own numeric id, whether a patch handles the call, and returns the patched result if so;
 * otherwise the overrides defer to PatchableExerciseRenderer's defaults.
 */
package com.bytedance.eai.exercise.adapter

import android.graphics.RectF
import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.pen.completeword.BlankSpan
import com.bytedance.eai.exercise.pen.completeword.CompleteWordExercise
import com.bytedance.eai.exercise.pen.completeword.InputMode
import com.bytedance.eai.exercise.pen.completeword.QuestionMode
import com.bytedance.eai.exercise.pen.completeword.WordItem
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.SubExercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Keeps the source exercise and coinNum; coinNum is later handed to fillBaseField as its index
 * argument.
 */
class CompleteWordExerciseAdapter(@JvmField val exercise: Exercise, @JvmField val coinNum: Int) : PatchableExerciseRenderer {

    companion object {
        /**
         * Static, and given to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun buildSpanText(texts: Array<RichText?>): SpannableStringBuilder {
        // The same guard is used by each override below: the number names the method to
        // PatchProxy, and an unsupported result falls through to the interface default.
        val patchProxyResult = PatchProxy.proxy(arrayOf(texts), this, quickRedirect, false, 8692)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as SpannableStringBuilder
        } else super.buildSpanText(texts)
    }

    override fun getExerciseIntroTitle(exercise: Exercise): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8694)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else super.getExerciseIntroTitle(exercise)
    }

    override fun fillBaseField(baseModel: ExerciseModel, exercise: Exercise, index: Int) {
        // fillBaseField returns nothing, so a supported patch simply ends the call.
        val patchProxyResult = PatchProxy.proxy(arrayOf(baseModel, exercise, index), this, quickRedirect, false, 8688)
        if (patchProxyResult.isSupported) {
            return
        }
        super.fillBaseField(baseModel, exercise, index)
    }

    override fun getQuestionVideoModel(exercise: Exercise): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8689)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else super.getQuestionVideoModel(exercise)
    }

    override fun getIntroVideoModel(exercise: Exercise): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8683)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else super.getIntroVideoModel(exercise)
    }

    override fun getExerciseExplanation(exercise: Exercise): SpannableStringBuilder? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8687)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as SpannableStringBuilder?
        } else super.getExerciseExplanation(exercise)
    }

    override fun hasExplanation(exercise: Exercise): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8691)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else super.hasExplanation(exercise)
    }

    override fun hasFeedBackVideo(exercise: Exercise): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8686)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else super.hasFeedBackVideo(exercise)
    }

    override fun getFirstFrameUrl(exercise: Exercise): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8693)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else super.getFirstFrameUrl(exercise)
    }

    fun createCompleteWord(): CompleteWordExercise? {
        val patchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 8695)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as CompleteWordExercise
        }
        val completeWordExercise = CompleteWordExercise()
        val realAnswerList: List<List<String>>
        // One answer list per sub-exercise, in order; a missing option, answer or text array gives
        // an empty inner list, and missing subExercises gives an empty outer list.
        realAnswerList = exercise.subExercises?.map { subExercise: SubExercise ->
            subExercise.exerciseOption?.choiceBlankAnswer?.answerTexts?.toList() ?: emptyList<String>()
        } ?: emptyList()
        completeWordExercise.realAnswer = realAnswerList
        val subList: List<WordItem>
        subList = exercise.subExercises?.map { buildSubQuestion(it) } ?: emptyList()
        completeWordExercise.wordCardList = subList
        // A null explanation becomes an empty builder, so styledText is never null.
        completeWordExercise.styledText = getExerciseExplanation(exercise) ?: SpannableStringBuilder()
        // Runs after the complete-word fields are set, passing coinNum as the index.
        fillBaseField(completeWordExercise, exercise, coinNum)
        return completeWordExercise
    }

    private fun buildSubQuestion(exercise: SubExercise): WordItem {
        val patchProxyResult = PatchProxy.proxy(arrayOf(exercise), this, quickRedirect, false, 8685)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as WordItem
        }
        val contentBuilder = StringBuilder()
        val blankList = ArrayList<BlankSpan?>()
        // Blanks use these answers in order.
        val realAnswerList = exercise.exerciseOption?.choiceBlankAnswer?.answerTexts?.toList() ?: emptyList()
        exercise.exerciseStem?.enQuestionStem?.forEach { chunk ->
            if (chunk.isBlank) {
                // blankList.size counts the blanks placed so far, so the n-th blank takes the n-th
                // answer.
                val index = blankList.size
                if (index < 0 || realAnswerList.size <= index) {
                    // A blank with no matching answer is skipped entirely, adding neither a span
                    // nor text, so the text after it moves left.
                    return@forEach
                }
                val subSpan = BlankSpan().apply {
                    startIndex = contentBuilder.length
                    length = realAnswerList[index].length
                    // The span starts empty; the answer text lives only in the content string.
                    content = ""
                }
                blankList.add(subSpan)
                contentBuilder.append(realAnswerList[index])
            } else {
                //英文是否开启需要空格
                if (chunk.chunkUiType != 2) {
                    contentBuilder.append(chunk.text?.text ?: "")
                } else {
                    // Chunks with chunkUiType 2 get a trailing space; all other text chunks are
                    // appended as they are.
                    contentBuilder.append(chunk.text?.text ?: "")
                    contentBuilder.append(" ")
                }
            }
        }
        return WordItem().apply {
            // Input is always by keyboard, whatever the stem holds.
            inputMode = InputMode.Keyboard
            imageUrl = exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
            // Only displayMode 2 selects Imitation; every other value, including a missing stem,
            // gives Blank.
            questionMode = if (exercise.exerciseStem?.displayMode == 2) {
                // 完成句型
                QuestionMode.Imitation
            } else {
                // 句型填空
                QuestionMode.Blank
            }
            content = contentBuilder.toString()
            this.blankList = blankList.filterNotNull()
            inputLocation = exercise.exerciseOption?.choiceBlankAnswer?.writeAreaInfo?.let {
                // The rectangle runs from the corner to corner plus size, e.g. x 10, y 20, width
                // 30, height 40 gives RectF(10, 20, 40, 60).
                InputLocation(0, it.bookId, it.pageId, RectF(it.xCoordinate.toFloat(), it.yCoordinate.toFloat(), it.xCoordinate + it.width.toFloat(), it.yCoordinate + it.height.toFloat()))
            } ?: InputLocation(0, 0, 0, RectF(0f, 0f, 0f, 0f))
            originData = exercise
        }
    }
}
