package com.bytedance.eai.exercise.pen.completeword

import android.text.SpannableStringBuilder

/**
 * What CompleteWordWidget reads from its exercise: the word cards, whether every blank is right,
 * the explanation text, and the feedback video that follows a wrong answer (fillBaseField keeps
 * "has a feedback video" in isSubmitted and its URL in tag).
 */
class CompleteWordViewModel(val model: CompleteWordExercise) {
    val items: List<WordItem> get() = model.wordCardList

    /** Every blank of every card holds its answer (checkBlanks marks them first). */
    fun isComplete(): Boolean {
        model.checkBlanks()
        return model.wordCardList.all { card -> card.blankList.all { it.correct } }
    }

    val analysisText: SpannableStringBuilder get() = model.styledText

    val hasNextStep: Boolean get() = model.isSubmitted

    val nextText: String get() = model.tag
}
