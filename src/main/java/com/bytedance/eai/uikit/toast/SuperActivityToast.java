/*
 * A BaseToast variant whose view is inflated against an Activity and placed with FrameLayout
 * parameters. It can add an action button, a progress bar and touch-to-dismiss. createView, called
 * from the BaseToast constructor, chooses a layout by type and records the Activity, view and
 * progress bar. applyStyle runs the base styling first, then applies settings for the toast type
 * and builds margins and gravity. toastStyle is the same object as the base style, so base setters
 * and the frame 3 rewrites are visible here.
 */
package com.bytedance.eai.uikit.toast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.bytedance.eai.uikit.toast.utils.ToastViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

public class SuperActivityToast extends BaseToast {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * createView sets this field while the super constructor runs. These fields have no
     * initializers, so the values written there survive; adding an initializer would reset them.
     */
    private Context activityContext;
    private ProgressBar progressBar;
    /**
     * Holds the same object as BaseToast.style, not a copy.
     */
    private Style toastStyle;
    /**
     * The same view that BaseToast stores as view, because createView returns it.
     */
    private View toastView;
    public ViewGroup container;
    public boolean dismissable;
    public OnButtonClickListener buttonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(View view, Parcelable parcelable);
    }

    /**
     * A non-Activity context throws IllegalArgumentException out of the constructor. Only types 3
     * and 4 capture progress bar a53; type 1 and unknown types share layout kn and leave
     * progressBar null.
     */
    @Override
    public View createView(Context context, LayoutInflater layoutInflater, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, layoutInflater, new Integer(type)}, this, patchRedirect, false, 17026);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (context instanceof Activity) {
            this.activityContext = context;
            switch (type) {
                case 1:
                    // Passing the Activity's view 16908290 as parent with attachToRoot false
                    // resolves the root's layout params without adding the view to that parent.
                    this.toastView = layoutInflater.inflate(R.layout.kn, (ViewGroup) ((Activity) context).findViewById(16908290), false);
                    break;
                case 2:
                    this.toastView = layoutInflater.inflate(R.layout.ko, (ViewGroup) ((Activity) context).findViewById(16908290), false);
                    break;
                case 3:
                    this.toastView = layoutInflater.inflate(R.layout.kq, (ViewGroup) ((Activity) context).findViewById(16908290), false);
                    this.progressBar = (ProgressBar) this.toastView.findViewById(R.id.a53);
                    break;
                case 4:
                    this.toastView = layoutInflater.inflate(R.layout.kp, (ViewGroup) ((Activity) context).findViewById(16908290), false);
                    this.progressBar = (ProgressBar) this.toastView.findViewById(R.id.a53);
                    break;
                default:
                    this.toastView = layoutInflater.inflate(R.layout.kn, (ViewGroup) ((Activity) context).findViewById(16908290), false);
                    break;
            }
            return this.toastView;
        }
        throw new IllegalArgumentException("SuperActivityToast Context must be an Activity.");
    }

    public boolean isIndeterminate() {
        return this.toastStyle.isIndeterminate;
    }

    /**
     * This token is passed to the button listener on click.
     */
    public Parcelable getButtonToken() {
        return this.toastStyle.buttonToken;
    }

    /**
     * Width, offsets and gravity may be rewritten first by super.applyStyle for frame 3 and then
     * by the switch, so the FrameLayout params are filled from the style only after both.
     */
    @Override
    public void applyStyle() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17033).isSupported) {
            super.applyStyle();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.toastStyle.width, this.toastStyle.height);
            switch (this.toastStyle.type) {
                // Type 2 uses button a3v. Unless the frame is 3, the toast spans the width with 24
                // dp offsets.
                case 2:
                    Button button = (Button) this.toastView.findViewById(R.id.a3v);
                    if (this.toastStyle.frame != 3) {
                        this.toastStyle.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        this.toastStyle.xOffset = ToastViewUtils.dpToPx(24);
                        this.toastStyle.yOffset = ToastViewUtils.dpToPx(24);
                    }
                    // Large screens get a fixed-width toast anchored bottom-start
                    if ((this.activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // This 568 dp width replaces both the match-parent width and a frame 3
                        // width of 288 dp.
                        this.toastStyle.width = ToastViewUtils.dpToPx(568);
                        this.toastStyle.gravity = Gravity.BOTTOM | Gravity.START;
                    }
                    button.setBackgroundResource(ToastViewUtils.getButtonBackground(this.toastStyle.frame));
                    // A null buttonText shows an empty label; any other text is upper-cased in the
                    // default locale.
                    button.setText(this.toastStyle.buttonText != null ? this.toastStyle.buttonText.toUpperCase() : "");
                    button.setTypeface(button.getTypeface(), this.toastStyle.buttonTypefaceStyle);
                    button.setTextColor(this.toastStyle.buttonTextColor);
                    button.setTextSize(this.toastStyle.buttonTextSize);
                    // The divider colour and button icon apply only when the frame is not 3. The
                    // icon is resolved with the Activity's theme and placed left at intrinsic
                    // size.
                    if (this.toastStyle.frame != 3) {
                        this.toastView.findViewById(R.id.divider).setBackgroundColor(this.toastStyle.buttonDividerColor);
                        if (this.toastStyle.buttonIconResource > 0) {
                            button.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(this.activityContext.getResources(), this.toastStyle.buttonIconResource, this.activityContext.getTheme()), null, null, null);
                        }
                    }
                    if (this.buttonClickListener != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;
                            // Each applyStyle call creates a new listener, which starts this
                            // counter again at zero.
                            short clicked = 0;

                            public void onClick(View view) {
                                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17017).isSupported) {
                                    short s = this.clicked;
                                    // Only the first click is delivered
                                    if (s <= (short) 0) {
                                        this.clicked = (short) (s + 1);
                                        SuperActivityToast.this.buttonClickListener.onButtonClick(view, SuperActivityToast.this.getButtonToken());
                                        // The listener runs before the toast is removed from the
                                        // queue.
                                        SuperActivityToast.this.cancel();
                                    }
                                }
                            }
                        });
                        break;
                    }
                    break;
                case 3:
                    // The indeterminate tint needs API 21; on older releases type 3 keeps the
                    // layout's colours.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                        this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(this.toastStyle.progressBarColor));
                        break;
                    }
                    break;
                case 4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                        this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(this.toastStyle.progressBarColor));
                        this.progressBar.setProgressTintMode(PorterDuff.Mode.SRC_IN);
                        this.progressBar.setProgressTintList(ColorStateList.valueOf(this.toastStyle.progressBarColor));
                    }
                    // Progress, max and the indeterminate flag are set on every API level; only
                    // the tints depend on API 21.
                    this.progressBar.setProgress(this.toastStyle.progress);
                    this.progressBar.setMax(this.toastStyle.progressMax);
                    this.progressBar.setIndeterminate(this.toastStyle.progressIndeterminate);
                    break;
            }
            // Reading the style again here picks up the switch's changes. The params created above
            // held the earlier values.
            layoutParams.width = this.toastStyle.width;
            layoutParams.height = this.toastStyle.height;
            layoutParams.gravity = this.toastStyle.gravity;
            // yOffset becomes both the top and bottom margin, and xOffset both the left and right.
            // Gravity picks which margins take effect; for example, BOTTOM|START with 24 dp
            // offsets sits 24 dp from the bottom and start edges.
            layoutParams.bottomMargin = this.toastStyle.yOffset;
            layoutParams.topMargin = this.toastStyle.yOffset;
            layoutParams.leftMargin = this.toastStyle.xOffset;
            layoutParams.rightMargin = this.toastStyle.xOffset;
            this.toastView.setLayoutParams(layoutParams);
            // Each call installs a fresh listener with its own count, or removes any earlier
            // listener when touchToDismiss is off.
            if (this.toastStyle.touchToDismiss) {
                this.toastView.setOnTouchListener(new View.OnTouchListener() {
                    public static ChangeQuickRedirect patchRedirect;
                    int touchCount = 0;

                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 17018);
                        if (proxy.isSupported) {
                            return ((Boolean) proxy.result).booleanValue();
                        }
                        // Only the first touch event can cancel, and only if it is ACTION_DOWN; later
                        // events are counted and ignored.
                        if (this.touchCount == 0 && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            SuperActivityToast.this.cancel();
                        }
                        this.touchCount++;
                        // Returning false leaves the event unconsumed, so the view's own
                        // onTouchEvent still runs.
                        return false;
                    }
                });
            } else {
                this.toastView.setOnTouchListener(null);
            }
        }
    }

    /**
     * toastStyle is linked only after super returns, so nothing that createView runs may read it.
     */
    protected SuperActivityToast(Context context) {
        super(context, null);
        this.toastStyle = this.style;
    }
}
