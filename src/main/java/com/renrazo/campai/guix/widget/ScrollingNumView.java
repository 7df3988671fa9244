/*
 * Shows a number that rolls to a new value using two stacked TextViews. animateTo runs a
 * ValueAnimator from 0 to a pixel distance proportional to the number difference. Each frame,
 * onAnimationUpdate calls updateScroll, which splits the value into whole cycles of cycleHeight
 * plus a remainder and decides which text receives the next number. layoutText then sets that
 * text's translationY, and updateAlpha fades it by that offset. currentNum, targetNum and scrollUp
 * are shared between animateTo, the per-frame methods and the end listener, which copies targetNum
 * into currentNum.
 */
package com.renrazo.campai.guix.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;
import com.renrazo.campai.guix.motion.AnimationConfig;

public class ScrollingNumView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Handed to every PatchProxy.proxy call in this class; the listener below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView topText, bottomText;
    /**
     * Rest offset of the bottom text and the point where the top text reappears below; it is
     * always set from the same j.a call as itemHeight.
     */
    private int digitOffset;
    private int itemHeight;
    /**
     * The number the scroll counts from; 0 makes animateTo show the end value without animating.
     */
    public int currentNum;
    private int lastAnimValue;
    public int targetNum;
    private ValueAnimator animator;
    /**
     * Chooses whether updateScroll adds or subtracts the step from currentNum.
     */
    private boolean scrollUp = true;
    private final float minAlpha = 0.6f;
    private final float maxAlpha = 1.0f;
    /**
     * Scroll distance for a two-number step; updateScroll divides by it, so it must be nonzero
     * while an animation runs.
     */
    private int cycleHeight;

    public ScrollingNumView(Context context) {
        this(context, null);
    }

    public ScrollingNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ScrollingNumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public int getTargetNum() {
        return targetNum;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17592).isSupported) {
            return;
        }
        // ValueAnimator.ofInt yields an Integer, in pixels from 0 to scrollHeight.
        int value = (int) animation.getAnimatedValue();
        int delta = value - lastAnimValue;
        updateScroll(value, delta);
        lastAnimValue = value;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17587).isSupported) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.rz_g2, this, true);
        topText = findViewById(R.id.a89);
        bottomText = findViewById(R.id.a8_);
        // Both fields use the same j.a(context, 30f) result, so they start equal and cycleHeight
        // is twice either.
        digitOffset = (int) j.a(getContext(), 30f);
        itemHeight = (int) j.a(getContext(), 30f);
        cycleHeight = digitOffset + itemHeight;
    }

    public void applyTextStyle(int textSizeSp, int textColorRes, int heightDp) {
        if (PatchProxy.proxy(new Object[]{textSizeSp, textColorRes, heightDp}, this, changeQuickRedirect, false, 17591).isSupported) {
            return;
        }

        topText.setTextColor(getResources().getColor(textColorRes));
        bottomText.setTextColor(getResources().getColor(textColorRes));
        topText.setTextSize(textSizeSp);
        bottomText.setTextSize(textSizeSp);
        // Every animation frame reads these heights, so calling this mid-scroll changes the motion
        // in progress.
        digitOffset = (int) j.a(getContext(), heightDp);
        itemHeight = (int) j.a(getContext(), heightDp);
        topText.getLayoutParams().height = itemHeight;
        bottomText.getLayoutParams().height = itemHeight;
        cycleHeight = digitOffset + itemHeight;
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17586).isSupported) {
                return;
            }
            // Copies the target into currentNum so the next animateTo starts from it;
            // ValueAnimator.cancel also ends the animation, so this runs on cancel too.
            currentNum = targetNum;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    public void animateTo(int start, int end) {
        if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 17594).isSupported) {
            return;
        }

        // 0 counts as not yet shown: animateTo(0, 5) on a fresh view just puts 5 in both texts.
        if (currentNum == 0) {
            currentNum = end;
            targetNum = end;
            topText.setText(formatNum(currentNum));
            bottomText.setText(formatNum(currentNum));
            return;
        }
        if (animator != null) {
            // Cancel first. If the animator is still running, this fires onAnimationEnd, which
            // writes the old target into currentNum; the lines after it overwrite that with start
            // and reset both texts to rest.
            animator.cancel();
            currentNum = start;
            targetNum = end;
            topText.setText(formatNum(end));
            bottomText.setText(formatNum(end));
            topText.setAlpha(maxAlpha);
            bottomText.setAlpha(maxAlpha);
            topText.setTranslationY(0);
            bottomText.setTranslationY(digitOffset);
        }
        if (start == end) {
            return;
        }
        if (start < end) {
            scrollUp = true;
        } else if (start > end) {
            scrollUp = false;
        }
        currentNum = start;
        targetNum = end;
        topText.setText(formatNum(currentNum));
        // Each cycleHeight advances two numbers, so 3 to 7 with cycleHeight 120 gives 4 / 2 × 120
        // = 240 px, and 3 to 6 gives 180.
        int scrollHeight = (int) ((Math.abs(end - start) / 2.0f) * cycleHeight);
        new ValueAnimator();
        this.animator = ValueAnimator.ofInt(0, scrollHeight);
        this.animator.setInterpolator(AnimationConfig.Interpolators.getInterpolator());
        this.animator.addUpdateListener(this);
        this.animator.addListener(animatorListener);
        this.animator.setDuration(200);
        this.animator.start();

    }

    private String formatNum(int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 17595);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return String.valueOf(num);
        }
    }

    private void updateScroll(int value, int delta) {
        if (PatchProxy.proxy(new Object[]{value, delta}, this, changeQuickRedirect, false, 17588).isSupported) {
            return;
        }
        float ratio;

        // The animated value is never negative, so remainder lies in [0, cycleHeight) and numDiff
        // counts completed cycles; with cycleHeight 120, a value of 150 gives remainder 30,
        // numDiff 1 and ratio 0.25.
        int remainder = value % cycleHeight;
        int numDiff = value / cycleHeight;

        ratio = (remainder * 1.0f) / cycleHeight;

        int topValue = Integer.MIN_VALUE, bottomValue = Integer.MIN_VALUE;
        // In the first half of a cycle the bottom text takes the next number; in the second half
        // the top text takes the one after that. Counting up from 3 with numDiff 1, bottom shows 3
        // + 2 + 1 = 6 and then top shows 7.
        if (ratio <= 0.5f) {
            // Integer.MIN_VALUE leaves that text's content unchanged.
            topValue = Integer.MIN_VALUE;
            bottomValue = scrollUp ? currentNum + numDiff * 2 + 1 : currentNum - numDiff * 2 - 1;
        } else {
            topValue = scrollUp ? currentNum + numDiff * 2 + 2 : currentNum - numDiff * 2 - 2;
            bottomValue = Integer.MIN_VALUE;
        }
        // topEdge 0 marks the top text and itemHeight marks the bottom one, which selects their
        // branches in layoutText and updateAlpha.
        positionText(topText, topValue, remainder, 0);
        positionText(bottomText, bottomValue, remainder, itemHeight);
    }

    private void positionText(TextView view, int value, int bottomEdge, int topEdge) {
        if (PatchProxy.proxy(new Object[]{view, value, bottomEdge, topEdge}, this, changeQuickRedirect, false, 17590).isSupported) {
            return;
        }

        layoutText(view, value, bottomEdge, topEdge, false);
    }

    private void layoutText(TextView view, int value, int bottomEdge, int topEdge, boolean isInterpolating) {
        if (PatchProxy.proxy(new Object[]{view, value, bottomEdge, topEdge, isInterpolating ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17593).isSupported) {
            return;
        }
        int y;
        if (isInterpolating) {
            int limit = scrollUp ? itemHeight + topEdge : itemHeight - topEdge;
            if (bottomEdge < limit) {
                y = scrollUp ? -bottomEdge : bottomEdge;
            } else if (bottomEdge == limit) {
                y = scrollUp ? digitOffset : -digitOffset;
            } else if (bottomEdge > limit) {
                if (!scrollUp) {
                    y = bottomEdge - cycleHeight;
                } else {
                    y = cycleHeight - bottomEdge;
                }
            } else {
                y = 0;
            }
        } else {
            // With itemHeight and digitOffset both 60, the top text's limit is 60: remainder 30
            // gives y -30, 60 gives 60 and 90 gives 30, so it leaves upward and returns from
            // below. The bottom text's limit is 120, which equals cycleHeight, so it always gets y
            // = -remainder.
            int limit = itemHeight + topEdge;
            if (bottomEdge < limit) {
                y = -bottomEdge;
            } else if (bottomEdge == limit) {
                y = digitOffset;
            } else if (bottomEdge > limit) {
                y = cycleHeight - bottomEdge;
            } else {
                y = 0;
            }
        }
        // Integer.MIN_VALUE means keep the current text, so it is never written here.
        if (value != Integer.MIN_VALUE) {
            view.setText(formatNum(value));
        }
        view.setTranslationY(y);

        updateAlpha(view, topEdge, y);
    }

    private void updateAlpha(View view, int topEdge, int y) {
        if (PatchProxy.proxy(new Object[]{view, topEdge, y}, this, changeQuickRedirect, false, 17589).isSupported) {
            return;
        }
        // Offsets under 3 px leave the text fully opaque.
        float alpha = 1;
        if (topEdge <= 0) {
            if (Math.abs(y) >= 3) {
                float x = 1.0f * (float) (Math.abs(y));
                // The top text fades as it moves away: y -30 with itemHeight 60 gives 1 - 0.5 ×
                // 0.4 = 0.8.
                alpha = 1.0f - x / itemHeight * (maxAlpha - minAlpha);
            }
        } else {
            // The bottom text stays opaque when y is within 3 px of -itemHeight. Otherwise alpha
            // rises with |y| up to itemHeight (y -30 gives 0.6 + 0.5 × 0.4 = 0.8) and falls again
            // beyond it.
            if (Math.abs(itemHeight + y) >= 3) {
                if (Math.abs(y) <= itemHeight) {
                    float x = (float) Math.abs(y) * 1.0f;
                    alpha = minAlpha + x / itemHeight * (maxAlpha - minAlpha);
                } else {
                    float x = (float) (Math.abs(y) - itemHeight) * 1.0f;
                    alpha = 1.0f - x / itemHeight * (maxAlpha - minAlpha);
                }
            }
        }
        // The formulas drop below minAlpha past one item height for the top text and past two for
        // the bottom text, so alpha is clamped to [minAlpha, maxAlpha].
        if (alpha < minAlpha) {
            alpha = minAlpha;
        }
        alpha = alpha > maxAlpha ? maxAlpha : alpha;
        view.setAlpha(alpha);
    }
}
