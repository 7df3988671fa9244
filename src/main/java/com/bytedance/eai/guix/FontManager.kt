package com.bytedance.eai.guix

import android.graphics.Typeface
import com.bytedance.eai.uikit.utils.FontCache

/** The app's fonts by guix font type, loaded (and kept) by the uikit font cache. */
object FontManager {
    fun getTypeface(type: FontType): Typeface? =
        FontCache.getTypeface(com.bytedance.eai.uikit.utils.FontType.valueOf(type.name))
}
