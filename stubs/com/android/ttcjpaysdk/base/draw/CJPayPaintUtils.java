// Stand-in for the in-house payment SDK (CJPay) drawing helpers: paint setters and drawing a centred text line, a wrapped
// text block and a laid-out view onto a canvas.
package com.android.ttcjpaysdk.base.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public final class CJPayPaintUtils {
    private CJPayPaintUtils() {
    }

    public static <T extends Paint> T initPaint(T paint) {
        paint.setAntiAlias(true);
        return paint;
    }

    public static Paint setPaintColor(Paint paint, int color) {
        paint.setColor(color);
        return paint;
    }

    public static Paint setPaintStyle(Paint paint, Paint.Style style) {
        paint.setStyle(style);
        return paint;
    }

    public static Paint setBold(Paint paint, boolean bold) {
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    public static Paint setTextSize(Paint paint, float size) {
        paint.setTextSize(size);
        return paint;
    }

    /** Draws the text centred across the canvas with its top at top; returns where it was drawn. */
    public static RectF drawTextLine(Canvas canvas, String text, Paint paint, float top) {
        String line = text == null ? "" : text;
        Rect bounds = new Rect();
        paint.getTextBounds(line, 0, line.length(), bounds);
        float left = (canvas.getWidth() - paint.measureText(line)) / 2;
        float baseline = top - bounds.top;
        canvas.drawText(line, left, baseline, paint);
        return new RectF(left, top, left + paint.measureText(line), baseline);
    }

    /** Draws the text wrapped to width, centred across the canvas, from top. */
    public static void drawStaticLayout(Canvas canvas, String text, TextPaint paint, float width, float top) {
        String block = text == null ? "" : text;
        StaticLayout layout = StaticLayout.Builder.obtain(block, 0, block.length(), paint, (int) width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate((canvas.getWidth() - width) / 2, top);
        layout.draw(canvas);
        canvas.restore();
    }

    /** Draws a laid-out view centred across the canvas from top. */
    public static void drawBitmapView(Canvas canvas, View view, float top) {
        canvas.save();
        canvas.translate((canvas.getWidth() - view.getWidth()) / 2f, top);
        view.draw(canvas);
        canvas.restore();
    }
}
