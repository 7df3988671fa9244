/*
 * Applies the given Typeface to the paint on both measure and draw, through one shared routine. It
 * extends TypefaceSpan so it also carries a family name, but the family string plays no part in
 * what is applied.
 */
package com.bytedance.eai.arch.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        if (PatchProxy.proxy(arrayOf<Any>(ds), this, changeQuickRedirect, false, 7141).isSupported) {
            return
        }
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (PatchProxy.proxy(arrayOf<Any>(paint), this, changeQuickRedirect, false, 7142).isSupported) {
            return
        }
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        if (PatchProxy.proxy(arrayOf<Any>(paint, tf), this, changeQuickRedirect, false, 7140).isSupported) {
            return
        }
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: 0
        // Old style bits that tf cannot supply: old BOLD (1) with a plain tf (0) gives 1, so bold
        // is simulated with isFakeBoldText.
        val newStyle: Int = oldStyle and (tf.style.inv())
        if (newStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (newStyle and Typeface.ITALIC != 0) {
            // A negative skew slants the glyphs to imitate italic.
            paint.textSkewX = -0.25f
        }
        // The typeface is set last, after the fake flags have been computed from the old one.
        paint.typeface = tf
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
