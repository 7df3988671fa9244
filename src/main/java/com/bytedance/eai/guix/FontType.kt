/*
 * Enumerates three font type constants and has a nullable static field visible from Java.
 */
package com.bytedance.eai.guix

import com.meituan.robust.ChangeQuickRedirect

enum class FontType {
    FONT_B_GB,
    FONT_R_GB,
    FONT_H_GB;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
