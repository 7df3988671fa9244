/*
 * Lists four lesson debug event constants, with a companion ChangeQuickRedirect field starting
 * null.
 */
package com.bytedance.eai.course.debug

import com.meituan.robust.ChangeQuickRedirect

enum class LessonDebugEventType {
    nextExercise, forceDrag, pre3Second, next3Second;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
