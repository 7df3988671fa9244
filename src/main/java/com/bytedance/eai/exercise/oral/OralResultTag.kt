/*
 * Three tags, Excellent, Good and TryAgain, whose ordinals run 0 to 2 in that order.
 */
package com.bytedance.eai.exercise.oral

import com.meituan.robust.ChangeQuickRedirect

enum class OralResultTag {
    Excellent, Good, TryAgain;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
