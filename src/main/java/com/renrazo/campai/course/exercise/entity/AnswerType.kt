/*
 * Enumerates the answer kinds: text and image choices, word and letter blanks, matching, oral, and
 * UNKNOWN.
 */
package com.renrazo.campai.course.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

enum class AnswerType {
    CHOICE_TEXT,
    CHOICE_IMG,
    BLANK_WORD, //打单词字母
    BLANK_LETTER,
    MATCH,
    ORAL,
    UNKNOWN;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
