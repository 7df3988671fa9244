/*
 * Declares three enum constants, SubmitAndRestart, Submit and Start, plus a nullable static
 * changeQuickRedirect field.
 */
package com.renrazo.campai.course.time

import com.meituan.robust.ChangeQuickRedirect

enum class SubmitTimeType {
    SubmitAndRestart,
    Submit,
    Start;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
