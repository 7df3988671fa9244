/*
 * Declares three answer mode constants and a nullable ChangeQuickRedirect slot that starts as
 * null.
 */
package com.renrazo.campai.course.exercise

import com.meituan.robust.ChangeQuickRedirect

enum class AnswerMode {

    Answer,

    ShowCurrentAnswer,

    ShowResult;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
