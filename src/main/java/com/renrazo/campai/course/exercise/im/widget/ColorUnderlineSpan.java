/*
 * Underline span that tries to draw its line in a fixed colour instead of the text colour, and
 * falls back to an ordinary underline when the colour-taking paint call cannot be made.
 */
package com.renrazo.campai.course.exercise.im.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorUnderlineSpan extends UnderlineSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An Android colour int, set once by the constructor and passed unchanged to the paint.
     */
    private int underlineColor;

    public ColorUnderlineSpan(int underlineColor) {
        this.underlineColor = underlineColor;
    }

    @Override // android.text.style.UnderlineSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 14085).isSupported) {
            return;
        }
        try {
            // Looked up by reflection on every draw, with a thickness of 1.0f; any exception, such
            // as a missing method, sends control to the default underline below.
            TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE).invoke(textPaint, Integer.valueOf(this.underlineColor), Float.valueOf(1.0f));
        } catch (Exception unused) {
            textPaint.setUnderlineText(true);
        }
    }
}
