/*
 * Draws the background of the right jigsaw card. In the default, unusable, select, proposed and
 * process-wrong states it draws a rectangle with four rounded corners and a circle cut out of its
 * left edge. In the process-right and result states it draws a rectangle rounded only on the
 * right, plus an inset rounded rectangle in another color for Image_Process_Right. initAttributes
 * enlarges the inherited circle radius by mRadiusDelta, onLayout turns that radius and the
 * measured size into rectangles, and onDraw picks drawRightShape or drawRoundBackground. Both draw
 * methods reuse the inherited path and paint.
 */
package com.renrazo.campai.course.widget.jigsaw.bg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.common.utility.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

public class JigsawCardRightBgView extends LandingFinishView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = JigsawCardRightBgView.class.getSimpleName();
    private RectF cutOutRect; // 扣出正圆的弧度
    private float strokeInset; // inset长度
    /**
     * All four corners are rounded by radius; used for the shape with the cut-out.
     */
    protected float[] roundedRadii;
    /**
     * Pulled in by strokeInset on the top, right and bottom sides but not on the left.
     */
    private RectF innerRoundRect;

    public JigsawCardRightBgView(Context context) {
        this(context, null);
    }

    public JigsawCardRightBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawCardRightBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JigsawCardRightBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Same PatchProxy guard as in the other methods: when it reports support, nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, left, top, right, bottom}, this, changeQuickRedirect, false, 15682).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        mTopLeftRect = new RectF(strokeWidth, strokeWidth, radius * 2 - strokeWidth, radius * 2 - strokeWidth);
        mTopRightRect = new RectF(measuredWidth - radius * 2 + strokeWidth, strokeWidth, measuredWidth - strokeWidth, radius * 2 - strokeWidth);
        mBottomLeftRect = new RectF(strokeWidth, measuredHeight - radius * 2 + strokeWidth, radius * 2 - strokeWidth, measuredHeight - strokeWidth);
        mBottomRightRect = new RectF(measuredWidth - radius * 2 + strokeWidth, measuredHeight - radius * 2 + strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
        // Circle centered at x = mCosWidth on the vertical middle, with radius mRightCircleRadius
        // − strokeWidth. Worked with mRightCircleRadius 14, mCosWidth 6, height 60 and strokeWidth
        // 1: left −7, top 17, right 19, bottom 43, so the notch bites 19 pixels into the card.
        cutOutRect = new RectF(
                0 - (mRightCircleRadius - mCosWidth) + strokeWidth,
                measuredHeight / 2 - mRightCircleRadius + strokeWidth,
                mCosWidth + mRightCircleRadius - strokeWidth,
                measuredHeight / 2 + mRightCircleRadius - strokeWidth);
        bounds = new RectF(strokeWidth, strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
        roundedRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the right corners are
        // rounded, mirroring the left card's radii.
        cornerRadii = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        strokeInset = j.a(getContext(), 2.f);
        // The value j.a returns for 2 sets the inset of the Image_Process_Right inner rectangle.
        innerRoundRect = new RectF(strokeWidth, strokeWidth + strokeInset, measuredWidth - strokeWidth - strokeInset, measuredHeight - strokeWidth - strokeInset);
    }

    /**
     * 设置自定义属性
     */
    @Override
    public void initAttributes(TypedArray typedArray) {
        if (PatchProxy.proxy(new Object[]{typedArray}, this, changeQuickRedirect, false, 15680).isSupported) {
            return;
        }
        super.initAttributes(typedArray);
        // Must follow super.initAttributes so the delta is added to the value it leaves; onLayout
        // then builds cutOutRect from the enlarged radius. Worked: a base of 12 plus a delta of 2
        // gives a cut circle of 14.
        mRightCircleRadius += mRadiusDelta;
        com.ss.android.agilelogger.a_2.a(TAG, " mRightCircleRadius:" + mRightCircleRadius + "  angle:" + angle + "  anglePaint:" + anglePaint + "  cosWidth:" + mCosWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15683).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Same split as the left card: the ten unsettled modes draw the cut shape, and the six
        // right and result modes draw the flat background.
        switch (viewMode) {
            case Text_Default:
            case Image_Default:
            case Text_Unusable:
            case Image_Unusable:
            case Text_Select:
            case Image_Select:
            case Text_Proposed:
            case Image_Proposed:
            case Text_Process_Wrong:
            case Image_Process_Wrong:
                drawRightShape(canvas);
                break;
            case Text_Process_Right:
            case Text_Result_Wrong:
            case Text_Result_Right:
            case Image_Process_Right:
            case Image_Result_Wrong:
            case Image_Result_Right:
                drawRoundBackground(canvas);
                break;
        }
    }

    /**
     * 绘制右部拼图的形状
     */
    private void drawRightShape(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15681).isSupported) {
            return;
        }
        path.reset();

        //画有正圆切边的图形
        path.moveTo(strokeWidth, strokeWidth);
        path.addRoundRect(bounds, roundedRadii, Path.Direction.CCW);
        Path circlePath = new Path();
        circlePath.addOval(cutOutRect, Path.Direction.CW);
        // DIFFERENCE subtracts the circle from the rounded rectangle, leaving one outline with the
        // notch on its left side; the circle path is rebuilt on every draw.
        path.op(circlePath, Path.Op.DIFFERENCE);
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制圆角背景
     */
    private void drawRoundBackground(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15679).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        // The right-rounded rectangle is drawn in every state that reaches this method.
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        // Only Image_Process_Right adds the inner shape; every other mode stops after the outer
        // rectangle.
        switch (viewMode) {
            case Image_Process_Right:
                path.reset();
                path.moveTo(strokeWidth, strokeWidth + strokeInset);
                // The corner radius shrinks by strokeInset so the inner corners stay within the
                // outer ones; for example, radius 12 and an inset of 2 give 10. The paint takes
                // R.color.sl before this draw.
                path.addRoundRect(innerRoundRect, radius - strokeInset, radius - strokeInset, Path.Direction.CCW);
                paint.setColor(getResources().getColor(R.color.sl));
                canvas.drawPath(path, paint);
                break;
            case Text_Default:
            case Text_Proposed:
            case Text_Unusable:
            case Image_Default:
            case Image_Unusable:
            case Image_Select:
            case Image_Proposed:
            case Text_Result_Right:
            case Image_Result_Wrong:
            case Image_Result_Right:
            case Text_Result_Wrong:
            case Text_Process_Wrong:
            case Text_Process_Right:
                break;
        }
    }
}
