/*
 * Shows an integer in two TextViews and animates a change from one value to another by sliding
 * them and swapping their text. setNum chooses the direction, records currentNum and targetNum,
 * and starts a 200 ms ValueAnimator from 0 to a pixel distance. Each frame goes through
 * onAnimationUpdate to updateViews, which picks which view gets a new number; animateView then
 * sets each view's translation and updateAlpha its fade. offsetStep, textHeight and cycleHeight
 * are shared sizes set by initViews and setTextStyle and read on every frame. The end listener
 * commits targetNum into currentNum.
 */
package com.bytedance.eai.guix.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.m;
import com.bytedance.eai.uikit.widget.Interpolators;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

/**
 * 数字滚动动画View
 * 支持上下数字切换，属性动画驱动后续性强
 * 支持是否补0
 */
public class ScrollingNumView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Every method below first asks PatchProxy whether a loaded patch handles the call; when the
     * result isSupported, the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0.6 is the lowest alpha updateAlpha allows; ALPHA_MIN_SCALE - ALPHA_MAX gives a fade range
     * of 0.4.
     */
    private final float ALPHA_MAX = 0.6f;
    private final float ALPHA_MIN_SCALE = 1f;
    private TextView numTextView;//中间滚动的文字
    private TextView nextNumTextView;//下一个滚动文字
    /**
     * A value of 0 also means "nothing shown yet" to setNum.
     */
    public int currentNum;
    public int targetNum;
    private int offsetStep; //每次下滚的偏移量，高度差距
    /**
     * offsetStep and textHeight are always set from the same value, so cycleHeight is twice
     * textHeight and one cycle covers two numbers.
     */
    private int cycleHeight; //循环一次的高度，offsetStep + textHeight
    private int textHeight; //数字高度 px
    private int lastAnimatedValue;//上一帧的动画值
    private ValueAnimator animator;
    private boolean scrollUp = true;//是下滚还是上滚，默认下滚
    private Boolean needAddZero = false;

    //数字切换动画监听
    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Commits the target once a run ends, so the next setNum call compares against it.
            currentNum = targetNum;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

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
        if(PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12266).isSupported) {
            return;
        }
        // Pixels scrolled so far, from 0 up to the animHeight chosen in setNum.
        int animatedValue = (int) animation.getAnimatedValue();
        updateViews(animatedValue, animatedValue - lastAnimatedValue);
        lastAnimatedValue = animatedValue;
    }

    private void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12260).isSupported) {
            return;
        }
        // attachToRoot is true, so the inflated TextViews become children of this layout and
        // findViewById can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.fs, this, true);
        numTextView = findViewById(R.id.ad_);
        nextNumTextView = findViewById(R.id.ada);
        // Both distances start from what m.a returns for 30, so cycleHeight starts at twice that.
        offsetStep = (int) m.a(getContext(), 30f);
        textHeight = (int) m.a(getContext(), 30f);
        cycleHeight = offsetStep + textHeight;
    }


    /**
     * 设置文字样式
     *
     * @param textDimenSize 字体大小sp
     * @param textColorId   字充文字颜色id
     * @param textHeight    字体行高dp
     */
    public void setTextStyle(int textDimenSize, int textColorId, int textHeight) {
        if(PatchProxy.proxy(new Object[]{textDimenSize, textColorId, textHeight}, this, changeQuickRedirect, false, 12265).isSupported) {
            return;
        }
        numTextView.setTextColor(getResources().getColor(textColorId));
        nextNumTextView.setTextColor(getResources().getColor(textColorId));
        numTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDimenSize);
        nextNumTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDimenSize);
        // The single textHeight argument feeds both offsetStep and this.textHeight, keeping
        // cycleHeight at twice the line height.
        offsetStep = (int) m.a(getContext(), textHeight);
        this.textHeight = (int) m.a(getContext(), textHeight);
        numTextView.getLayoutParams().height = this.textHeight;
        nextNumTextView.getLayoutParams().height = this.textHeight;
        cycleHeight = offsetStep + this.textHeight;
    }

    /**
     * 设置数字
     *
     * @param from 起始数字
     * @param to   目标数字
     */
    public void setNum(int from, int to) {
        if(PatchProxy.proxy(new Object[]{from, to}, this, changeQuickRedirect, false, 12268).isSupported) {
            return;
        }
        // The first value (currentNum still 0) is shown at once without animation and from is
        // ignored; the same happens whenever currentNum is 0, for example after animating to 0.
        if (currentNum == 0) {
            currentNum = to;
            targetNum = to;
            numTextView.setText(formatNum(currentNum));
            nextNumTextView.setText(formatNum(currentNum));
            return;
        }
        // Cancelling a running animator makes Android call onAnimationEnd, which sets currentNum
        // to the old target; the lines after overwrite it with from and put both views back at
        // rest.
        if (animator != null) {
            animator.cancel();
            //取消上一次的数字切换动画，直接渲染UI
            currentNum = from;
            targetNum = to;
            numTextView.setText(formatNum(to));
            nextNumTextView.setText(formatNum(to));
            numTextView.setAlpha(1);
            nextNumTextView.setAlpha(1);
            numTextView.setTranslationY(0);
            nextNumTextView.setTranslationY(offsetStep);
        }
        // Equal values leave nothing to scroll; after a cancel the views already show to.
        if (from == to) {
            return;
        }
        //更新动画状态
        if (from < to) {
            scrollUp = true;
        } else if (from > to) {
            scrollUp = false;
        }
        currentNum = from;
        targetNum = to;
        numTextView.setText(formatNum(currentNum));
        //每两个数字跨度对应一个循环高度，200ms内完成动画
        int animHeight = (int) (Math.abs(to - from) / 2f * cycleHeight);

        animator = new ValueAnimator();
        animator.setIntValues(0, animHeight);
        animator.setInterpolator(Interpolators.createInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(animatorListener);
        // The duration is fixed whatever the distance, so larger spans scroll faster.
        animator.setDuration(200);
        animator.start();
    }

    public void setNeedAddZero(boolean flag) {
        if(PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12264).isSupported) {
            return;
        }
        needAddZero = flag;
    }

    /**
     * 1位数前面补0
     *
     * @param num 数字
     * @return 展示的文字
     */
    private String formatNum(int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 12269);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 5 becomes "05" when needAddZero is set; 12 stays "12".
        return (needAddZero && num < 10) ? "0" + num : String.valueOf(num);
    }

    /**
     * @param animHeight   当前动画值
     * @param currentFrame 与上一帧动画值的差
     */
    private void updateViews(int animHeight, int currentFrame) {
        if(PatchProxy.proxy(new Object[]{animHeight, currentFrame}, this, changeQuickRedirect, false, 12261).isSupported) {
            return;
        }
        // MIN_VALUE tells animateView to leave that view's text unchanged this frame.
        int topNum = Integer.MIN_VALUE;
        int bottomNum = Integer.MIN_VALUE;
        //动画精度放大2倍
        int loopheight = animHeight % cycleHeight;
        int loop = animHeight / cycleHeight;
        float alpha = loopheight * 1f / cycleHeight;
        // Example with cycleHeight 60, scrolling 3 up to 7: at 20 px (loop 0, fraction 0.33) the
        // bottom view gets 4; at 40 px the top view gets 5; at 80 px (loop 1) the bottom gets 6;
        // at 100 px the top gets 7.
        if (alpha <= 0.5f) {
            //上数字展示最大
            bottomNum = scrollUp ? (currentNum + (loop * 2) + 1) : (currentNum - (loop * 2) - 1);
        } else {
            //下数字展示最大
            topNum = scrollUp ? (currentNum + (loop * 2) + 2) : (currentNum - (loop * 2) - 2);
        }
        // The offset picks both the translation threshold in animateView and the branch in
        // updateAlpha: 0 for the top view, textHeight for the bottom.
        animateView(numTextView, topNum, loopheight, 0);
        animateView(nextNumTextView, bottomNum, loopheight, textHeight);
    }

    private void animateView(TextView tv, int num, int loopheight, int offset) {
        if(PatchProxy.proxy(new Object[]{tv, num, loopheight, offset}, this, changeQuickRedirect, false, 12263).isSupported) {
            return;
        }
        // Passes isCoin false, so frames use the path whose movement does not depend on direction.
        animateView(tv, num, loopheight, offset, false);
    }

    private void animateView(TextView tv, int num, int loopheight, int offset, boolean isCoin) {
        int y = 0;
        if(PatchProxy.proxy(new Object[]{tv, num, loopheight, offset, new Byte(isCoin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12267).isSupported) {
            return;
        }
        // This mode mirrors the motion: upward with the split at textHeight + offset when
        // scrollUp, downward with the split at textHeight - offset otherwise.
        if (isCoin) {
            int bottomIndex;//下滚或上滚分割标志位
            if (scrollUp) {
                bottomIndex = textHeight + offset;
            } else {
                bottomIndex = textHeight - offset;
            }
            if (loopheight < bottomIndex) {
                y = (scrollUp ? -loopheight : loopheight);
            } else if (loopheight == bottomIndex) {
                y = (scrollUp ? offsetStep : -offsetStep);
            } else if (loopheight > bottomIndex) {
                if (scrollUp) {
                    y = cycleHeight - loopheight;
                } else {
                    y = loopheight - cycleHeight;
                }
            }
        } else {
            //动画循环一个周期的第几个状态
            int maxIndex = textHeight + offset;
            if (loopheight < maxIndex) {
                y = -loopheight;
            } else if (loopheight == maxIndex) {
                y = offsetStep;
            } else if (loopheight > maxIndex) {
                y = cycleHeight - loopheight;
            }
        }
        // Integer.MIN_VALUE is the "leave unchanged" marker from updateViews, so it is never written here.
        if (num != Integer.MIN_VALUE) {
            tv.setText(formatNum(num));
        }

        tv.setTranslationY(y);
        updateAlpha(tv, offset, y);
    }

    private void updateAlpha(View tv, int offset, int y) {
        if(PatchProxy.proxy(new Object[]{tv, offset, y}, this, changeQuickRedirect, false, 12262).isSupported) {
            return;
        }
        //alpha 透明度从max 到min
        float newAlpha = 1f;
        // An offset of 0 or less selects the top view.
        if (offset <= 0) {
            //offset 是0的时候，即上方的数字
            if (Math.abs(y) >= 3) {
                // Example with textHeight 30: y -15 gives 1 - 0.5 * 0.4 = 0.8; under 3 px of
                // movement the view stays fully opaque.
                newAlpha = 1 - Math.abs(y) * 1f / textHeight * (ALPHA_MIN_SCALE - ALPHA_MAX);
            }
        } else {
            //offset 不是0的时候，即下方的数字
            if (Math.abs(textHeight + y) >= 3) {
                if (Math.abs(y) <= textHeight) {
                    //从透明度max到1
                    newAlpha = Math.abs(y) * 1f / textHeight * (ALPHA_MIN_SCALE - ALPHA_MAX) + ALPHA_MAX;
                } else {
                    //从min到max
                    newAlpha = 1 - (Math.abs(y) - textHeight) * 1f / textHeight * (ALPHA_MIN_SCALE - ALPHA_MAX);
                }
            }
        }
        // Together with the next line this clamps alpha to the range 0.6 to 1.
        if (newAlpha < ALPHA_MAX) {
            newAlpha = ALPHA_MAX;
        }
        newAlpha = newAlpha > 1 ? 1 : newAlpha;
        tv.setAlpha(newAlpha);
    }

}
