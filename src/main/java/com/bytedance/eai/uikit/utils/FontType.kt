/*
 * Names the three custom fonts; FontCache.getTypeface maps each constant to its own font resource
 * and caches the result per constant.
 */
package com.bytedance.eai.uikit.utils

import com.meituan.robust.ChangeQuickRedirect

/**
 * 自定义字体类型
 */
enum class FontType {
    FONT_B_GB,
    FONT_R_GB,
    FONT_H_GB;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

}
