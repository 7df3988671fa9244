/*
 * Applies a given Typeface to the paint both for drawing and for measuring, so measured widths
 * match what is drawn. When the paint's previous typeface had bold or italic that the new one
 * lacks, that style is simulated with fake bold or a skew.
 */
package com.renrazo.doraemon.utility

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * A style span that changes the typeface family of the text it's attached to.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    /**
     * Uses an empty family name; the family only reaches the superclass, since the paint gets
     * newType directly.
     */
    constructor(newType: Typeface) : this("", newType)

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun updateDrawState(ds: TextPaint) {
        if(PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 21706).isSupported) {
            return
        } else {
            applyCustomTypeFace(ds, newType)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if(PatchProxy.proxy(arrayOf(paint), this, changeQuickRedirect, false, 21707).isSupported) {
            return
        } else {
            applyCustomTypeFace(paint, newType)
        }
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        if(PatchProxy.proxy(arrayOf(paint, tf), this, changeQuickRedirect, false, 21705).isSupported) {
            return
        } else {
            val oldStyle: Int
            val old = paint.typeface
            // A paint with no typeface counts as style 0, so nothing is faked.
            oldStyle = old?.let { it.style } ?: 0
            // Keeps only styles the old face had and the new one lacks: old BOLD_ITALIC (3) with
            // new BOLD (1) gives 3 and not 1 = 2, ITALIC, so a -0.25 skew is applied.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
