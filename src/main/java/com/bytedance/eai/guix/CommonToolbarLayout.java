/*
 * Builds a toolbar by inflating R.layout.fh into this ConstraintLayout and keeping references to
 * its back, right, title and close views. The codes 1, 2 and 4 pick the right button, title and
 * back button in getTextViewAt, which every text, size and color setter goes through, and onClick
 * reports the same codes to the registered ToolbarActionListener. When attached with
 * adjustStatusBar set, the toolbar grows by the status-bar height and the window's light
 * status-bar mode follows lightStatusBar. Most methods first ask PatchProxy and return early when
 * it reports the call as supported.
 */
package com.bytedance.eai.guix;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.eai.uikit.statusbar.StatusBarHeightUtil;
import com.bytedance.eai.uikit.statusbar.StatusBarUtils;
import com.bytedance.eai.uikit.utils.ViewHelper;
import com.bytedance.eai.uikit.widget.ThrottledClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;
import com.ss.android.article.base.utils.TouchDelegateHelper;

public class CommonToolbarLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Read only in onAttachedToWindow, so changing it after attachment has no effect until the
     * view is attached again.
     */
    private boolean adjustStatusBar = true;
    /**
     * Applied to the window by setIsLightStatusBar and again by adjustStatusBarPadding on the
     * translucent path, so a value set before attachment still takes effect.
     */
    private boolean lightStatusBar = true;
    /**
     * Status-bar height last added to the top padding; subtracted before adding the height again
     * so repeated adjustments don't stack. Starts at 0.
     */
    private int addedStatusBarPadding = 0;

    /**
     * Receives 4 for the back button and 1 for the right button from onClick; the close button
     * reports through its own listener instead.
     */
    public interface ToolbarActionListener {
        void onActionClick(int actionId);
    }

    private View statusBarView;
    private ImageView closeButton;
    private TextView backButton;
    private TextView titleView;
    private TextView rightButton;
    private ToolbarActionListener actionListener;
    private TitleAnimator titleAnimator;
    public static ChangeQuickRedirect patchRedirect;

    public CommonToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbarLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the child views exist before any setter can be
        // called.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11525).isSupported) {
            return;
        }
        // attachToRoot true puts the inflated children directly under this layout, which lets the
        // findViewById calls below locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.fh, this, true);
        backButton = findViewById(R.id.ya);
        rightButton = findViewById(R.id.right_btn);
        titleView = findViewById(R.id.title);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        titleAnimator = new TitleAnimator(titleView);
        // Makes the toolbar consume taps so they don't fall through to views behind it.
        setClickable(true);
        statusBarView = findViewById(R.id.aed);
        closeButton = findViewById(R.id.ae4);
        // Runs after closeButton is looked up, since expandTouchArea wraps all three buttons.
        expandTouchArea();
    }

    /**
     * Enlarges the tap area of the close, back and right buttons.
     */
    private void expandTouchArea() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11535).isSupported) {
            return;
        }
        TouchDelegateHelper.of(closeButton).expand(20f, 10f);
        TouchDelegateHelper.of(backButton).expand(20f, 10f);
        TouchDelegateHelper.of(rightButton).expand(20f, 10f);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11521).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        if (adjustStatusBar) {
            adjustStatusBarPadding();
        }
    }

    public void setAdjustStatusBar(boolean adjustStatusBar) {
        this.adjustStatusBar = adjustStatusBar;
    }

    public void setIsLightStatusBar(boolean lightStatusBar) {
        if (PatchProxy.proxy(new Object[] {new Byte(lightStatusBar ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 11540).isSupported) {
            return;
        }
        this.lightStatusBar = lightStatusBar;
        // When the view is not yet in an Activity, only the field is stored;
        // adjustStatusBarPadding applies it on attach if translucent status bars are supported.
        Activity activity = ViewHelper.getActivity(this);
        if (activity != null) {
            StatusBarUtils.setStatusBarLightMode(activity.getWindow(), this.lightStatusBar);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 11524).isSupported) {
            return;
        }
        // 2 selects the title view; passing a null drawable clears any left icon the title had.
        setTextAndDrawable(2, title, null);
    }

    public void setTitle(@StringRes int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 11539).isSupported) {
            return;
        }
        setTextAndDrawable(2, getResources().getString(resId), null);
    }

    public void setCloseButton(@DrawableRes int resId, ThrottledClickListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this, patchRedirect, false, 11536).isSupported) {
            return;
        }
        // The close button's listener is set directly, so its taps never pass through onClick or
        // the ToolbarActionListener.
        backButton.setVisibility(GONE);
        closeButton.setVisibility(VISIBLE);
        closeButton.setImageResource(resId);
        closeButton.setOnClickListener(listener);
    }

    public void setCloseBtnRes(@DrawableRes int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 11526).isSupported) {
            return;
        }
        // Changes the icon only; visibility and listener stay as setCloseButton left them.
        closeButton.setImageResource(resId);
    }

    /**
     * @param position 1 for the right button, 2 for the title, 4 for the back button
     * @param text     text
     * @param drawable drawable
     */
    public void setTextAndDrawable(int position, CharSequence text, Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), text, drawable}, this, patchRedirect, false, 11532).isSupported) {
            return;
        }
        // Unknown positions yield null and the call does nothing.
        TextView textView = getTextViewAt(position);
        if (textView != null) {
            textView.setText(text);
            // Sets the left drawable and clears the top, right and bottom ones; a null drawable
            // removes an existing left icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setTextSizeAt(int position, int textSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(textSize)}, this, patchRedirect, false, 11534).isSupported) {
            return;
        }
        TextView textView = getTextViewAt(position);
        if (textView != null) {
            // textSize is read as scaled pixels, e.g. 16 gives 16sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setTextColorAt(int position, @ColorInt int textColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(textColor)}, this, patchRedirect, false, 11530).isSupported) {
            return;
        }
        TextView textView = getTextViewAt(position);
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Only 1, 2 and 4 map to views; any other value, including a combination such as 3, returns
     * null.
     */
    public TextView getTextViewAt(int position) {
        switch (position) {
            case 4:
                return backButton;
            case 2:
                return titleView;
            case 1:
                return rightButton;
        }
        return null;
    }

    public void setOnToolbarActionClickListener(ToolbarActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11527).isSupported) {
            return;
        }
        int id = v.getId();
        // Only the back and right buttons have this view as their listener; any other id is
        // ignored.
        if (id == R.id.ya) {
            if (actionListener != null) {
                actionListener.onActionClick(4);
            }
        } else if (id == R.id.right_btn) {
            if (actionListener != null) {
                actionListener.onActionClick(1);
            }
        }
    }

    public void adjustStatusBarPadding() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11523).isSupported) {
            return;
        }
        // -3 leaves the corresponding size or padding unchanged
        if (StatusBarUtils.isTranslucentSupported()) {
            int height = StatusBarHeightUtil.getStatusBarHeight(this.getContext());
            // Height becomes the R.dimen.s5 size plus the status-bar height, e.g. 48 + 24 = 72 px.
            ViewUtils.updateLayout(this, -3, getResources().getDimensionPixelSize(R.dimen.s5) + height);
            // Status-bar height is added to the top padding, not counting any status-bar height
            // added before, rather than replacing it, e.g. 8 + 24 = 32.
            ViewHelper.updatePadding(this, -3, height + getPaddingTop() - addedStatusBarPadding, -3, -3);
            // Remembered so a second call, e.g. after re-attaching, first removes these 24 px and
            // ends at 32 again rather than 56.
            addedStatusBarPadding = height;

            Activity activity = ViewHelper.getActivity(this);
            if (activity != null) {
                // Applied here because on attach an Activity can be found even if
                // setIsLightStatusBar ran earlier without one.
                StatusBarUtils.setStatusBarLightMode(activity.getWindow(), lightStatusBar);
            }
        } else {
            // Without translucent support only the base height is used and the top padding is left
            // unchanged.
            ViewUtils.updateLayout(this, -3, getResources().getDimensionPixelSize(R.dimen.s5));
        }
    }

    public int getInItHeight() {
        // A supported PatchProxy result replaces the computed height.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11542);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int height = 0;
        // Gives the same height adjustStatusBarPadding sets, without touching the view, e.g. 24 +
        // 48 = 72 px.
        if (StatusBarUtils.isTranslucentSupported()) {
            height = StatusBarHeightUtil.getStatusBarHeight(this.getContext()) + getResources().getDimensionPixelSize(R.dimen.s5);
        } else {
            height = getResources().getDimensionPixelSize(R.dimen.s5);
        }
        return height;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, patchRedirect, false, 11528).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // Reapplies the touch-area expansion each time this view or an ancestor becomes visible;
        // hiding does nothing here.
        if (visibility == View.VISIBLE) {
            expandTouchArea();
        }
    }
}
