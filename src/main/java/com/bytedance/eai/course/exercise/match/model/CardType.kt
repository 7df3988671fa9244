/*
 * Enumerates three card layouts: image, text, or image with text below it.
 */
package com.bytedance.eai.course.exercise.match.model

import com.meituan.robust.ChangeQuickRedirect

enum class CardType {
    Image, Text, ImageAndBottomText, ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
