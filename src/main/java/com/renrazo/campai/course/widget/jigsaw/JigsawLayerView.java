/*
 * Draws a shape for an image jigsaw piece: a rounded rectangle with a round notch bitten out of
 * its left edge, or an inset rounded rectangle, depending on the current ViewModeType. The
 * constructors read four styled attributes through initAttributes, which sets the sizes and the
 * Paint. onLayout turns those sizes and the measured size into rectangles. setViewModeType changes
 * the Paint's style and color and asks for a redraw, and onDraw picks the shape by mode. The text
 * modes and the remaining image modes draw nothing, so the initial Text_Default state shows
 * nothing.
 */
package com.renrazo.campai.course.widget.jigsaw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

/**
 * 拼图的覆盖层
 */
public class JigsawLayerView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = JigsawLayerView.class.getSimpleName();
    private Paint paint;
    private ViewModeType viewModeType = ViewModeType.Text_Default; // 当前模式

    private Path path;
    protected float radius; // 右侧拼图后圆的半径
    private float cornerRadius; // 圆角半径
    private int strokeWidth; // 线宽
    private int strokeColor; // 颜色
    private float inset; // inset长度
    /**
     * Fixed fraction of radius that sets where the left edge meets the notch circle: with 0.85 the
     * notch opening spans roughly ±0.85·radius around the vertical middle.
     */
    protected float ratio = 0.85f;
    /**
     * Worked: radius 10 gives sqrt(100 − 72.25) ≈ 5.27. onLayout uses this as the x of the notch
     * circle's center, so the circle reaches about 15.27 into the view.
     */
    protected float halfChordLength; // 剪掉的缺口的弦长的一半
    protected float[] cornerRadii;
    /**
     * Extra inset for the Image_Result_Wrong inner rectangle, set in onLayout from the value j.a
     * returns for 2.
     */
    private float borderExtra;
    protected RectF outerRect;
    private RectF circleRect; // 圆的边框
    /**
     * Pulled in by borderExtra on the top, right and bottom sides but not on the left.
     */
    private RectF innerRect;
    private int measuredWidth;
    private int measuredHeight;

    public JigsawLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes reads this array by position: 1 for strokeColor, 2 for radius and 3 for
        // cornerRadius. It also recycles the array, so the array must not be used after that call.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.cc, R.attr.cd, R.attr.df, R.attr.e5}, defStyleAttr, 0);
        initAttributes(typedArray);
    }

    public JigsawLayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.cc, R.attr.cd, R.attr.df, R.attr.e5}, defStyleAttr, defStyleRes);
        initAttributes(typedArray);
    }

    public JigsawLayerView(Context context) {
        this(context, null);
    }

    public void setViewModeType(ViewModeType viewModeType) {
        // If PatchProxy.proxy reports the call as supported, the method returns at once; the same
        // guard, each with its own number, opens onLayout, initAttributes and onDraw.
        if (PatchProxy.proxy(new Object[]{viewModeType}, this, changeQuickRedirect, false, 15664).isSupported) {
            return;
        }
        this.viewModeType = viewModeType;
        // Only Image_Select, Image_Unusable, Image_Result_Wrong and Image_Process_Wrong change the
        // Paint, switching it to FILL_AND_STROKE with a mode color. These are exactly the four
        // modes onDraw draws; every other mode leaves the Paint as it was and draws nothing.
        switch (this.viewModeType) {
            case Text_Default:
            case Text_Select:
            case Text_Unusable:
            case Text_Proposed:
            case Text_Process_Right:
            case Text_Result_Right:
            case Text_Result_Wrong:
            case Text_Process_Wrong:
                break;
            case Image_Select:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(this.getResources().getColor(R.color.az));
                break;
            case Image_Unusable:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(this.getResources().getColor(R.color.sp));
                break;
            case Image_Result_Wrong:
            case Image_Process_Wrong:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(this.getResources().getColor(R.color.b3));
                break;
            case Image_Default:
            case Image_Proposed:
            case Image_Process_Right:
            default:
                break;
        }
        // postInvalidate schedules a redraw and may be called off the UI thread; without it the
        // new mode would show only on the next unrelated redraw.
        postInvalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, left, top, right, bottom}, this, changeQuickRedirect, false, 15666).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads circleRect, outerRect and innerRect, so they must be built here before the
        // first draw. They are rebuilt on each layout, so a size change moves the notch with the
        // view.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();

        // Circle of radius radius − inset, centered at x = halfChordLength on the vertical middle,
        // so the left edge cuts it at about ±0.85·radius. Worked with radius 10, height 60 and
        // inset 0.5: left −4.23, top 20.5, right 14.77, bottom 39.5.
        circleRect = new RectF(
                0f - (radius - halfChordLength) + inset,
                measuredHeight / 2 - radius + inset,
                halfChordLength + radius - inset,
                measuredHeight / 2 + radius - inset);
        // Inset by half of the 1-pixel stroke so that a line centered on the path stays inside the
        // view.
        outerRect = new RectF(inset, inset, measuredWidth - inset, measuredHeight - inset);
        // The eight values are x and y radii for the four corners, all equal here.
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        borderExtra = j.a(getContext(), 2.f);
        innerRect = new RectF(inset, inset + borderExtra, measuredWidth - inset - borderExtra, measuredHeight - inset - borderExtra);
    }

    /**
     * set attributes
     */
    private void initAttributes(TypedArray typedArray) {
        if (PatchProxy.proxy(new Object[]{typedArray}, this, changeQuickRedirect, false, 15665).isSupported) {
            return;
        }
        // The indices are positions in the array passed to obtainStyledAttributes; the second
        // argument applies when an attribute is absent.
        strokeColor = typedArray.getColor(1, getResources().getColor(R.color.b3));
        cornerRadius = typedArray.getDimension(3, j.a(getContext(), 12.f));
        // The int cast drops the fractional part (for example 10.7 becomes 10) before
        // halfChordLength is derived from it.
        radius = (int) typedArray.getDimension(2, j.a(getContext(), 10.f));
        typedArray.recycle();

        strokeWidth = 1;
        inset = strokeWidth * 1.f / 2.f;
        // Must come after the radius assignment because it derives from it: sqrt(r² − (0.85r)²) ≈
        // 0.527·r.
        halfChordLength = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(radius * (float) ratio, 2));

        path = new Path();
        // Starts as a plain stroke in strokeColor; setViewModeType replaces the style and color
        // for the modes that onDraw draws.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setDither(true);
        paint.setAlpha(255);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15667).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The shared path is cleared on each draw so that contours from earlier frames do not pile
        // up.
        path.reset();
        switch (viewModeType) {
            case Text_Default:
            case Text_Unusable:
            case Text_Select:
            case Text_Proposed:
            case Text_Process_Wrong:
            case Text_Process_Right:
            case Text_Result_Wrong:
            case Text_Result_Right:
                break;
            case Image_Result_Wrong:
                // The corner radius shrinks by borderExtra so the inner curves stay inside the
                // outer ones. For example, cornerRadius 12 and borderExtra 2 give 10.
                path.moveTo(inset, inset + borderExtra);
                path.addRoundRect(innerRect, cornerRadius - borderExtra, cornerRadius - borderExtra, Path.Direction.CCW);
                canvas.drawPath(path, paint);
                break;
            case Image_Unusable:
            case Image_Select:
            case Image_Process_Wrong:
                // 画带圆形缺口的圆角边框
                path.moveTo(inset, inset);
                path.addRoundRect(outerRect, cornerRadii, Path.Direction.CCW);
                Path circlePath = new Path();
                circlePath.addOval(circleRect, Path.Direction.CW);
                // DIFFERENCE removes the circle's area from the rounded rectangle, leaving one
                // outline with the notch on its left side; the circle path is rebuilt on every
                // draw.
                path.op(circlePath, Path.Op.DIFFERENCE);
                canvas.drawPath(path, paint);
                break;
            case Image_Default:
            case Image_Proposed:
            case Image_Process_Right:
            case Image_Result_Right:
            default:
                break;
        }
    }
}
