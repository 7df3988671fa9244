/*
 * Clips later drawing on a canvas to a rounded rectangle by pushing two layers: a black rounded
 * rectangle as the shape, then a layer whose SRC_IN paint keeps only the parts of later content
 * that fall inside that shape. setSize must come before draw, since the bounds start empty.
 */
package com.ss.android.videoshop.mask;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundRectMask {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 目前只支持四角同一个角度的圆角
     */
    public float radius;

    private final RectF bounds = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint shapePaint = new Paint();

    public RoundRectMask() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        shapePaint.setAntiAlias(true);
        shapePaint.setColor(Color.BLACK);
    }

    public void setSize(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 45242).isSupported) {
            return;
        }
        bounds.set(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 45241).isSupported) {
            return;
        }
        // Neither layer is restored here, so anything drawn after draw lands in the inner layer
        // and is masked when both layers are restored.
        canvas.saveLayer(bounds, shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, shapePaint);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
    }
}
