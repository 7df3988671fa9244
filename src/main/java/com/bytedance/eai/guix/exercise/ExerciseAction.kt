/*
 * Enumerates the two lesson actions, next and submit, with a nullable static field visible from
 * Java.
 */
package com.bytedance.eai.guix.exercise

import com.meituan.robust.ChangeQuickRedirect

enum class ExerciseAction {
    LESSON_NEXT,
    LESSON_SUBMIT,
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
