/*
 * Names the two keyboard layouts, a default one and a commit one.
 */
package com.bytedance.eai.guix.exercise.widget.keyboard

import com.meituan.robust.ChangeQuickRedirect

enum class KeyboardType {
    DEFAULT_KEYBOARD,
    COMMIT_KEYBOARD;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
