/*
 * Lists four reading states and holds a nullable static Robust patch hook.
 */
package com.bytedance.eai.course.widget.index

import com.meituan.robust.ChangeQuickRedirect

enum class ReadStatus {
    READ_FINISHED,
    READ_WAIT_FINISH,
    READ_SUBMIT,
    READ_ANSWER;
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
