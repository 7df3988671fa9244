package com.bytedance.eai.exercise.pen.wordspell.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class BlankSpan(private val blankNode: BlankNode, private val offset: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Reserves exactly the blank view's width in the line, so the text flows around the
        // overlay.
        return blankNode.width
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Nothing is drawn; only the position is recorded so the blank view can be placed there
        blankNode.marginStart = x.toInt()
        // The recorded top sits offset pixels above the line top.
        blankNode.topMargin = top - offset
    }
}
