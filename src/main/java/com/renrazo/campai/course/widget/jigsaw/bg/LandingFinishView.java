/*
 * Holds the shared geometry and the fill paint for jigsaw card backgrounds; subclasses draw the
 * path. The constructors obtain four styled attributes and pass them to initAttributes. That
 * method takes the knob radius and the corner radius from indexes 2 and 3, then derives the knob's
 * chord offset and arc scale from angle. setViewMode recolours the paint and redraws, and onLayout
 * caches the measured size for drawing. The corner rects, bounds and cornerRadii are never
 * assigned in this class.
 */
package com.renrazo.campai.course.widget.jigsaw.bg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renrazo.campai.R;
import com.renrazo.campai.course.widget.jigsaw.ViewModeType;

/**
 * Base of the jigsaw cards' backgrounds (JigsawCardLeftBgView, JigsawCardRightBgView): the card's
 * size, its corner radius and the knob that joins a left card to a right one (a circle of
 * mRightCircleRadius whose chord spans 2 * angle degrees, mCosWidth from its centre), and the fill
 * paint whose colour follows the card's mode. The subclasses draw the shapes.
 */
public class LandingFinishView extends View {
    protected int measuredWidth;
    protected int measuredHeight;
    protected float radius;
    protected float strokeWidth;
    protected float mRightCircleRadius;
    protected float mRadiusDelta;
    /**
     * In degrees. mCosWidth and mArcScale are computed from it once, in initAttributes, so a later
     * change to angle does not reach them.
     */
    protected double angle = 50.0;
    protected double anglePaint = 2.0;
    protected float mCosWidth;
    protected float mArcScale;
    protected RectF mTopLeftRect;
    protected RectF mTopRightRect;
    protected RectF mBottomLeftRect;
    protected RectF mBottomRightRect;
    protected RectF bounds;
    protected float[] cornerRadii;
    protected ViewModeType viewMode = ViewModeType.Text_Default;
    /**
     * path and paint are final and shared with subclasses; the same paint instance is reused on
     * every draw.
     */
    protected final Path path = new Path();
    protected final Paint paint = new Paint();

    public LandingFinishView(Context context) {
        this(context, null);
    }

    public LandingFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandingFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order of this array fixes the TypedArray indexes: its third entry is read as index 2
        // and its fourth as index 3 in initAttributes, so reordering the array changes which
        // values are read. The first two entries are not read here.
        initAttributes(context.obtainStyledAttributes(attrs, new int[]{R.attr.cc, R.attr.cd, R.attr.df, R.attr.e5}, defStyleAttr, 0));
    }

    public LandingFinishView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context.obtainStyledAttributes(attrs, new int[]{R.attr.cc, R.attr.cd, R.attr.df, R.attr.e5}, defStyleAttr, defStyleRes));
    }

    /** Reads the knob radius (df) and the corner radius (e5); the rest follows from them. */
    public void initAttributes(TypedArray typedArray) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults are a 10dp knob and 12dp corners; at density 2 that is 20px and 24px.
        mRightCircleRadius = typedArray.getDimension(2, 10 * density);
        radius = typedArray.getDimension(3, 12 * density);
        // Recycled once both values are read; the array must not be touched after this.
        typedArray.recycle();
        // Stroke width and radius delta are both one dp, whatever the attributes say.
        strokeWidth = density;
        mRadiusDelta = density;
        // Worked example: with a 20px knob, cos 50° ≈ 0.643 gives mCosWidth ≈ 12.9px, and sin 50°
        // ≈ 0.766 becomes mArcScale.
        mCosWidth = (float) (mRightCircleRadius * Math.cos(Math.toRadians(angle)));
        mArcScale = (float) Math.sin(Math.toRadians(angle));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // viewMode still holds its initial Text_Default here, which maps to white.
        paint.setColor(colorOf(viewMode));
    }

    public ViewModeType getViewMode() {
        return viewMode;
    }

    /** The card's mode: the fill colour follows it. */
    public void setViewMode(ViewModeType mode) {
        viewMode = mode;
        // The colour changes before invalidate, so the redraw it triggers already uses the new
        // fill.
        paint.setColor(colorOf(mode));
        invalidate();
    }

    protected int colorOf(ViewModeType mode) {
        // Text and image variants of a state share a colour, and process and result states of the
        // same outcome do too. Any mode not listed, including both defaults, falls back to white.
        switch (mode) {
            case Text_Select:
            case Image_Select:
                return Color.parseColor("#FFD84D");
            case Text_Proposed:
            case Image_Proposed:
                return Color.parseColor("#FFF3C2");
            case Text_Unusable:
            case Image_Unusable:
                return Color.parseColor("#E5E5E5");
            case Text_Process_Wrong:
            case Image_Process_Wrong:
            case Text_Result_Wrong:
            case Image_Result_Wrong:
                return Color.parseColor("#FFD6D6");
            case Text_Process_Right:
            case Image_Process_Right:
            case Text_Result_Right:
            case Image_Result_Right:
                return Color.parseColor("#CFF7E1");
            default:
                return Color.WHITE;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached only after layout, so both values are 0 before the first layout pass.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
