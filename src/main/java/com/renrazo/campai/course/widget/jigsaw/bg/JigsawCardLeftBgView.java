/*
 * Draws the background of the left jigsaw card. In the default, unusable, select, proposed and
 * process-wrong states it outlines a body with four rounded corners and a round tab sticking out
 * on the right. In the process-right and result states it draws a rectangle rounded only on the
 * left; for the three such text states it adds a short horizontal line at the right middle.
 * onLayout derives every rectangle from the measured size and inherited sizes, and onDraw chooses
 * between drawLeftShape and drawRoundBackground. Paint, path, bounds and the corner rectangles are
 * inherited fields shared by these methods.
 */
package com.renrazo.campai.course.widget.jigsaw.bg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.common.utility.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;
import com.renrazo.campai.course.widget.jigsaw.ViewModeType;

public class JigsawCardLeftBgView extends LandingFinishView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = JigsawCardLeftBgView.class.getSimpleName();
    /**
     * The x of the body's right side; the tab runs from here to the view's right edge.
     */
    private int mRightEdge;
    private RectF mRightArcRect;
    private int mViewHeight;
    /**
     * Created lazily in onDraw, only for the states that reach drawRoundBackground.
     */
    private Paint mStrokePaint;

    public JigsawCardLeftBgView(Context context) {
        this(context, null);
    }

    public JigsawCardLeftBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawCardLeftBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JigsawCardLeftBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Same PatchProxy guard as in the other methods: when it reports support, nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, left, top, right, bottom}, this, changeQuickRedirect, false, 15677).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        mViewHeight = measuredHeight;
        // Width minus the tab radius and mCosWidth, so the tab circle, centered mCosWidth to the
        // right of this edge, ends at the view's right side. Worked: width 200, mRightCircleRadius
        // 12 and mCosWidth 6 give 182, with the circle center at 188.
        mRightEdge = (int) (measuredWidth - mRightCircleRadius - mCosWidth);
        // Each corner rectangle is a 2·radius square inset by strokeWidth; drawLeftShape traces a
        // quarter of it with arcTo.
        mTopLeftRect = new RectF(strokeWidth, strokeWidth, radius * 2 - strokeWidth, radius * 2 - strokeWidth);
        mTopRightRect = new RectF(mRightEdge - radius * 2 + strokeWidth, strokeWidth, mRightEdge - strokeWidth, radius * 2 - strokeWidth);
        mBottomLeftRect = new RectF(strokeWidth, mViewHeight - radius * 2 + strokeWidth, radius * 2 - strokeWidth, mViewHeight - strokeWidth);
        mBottomRightRect = new RectF(mRightEdge - radius * 2 + strokeWidth, mViewHeight - radius * 2 + strokeWidth, mRightEdge - strokeWidth, mViewHeight - strokeWidth);
        // Center x is mRightEdge + mCosWidth and the radius is mRightCircleRadius − strokeWidth,
        // so the rightmost point is measuredWidth − strokeWidth. With the numbers above, the box
        // spans from 176 + strokeWidth to 200 − strokeWidth.
        mRightArcRect = new RectF(
                mRightEdge - (mRightCircleRadius - mCosWidth) + strokeWidth,
                mViewHeight / 2 - mRightCircleRadius + strokeWidth,
                measuredWidth - strokeWidth,
                mViewHeight / 2 + mRightCircleRadius - strokeWidth);

        bounds = new RectF(strokeWidth, strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the left
        // corners are rounded; JigsawCardRightBgView rounds only its right corners in the same
        // states.
        cornerRadii = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
    }

    /**
     * set attributes
     */
    @Override
    public void initAttributes(TypedArray typedArray) {
        if (PatchProxy.proxy(new Object[]{typedArray}, this, changeQuickRedirect, false, 15674).isSupported) {
            return;
        }
        // super.initAttributes runs first, so the string built next reports the values as they
        // stand after it.
        super.initAttributes(typedArray);
        com.ss.android.agilelogger.a_2.b(TAG, " mRightCircleRadius:" + mRightCircleRadius + "  angle:" + angle + "  anglePaint:" + anglePaint + "  cosWidth:" + mCosWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15678).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // All sixteen modes are listed: the ten unsettled ones draw the tabbed shape, and the six
        // right and result ones draw the flat background.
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
                drawLeftShape(canvas);
                break;
            case Text_Result_Right:
            case Image_Result_Right:
            case Image_Result_Wrong:
            case Image_Process_Right:
            case Text_Result_Wrong:
            case Text_Process_Right:
                // Made once, before drawRoundBackground needs it; its color is set at each use
                // from getStrokeColor.
                if (null == mStrokePaint) {
                    mStrokePaint = new Paint();
                    mStrokePaint.setAntiAlias(true);
                    mStrokePaint.setDither(true);
                    mStrokePaint.setAlpha(255);
                    mStrokePaint.setStrokeWidth(strokeWidth);
                    mStrokePaint.setStyle(Paint.Style.STROKE);
                    mStrokePaint.setStrokeCap(Paint.Cap.BUTT);
                    mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
                }
                drawRoundBackground(canvas);
                break;
        }
    }

    /**
     * 绘制左部拼图的形状
     */
    private void drawLeftShape(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15676).isSupported) {
            return;
        }
        path.reset();
        // arcTo on the empty path starts the contour at the arc's start, the left edge at y =
        // radius. The contour then runs clockwise along the top edge, the top-right corner and the
        // right edge down to the tab.
        path.arcTo(mTopLeftRect, 180, 90);
        path.lineTo(mRightEdge - radius - strokeWidth, strokeWidth);
        path.arcTo(mTopRightRect, 270, 90);
        // Stops the right edge mArcScale·mRightCircleRadius above the middle, offset by
        // 2·strokeWidth; the next arcTo draws a connecting line from here to the start of the tab
        // arc.
        path.lineTo(mRightEdge - strokeWidth, mViewHeight / 2 - mArcScale * mRightCircleRadius + strokeWidth * 2.0F);
        // Angles are in degrees, clockwise from the +x axis. Worked with angle 60 and anglePaint
        // 0: the arc starts at 240° (upper left of the center) and sweeps 240° to end at 120°
        // (lower left), wrapping round the right side. anglePaint moves the start back by
        // anglePaint and lengthens the sweep by 3·anglePaint.
        path.arcTo(mRightArcRect, (float) (angle + 180.0 - anglePaint), (float) (360.0 - angle * 2.0 + anglePaint * 3.0));
        // Continues down the right edge, round the bottom-right corner, along the bottom and up
        // the left side, ending at the contour's start point (strokeWidth, radius).
        path.lineTo(mRightEdge - strokeWidth, mViewHeight - radius - strokeWidth);
        path.arcTo(mBottomRightRect, 0, 90);
        path.lineTo(radius, mViewHeight - strokeWidth);
        path.arcTo(mBottomLeftRect, 90, 90);
        path.lineTo(strokeWidth, radius);
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制圆角背景
     */
    private void drawRoundBackground(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15673).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        // The left-rounded rectangle is drawn in every state that reaches this method.
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        // Only Text_Process_Right, Text_Result_Wrong and Text_Result_Right add the line.
        switch (viewMode) {
            case Text_Default:
            case Text_Proposed:
            case Text_Unusable:
            case Image_Default:
            case Image_Unusable:
            case Image_Select:
            case Image_Proposed:
            case Image_Process_Wrong:
            case Image_Process_Right:
            case Image_Result_Wrong:
            case Image_Result_Right:
            case Text_Process_Wrong:
                break;
            case Text_Process_Right:
            case Text_Result_Wrong:
            case Text_Result_Right:
                path.reset();
                // A horizontal segment starts the value j.a returns for 8 to the left of the right
                // edge and runs to the edge itself, raised from the vertical middle by half the
                // stroke width.
                path.moveTo(measuredWidth - j.a(getContext(), 8), measuredHeight / 2 - strokeWidth / 2.f);
                path.lineTo(measuredWidth, measuredHeight / 2 - strokeWidth / 2.f);
                // mStrokePaint is non-null here because onDraw creates it in the branch that calls
                // this method.
                mStrokePaint.setColor(getStrokeColor(viewMode));
                canvas.drawPath(path, mStrokePaint);
                break;
        }
    }

    /**
     * 根据当前的viewMode状态获取对应的线条颜色
     */
    private int getStrokeColor(ViewModeType viewModeType) {
        // When proxyResult.isSupported, its result is returned as the color, unboxed from Integer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewModeType}, this, changeQuickRedirect, false, 15675);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int color;
        // Text_Process_Right maps to R.color.b5, both Text_Result modes to R.color.a5, and
        // anything else to R.color.d. drawRoundBackground calls this only for those three text
        // modes, so that call never reaches the default branch.
        switch (viewModeType) {
            case Text_Process_Right: {
                color = getResources().getColor(R.color.b5);
            }
            break;
            case Text_Result_Wrong:
            case Text_Result_Right: {
                color = getResources().getColor(R.color.a5);
            }
            break;
            default:
                color = getResources().getColor(R.color.d);
                break;
        }
        return color;
    }
}
