/*
 * Declares four audio effect constants and a nullable ChangeQuickRedirect slot that starts as
 * null.
 */
package com.renrazo.campai.course.exercise

import com.meituan.robust.ChangeQuickRedirect

enum class AudioEffect {

    Excellent,

    Good,

    Error,

    NoSound;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
