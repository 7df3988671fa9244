/*
 * Custom View that, once start is called, draws expanding circles around a fixed center and
 * redraws itself every frame. initPaint seeds a list with one ripple of radius 0. On each draw,
 * every ripple grows by speed pixels and may fade, ripples wider than twice the measured width are
 * dropped, and a new ripple is added once the newest passes the maxRadius threshold. onMeasure
 * supplies the width that the fade and removal rules depend on, and an optional bitmap from the
 * attributes is drawn over the circles.
 */
package com.bytedance.eai.exercise.pen.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.eai.tqlpen.PenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Alpha that the fade formula counts down from, with a default of 12. New ripples still start
     * at 255, so a fading ripple shows 255 on its first frame and the formula's value after that.
     */
    private int startAlpha;
    private Bitmap bitmap;
    private List<Ripple> ripples;
    private Paint fillPaint;
    private Paint paint;
    private float measuredWidth;
    private float measuredHeight;
    /**
     * Only start sets this; while it is false, onDraw draws nothing and so schedules no further
     * frames.
     */
    private boolean running;
    private int color;
    /**
     * Whole pixels added to every ripple's radius per drawn frame; defaults to 1.
     */
    private int speed;
    /**
     * The circle center is given in view pixels, and the default of 0, 0 puts it at the view's
     * top-left corner.
     */
    private float centerX;
    private float centerY;
    // Radius the newest ripple must exceed before another ripple is started.
    private float maxRadius;
    private int bitmapResId;
    private float bitmapX;
    private float bitmapY;
    private float bitmapSize;
    private boolean fade;
    private boolean fill;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RippleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The position of each attribute in this array fixes the index read below, for example 0
        // for startAlpha, 1 for color, 9 for speed and 11 for centerY. Reordering the array means
        // changing every index.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.rippleStartAlpha, R.attr.rippleColor, R.attr.rippleMaxRadius, R.attr.rippleBitmap, R.attr.rippleBitmapX, R.attr.rippleBitmapY, R.attr.rippleBitmapSize, R.attr.rippleFade, R.attr.rippleFill, R.attr.rippleSpeed, R.attr.rippleCenterX, R.attr.rippleCenterY});
        this.color = typedArray.getColor(1, Color.BLUE);
        this.speed = typedArray.getInt(9, 1);
        this.maxRadius = typedArray.getDimension(2, 24.0f);
        this.fill = typedArray.getBoolean(8, false);
        this.fade = typedArray.getBoolean(7, false);
        this.startAlpha = typedArray.getInt(0, 12);
        this.centerX = typedArray.getDimension(10, 0.0f);
        this.centerY = typedArray.getDimension(11, 0.0f);
        this.bitmapResId = typedArray.getResourceId(3, 0);
        this.bitmapSize = typedArray.getDimension(6, 24.0f);
        this.bitmapX = typedArray.getDimension(4, 0.0f);
        this.bitmapY = typedArray.getDimension(5, 0.0f);
        // A resource id of 0 means no bitmap attribute was given, which leaves bitmap null so
        // drawRipples skips it.
        if (this.bitmapResId != 0) {
            this.bitmap = BitmapFactory.decodeResource(getResources(), this.bitmapResId);
        }
        // initPaint must run after the reads above because it uses color and fill.
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10354).isSupported) {
            return;
        }
        this.context = getContext();
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(PenUtils.PointMath.dpToPx(1.0f));
        // The fill attribute turns ripples into solid discs instead of one-pixel-wide rings.
        if (this.fill) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.fillPaint.setAntiAlias(true);
        this.ripples = new ArrayList<>();
        // Seeds the list with one fully opaque ripple at radius 0 so the first drawn frame has
        // something to grow.
        this.ripples.add(new Ripple(0, 255));
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 10358).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (this.running) {
            drawRipples(canvas);
        }
    }

    // Draws and advances every ripple, then schedules the next frame.
    private void drawRipples(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 10356).isSupported) {
            return;
        }
        canvas.save();
        for (int i = 0; i < this.ripples.size(); i++) {
            Ripple ripple = this.ripples.get(i);
            // Fading drives alpha below zero once radius passes 0.7 of the measured width, so it
            // is clamped to 0 before setAlpha.
            this.paint.setAlpha(Math.max(ripple.alpha, 0));
            canvas.drawCircle(this.centerX, this.centerY, ripple.radius - this.paint.getStrokeWidth(), this.paint);
            // A ripple is removed once its radius exceeds twice the measured width, for example
            // above 600 for a 300-pixel-wide view. The i-- keeps the loop from skipping the ripple
            // that shifts into slot i.
            if (ripple.radius > this.measuredWidth * 2.0f) {
                this.ripples.remove(i);
                i--;
            } else {
                if (this.fade) {
                    // Alpha falls linearly from startAlpha at radius 0 to zero at 0.7 of the
                    // width. For example, with startAlpha 12 and width 300 the span is 210, and a
                    // radius of 105 gives 12 - 105 * 12 / 210 = 6.
                    ripple.alpha = (int) (this.startAlpha - (ripple.radius * (this.startAlpha / (this.measuredWidth * 0.7d))));
                }
                ripple.radius += this.speed;
            }
        }
        // Only the newest ripple is checked, so at most one ripple is added per frame. The size
        // check keeps get from failing, and if the list has emptied no ripple is added.
        if (this.ripples.size() > 0 && this.ripples.get(this.ripples.size() - 1).radius > PenUtils.PointMath.dpToPx(this.maxRadius)) {
            this.ripples.add(new Ripple(0, 255));
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Subtracting half of bitmapSize makes bitmapX and bitmapY the bitmap's center when
            // its decoded size equals bitmapSize; the bitmap is not scaled.
            canvas.drawBitmap(bitmap, this.bitmapX - (this.bitmapSize / 2.0f), this.bitmapY - (this.bitmapSize / 2.0f), this.fillPaint);
        }
        invalidate();
        canvas.restore();
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 10355).isSupported) {
            return;
        }
        // The measured size set below replaces what the super call stores.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY takes the given size. AT_MOST and UNSPECIFIED both fall back to a fixed 120dp,
        // and the same rule applies to the height.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            this.measuredWidth = widthSize;
        } else {
            this.measuredWidth = PenUtils.PointMath.dpToPx(120.0f);
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            this.measuredHeight = heightSize;
        } else {
            this.measuredHeight = PenUtils.PointMath.dpToPx(120.0f);
        }
        setMeasuredDimension((int) this.measuredWidth, (int) this.measuredHeight);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10357).isSupported) {
            return;
        }
        // After this first invalidate, each drawRipples invalidates again, so frames keep coming
        // while the view is drawn.
        this.running = true;
        invalidate();
    }

    /**
     * Mutable per-ripple state that drawRipples changes in place. The radius is an int, so it
     * grows in whole pixels.
     */
    class Ripple {
        int alpha;
        int radius;

        Ripple(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
