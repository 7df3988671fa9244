/*
 * Checks, under Robolectric's native graphics so that clipping is really drawn, that painting
 * after RoundRectMask.draw leaves the rounded corners out.
 */
package com.ss.android.videoshop.mask;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRectMaskTest {
    /** What is drawn between draw() and the two restores shows only inside the rounded rectangle. */
    @Test
    public void clipsDrawingToRoundedCorners() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RoundRectMask mask = new RoundRectMask();
        mask.radius = 12f;
        mask.setSize(40, 40);
        mask.draw(canvas);
        canvas.drawColor(Color.RED);
        canvas.restore();
        canvas.restore();
        // A new ARGB_8888 bitmap starts fully transparent, so alpha 0 at (0,0) shows the red fill
        // was clipped out of the corner.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        // (20,0) lies on the top edge between the two 12-pixel corner arcs, which end at x=12 and
        // x=28, so it stays red.
        assertEquals(Color.RED, bitmap.getPixel(20, 0));
    }
}
