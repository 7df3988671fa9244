/*
 * Text span that swaps the paint's typeface for the one given at construction, both when text is
 * measured and when it is drawn, so line metrics match the rendered glyphs. Both overrides share
 * one routine, which also fakes bold or italic when the previous paint style asked for one the new
 * typeface lacks.
 */
package com.bytedance.eai.arch.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CustomTypefaceMetricSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(drawState: TextPaint) {
        // When a registered patch handles this call, the body is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(drawState), this, changeQuickRedirect, false, 7138).isSupported) {
            return
        }
        applyTypeface(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (PatchProxy.proxy(arrayOf<Any>(paint), this, changeQuickRedirect, false, 7139).isSupported) {
            return
        }
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        if (PatchProxy.proxy(arrayOf<Any>(paint), this, changeQuickRedirect, false, 7137).isSupported) {
            return
        }
        val old: Typeface? = paint.typeface
        val oldStyle = old?.style ?: 0
        // Style bits the old paint had but the new typeface lacks; for example old BOLD_ITALIC (3)
        // over a plain face (0) gives 3, so both fakes apply.
        val fakeStyle = oldStyle and (typeface.style.inv())
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fakeStyle and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
