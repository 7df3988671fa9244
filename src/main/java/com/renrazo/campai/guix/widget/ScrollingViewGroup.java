/*
 * Shows an integer that rolls from one value to another by sliding two stacked TextViews
 * vertically. animateTo fixes the start, target and direction, then runs a one-second
 * ValueAnimator over a pixel distance proportional to half the step count. Each frame goes through
 * onAnimationUpdate to updateScroll, which splits the distance into whole cycles and a remainder
 * and picks the next number for one view. positionView and layoutView then set each view's text,
 * translation and alpha. currentNumber and targetNumber are shared with the end listener, which
 * commits the target when a run finishes.
 */
package com.renrazo.campai.guix.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

import static java.lang.Math.abs;

/**
 * Listens to its own animator, so every frame started by animateTo arrives in onAnimationUpdate.
 */
public class ScrollingViewGroup extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Passed to every PatchProxy check; when a check reports the call as handled, the method
     * returns before its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private final String TAG = ScrollingViewGroup.class.getSimpleName();
    /**
     * Both offsets come from the same j.a call with 30; cycleHeight, their sum, is the scroll
     * distance that advances the display by two numbers.
     */
    int topOffset;
    int bottomOffset;
    int cycleHeight;
    private TextView topText, bottomText;
    private ValueAnimator animator;
    /**
     * Set by animateTo from the sign of to - from; updateScroll adds steps when true and subtracts
     * them when false.
     */
    boolean ascending = true;
    /**
     * A currentNumber of 0 means nothing is shown yet, and onAnimationEnd copies targetNumber into
     * it.
     */
    public int currentNumber = 0, targetNumber = 0;
    float minAlpha = 0.6f, maxAlpha = 1.0f;

    /**
     * Previous frame's value, read and written only in onAnimationUpdate.
     */
    private int lastAnimatedValue;

    public ScrollingViewGroup(Context context) {
        this(context, null);
    }

    public ScrollingViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ScrollingViewGroup(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16214).isSupported) {
            return;
        }
        // Attaches the inflated layout to this view, so the lookups below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.cw, this, true);
        topText = findViewById(R.id.xw);
        bottomText = findViewById(R.id.xx);
        topOffset = (int) j.a(getContext(), 30);
        bottomOffset = (int) j.a(getContext(), 30);
        cycleHeight = topOffset + bottomOffset;
    }

    public void animateTo(int from, int to) {

        if (PatchProxy.proxy(new Object[]{new Integer(from), new Integer(to)}, this, patchRedirect, false, 16220).isSupported) {
            return;
        }
        //初始化
        if (currentNumber == 0) {
            // While currentNumber is 0 the call only shows to in both views, ignoring from and
            // starting no animation.
            currentNumber = to;
            targetNumber = to;
            topText.setText(String.valueOf(currentNumber));
            bottomText.setText(String.valueOf(currentNumber));
            return;
        }

        //打断动画
        if (animator != null) {
            // cancel() also fires onAnimationEnd, which copies the old target into currentNumber;
            // the next line overwrites it with from.
            animator.cancel();
            currentNumber = from;
            targetNumber = to;

            //清除残留的上滑View
            topText.setText(String.valueOf(targetNumber));
            bottomText.setText(String.valueOf(targetNumber));
            topText.setAlpha(1.0f);
            bottomText.setAlpha(1.0f);
            topText.setTranslationY(0.0f);
            bottomText.setTranslationY(topOffset);
        }

        //相等不更新
        if (from == to) {
            // Equal values keep the reset text above and start no animator.
            return;
        }

        if (from < to) {
            ascending = true;
        } else if (from > to) {
            ascending = false;
        }

        currentNumber = from;
        targetNumber = to;
        topText.setText(String.valueOf(currentNumber));
        //循环多少次
        float cycleTimes = abs(to - from) / 2f;
        int animateHeightToTranslate = (int) (cycleTimes * cycleHeight);

        animator = ValueAnimator.ofInt(0, animateHeightToTranslate);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(animatorListener);
        // One second whatever the distance, so longer jumps scroll faster.
        animator.setDuration(1 * 1000);
        animator.start();
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16213).isSupported) {
                return;
            }
            currentNumber = targetNumber;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 16218).isSupported) {
            return;
        }
        // The animator was built with ofInt, so the value is a boxed Integer distance counted up
        // from 0.
        int currentValue = (int) animation.getAnimatedValue();
        int delta = currentValue - lastAnimatedValue;
        updateScroll(currentValue, delta);
        lastAnimatedValue = currentValue;
    }


    /**
     * Maps the total scrolled distance to both views: the quotient by cycleHeight counts finished
     * cycles and the remainder places the views inside the current one.
     */
    private void updateScroll(int animateToHeight, int delta) {
        if (PatchProxy.proxy(new Object[]{new Integer(animateToHeight), new Integer(delta)}, this, patchRedirect, false, 16215).isSupported) {
            return;
        }

        int cycleHeight = this.cycleHeight;
        // 得到循环周期内的平移距离
        int remainHeight = animateToHeight % cycleHeight;
        // 得到滚动周期
        int cycleCount = animateToHeight / cycleHeight;
        float percent = remainHeight * 1f / cycleHeight;
        // Past halfway the top view takes the next number, otherwise the bottom view does; with a
        // 60-pixel cycle, remainder 40 gives 0.67 and picks top.
        boolean shouldScrollTop = percent > 0.5f;

        int topNumber = Integer.MIN_VALUE;
        int bottomNumber = Integer.MIN_VALUE;
        // The first half of a cycle rolls the next odd step into bottomText and the second half
        // the next even step into topText. Ascending from 3, 1.2 cycles sets bottom to 6 and 1.7
        // cycles sets top to 7. The number not chosen stays Integer.MIN_VALUE, and layoutView takes it as
        // "keep the current text".
        if (shouldScrollTop) {
            if (ascending) {
                topNumber = currentNumber + cycleCount * 2 + 2;
            } else {
                topNumber = currentNumber - cycleCount * 2 - 2;
            }

        } else {
            if (ascending) {
                bottomNumber = currentNumber + cycleCount * 2 + 1;
            } else {
                bottomNumber = currentNumber - cycleCount * 2 - 1;
            }

        }

        // The bottom view's fixed offset moves its split point in layoutView.
        positionView(topText, topNumber, remainHeight, 0);
        positionView(bottomText, bottomNumber, remainHeight, bottomOffset);


    }


    private void positionView(TextView animateTextView, int displayNumber, int animateToHeight,
                              int fixOffsetHeight) {
        if (PatchProxy.proxy(new Object[]{animateTextView, new Integer(displayNumber), new Integer(animateToHeight), new Integer(fixOffsetHeight)}, this, patchRedirect, false, 16217).isSupported) {
            return;
        }
        // Always passes false, so layoutView takes its direction-independent branch.
        layoutView(animateTextView, displayNumber, animateToHeight, fixOffsetHeight, false);
    }


    /**
     * Fades a view by how far its translation is from rest, scaling linearly across bottomOffset
     * between maxAlpha and minAlpha. With offsets of 30, a top translation of -10 gives 1 - 10/30
     * x 0.4, about 0.87. A bottom translation of -10 gives 0.6 + 0.13, about 0.73. A bottom
     * translation of -30 lies within 3 pixels of its rest and stays fully opaque.
     */
    private void updateAlpha(View view, int fixOffsetHeight, int aniamteToHeight) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(fixOffsetHeight), new Integer(aniamteToHeight)}, this, patchRedirect, false, 16216).isSupported) {
            return;
        }
        float alpha = maxAlpha;
        if (fixOffsetHeight <= 0) { // shown at previous cycle
            // didn't reach top
            if (abs(aniamteToHeight) < 3) {
                alpha = maxAlpha;
            } else {
                float diff = abs(aniamteToHeight);
                alpha = maxAlpha - diff * 1.0f / bottomOffset * (maxAlpha - minAlpha);
            }
        } else { // should be shown in this cycle
            if (abs(aniamteToHeight + bottomOffset) < 3) {
                alpha = maxAlpha;
            } else {
                if (abs(aniamteToHeight) <= bottomOffset) {
                    float diff = abs(aniamteToHeight);
                    alpha = minAlpha + diff * 1.0f / bottomOffset * (maxAlpha - minAlpha);
                } else {
                    float diff = abs(aniamteToHeight) - bottomOffset;
                    alpha = maxAlpha - diff * 1.0f / bottomOffset * (maxAlpha - minAlpha);
                }
            }
        }

        if (alpha < minAlpha) {
            alpha = minAlpha;
        }
        if (alpha > maxAlpha) {
            alpha = maxAlpha;
        }

        view.setAlpha(alpha);
    }

    /**
     * Sets a view's text, then its vertical translation within the current cycle, then its alpha.
     * Up to the split point separateHeight the view slides up by the remainder. Past that point it
     * re-enters from below at cycleHeight minus the remainder. With offsets of 30, the top view
     * gets -10 at remainder 10, 30 at 30 and 20 at 40. The bottom view's split point is 60, which
     * a remainder never reaches, so that view always moves by minus the remainder.
     */
    private void layoutView(TextView animateTextView, int displayNumber, int aniamteToHeight,
                            int fixOffsetHeight, boolean hideChildIfOutBound) {
        if (PatchProxy.proxy(new Object[]{animateTextView, new Integer(displayNumber), new Integer(aniamteToHeight), new Integer(fixOffsetHeight), new Byte(hideChildIfOutBound ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 16219).isSupported) {
            return;
        }
        int childTop;
        // animateHeight 是bottomText开始的高度，所以需要把高度加上去
        int separateHeight = bottomOffset + fixOffsetHeight;
        // With the flag set, a descending run moves the split point the other way and mirrors each
        // translation's sign.
        if (hideChildIfOutBound) {
            if (ascending) {
                separateHeight = bottomOffset + fixOffsetHeight;
            } else {
                separateHeight = bottomOffset - fixOffsetHeight;
            }

            if (aniamteToHeight < separateHeight) {
                // show at this cycle
                childTop = ascending ? -aniamteToHeight : aniamteToHeight;
            } else if (aniamteToHeight == separateHeight) {
                childTop = ascending ? topOffset : -topOffset;
            } else if (aniamteToHeight > separateHeight) {
                // shown at last cycle
                if (ascending) {
                    childTop = cycleHeight - aniamteToHeight;
                } else {
                    childTop = aniamteToHeight - cycleHeight;
                }
            } else {
                childTop = 0;
            }
        } else {
            if (aniamteToHeight < separateHeight) {
                // show at this cycle
                childTop = -aniamteToHeight;
            } else if (aniamteToHeight == separateHeight) {
                childTop = topOffset;
            } else {
                // shown at last cycle
                childTop = cycleHeight - aniamteToHeight;
            }
        }

        // Integer.MIN_VALUE is never written through this path.
        if (displayNumber != Integer.MIN_VALUE) {
            animateTextView.setText(String.valueOf(displayNumber));
        }
        animateTextView.setTranslationY(childTop);

        updateAlpha(animateTextView, fixOffsetHeight, childTop);
    }
}
