/*
 * Declares three enum constants, whose order fixes ordinals: Excellent 0, TryAgain 2.
 */
package com.bytedance.eai.xspace.oral

import com.meituan.robust.ChangeQuickRedirect

enum class OralResultTag {
    Excellent, Good, TryAgain;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
