/*
 * Lists the keyboard key kinds: two TYPE_ constants and seven ACTION_ constants, covering case,
 * letter, number, delete, blank and commit keys.
 */
package com.bytedance.eai.guix.exercise.widget.keyboard

import com.meituan.robust.ChangeQuickRedirect

enum class ActionType {
    TYPE_LETTER,
    TYPE_NUM,
    ACTION_CASE,
    ACTION_LETTER,
    ACTION_NUM,
    ACTION_LETTER_DELETE,
    ACTION_NUM_DELETE,
    ACTION_BLANK,
    ACTION_COMMIT;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
