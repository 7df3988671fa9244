/*
 * Enumerates card states, from Default through connection stages to Right, Error and Disable.
 */
package com.bytedance.eai.course.exercise.match.model

import com.meituan.robust.ChangeQuickRedirect

enum class CardStatus {
    Default, HighLight, PreConnect, Connected, Disable, Right, Error, ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
