/*
 * Lists the exercise question kinds as seventeen constants, with EXERCISE_UNKNOWN first at ordinal
 * 0. The enum attaches no behaviour to any kind, so callers decide what each one means.
 */
package com.bytedance.eai.guix.exercise

import com.meituan.robust.ChangeQuickRedirect

enum class QuestionType {
    EXERCISE_UNKNOWN,
    CHOOSE_TEXT_TO_TEXT,
    CHOOSE_TEXT_TO_IMAGE,
    MATCH_IMAGE_TO_IMAGE,
    MATCH_IMAGE_TO_TEXT,
    GROUP_READ_SPELL,
    GROUP_READ_CHOICE,
    GROUP_MULTI_CHOICE_IN_ONE_SENTENCE,
    GROUP_LISTENING_SPELL,
    GROUP_SENTENCE_SUPPLEMENT,
    GROUP_SENTENCE_ANSWER,
    WORD_TO_SENTENCE_BLANK,
    TEXT_TO_AUDIO_ORAL,
    AUDIO_TO_FOLLOW_ORAL,
    DIALOGUE_READ,
    WORD_SPELL,
    EXERCISE_TYPE_CLOZE
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
