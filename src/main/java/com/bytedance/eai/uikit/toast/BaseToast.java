/*
 * Turns one mutable Style into a toast view and matching overlay window parameters. Setters write
 * the Style and return this for chaining. applyStyle writes the Style onto the view and, for frame
 * 3, rewrites width, offsets and gravity inside it, so createLayoutParams has the final values
 * only after applyStyle has run. cancel removes the toast from ToastQueue. A method that calls
 * PatchProxy.proxy skips its body and returns the proxy result when that result reports
 * isSupported.
 */
package com.bytedance.eai.uikit.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.eai.uikit.toast.utils.AccessibilityUtils;
import com.bytedance.eai.uikit.toast.utils.ToastAnimators;
import com.bytedance.eai.uikit.toast.utils.ToastViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

/**
 * Shared base for styled toasts. It inflates the view once in the constructor, and applyStyle
 * copies the Style fields onto that view before show() hands the toast to ToastQueue.
 */
public class BaseToast {
    public final Context context;
    /**
     * applyStyle shows this drawable once and then clears it, so a later applyStyle call hides the
     * image view.
     */
    private Drawable icon;
    public OnToastActionListener listener;
    /**
     * Looked up by id a0s in the view that createView returned. applyStyle writes the text,
     * typeface, colour, size and compound icon to it.
     */
    private final TextView messageView;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The setters, applyStyle and createLayoutParams all share this object, and applyStyle also
     * writes back into it.
     */
    public Style style;
    public final View view;

    public interface OnToastActionListener {
        void onAction(View view, Parcelable parcelable);
    }

    /**
     * Fills a new DisplayMetrics from the default display of the "window" (Context.WINDOW_SERVICE)
     * system service.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 17045);
        if (proxy.isSupported) {
            return (DisplayMetrics) proxy.result;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Multiplies by density and adds 0.5 before the int cast, which rounds positive results to the
     * nearest pixel: 36 dp at density 2.625 gives 94.5 + 0.5 = 95 px.
     */
    public static int dpToPx(Context context, int dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, patchRedirect, true, 17048);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (int) ((dp * getDisplayMetrics(context.getApplicationContext()).density) + 0.5f);
    }

    /**
     * Inflates kn with no parent, so the root's layout params are not resolved here. The type
     * argument is ignored in this version and used by the SuperActivityToast override.
     */
    public View createView(Context context, LayoutInflater layoutInflater, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, layoutInflater, new Integer(type)}, this, patchRedirect, false, 17049);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return layoutInflater.inflate(R.layout.kn, null);
    }

    /**
     * Steps run in a fixed order: icon, message, compound icon, background, frame 3 adjustments,
     * then the timestamp. Frame 3 can replace the background that was set just before it.
     */
    public void applyStyle() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17042).isSupported) {
            Resources resources;
            int sdkInt = Build.VERSION.SDK_INT;
            ImageView imageView = (ImageView) this.view.findViewById(R.id.adz);
            if (this.icon != null) {
                imageView.setImageDrawable(this.icon);
                imageView.setVisibility(View.VISIBLE);
                this.icon = null;
            } else {
                imageView.setVisibility(View.GONE);
            }
            this.messageView.setText(this.style.message);
            this.messageView.setTypeface(this.messageView.getTypeface(), this.style.messageTypefaceStyle);
            this.messageView.setTextColor(this.style.messageTextColor);
            this.messageView.setTextSize(this.style.messageTextSize);
            // Only a positive resource id adds an icon. Positions 1, 2 and 3 place it left, right
            // and bottom at intrinsic size. Position 4 places it on top, scaled to 36 dp square,
            // and gives the view a minimum width of 90 dp. Any other position leaves the existing
            // compound drawables untouched.
            if (this.style.messageIconResource > 0) {
                if (this.style.messageIconPosition == 1) {
                    this.messageView.setCompoundDrawablesWithIntrinsicBounds(this.style.messageIconResource, 0, 0, 0);
                } else if (this.style.messageIconPosition == 4) {
                    resources = this.context.getResources();
                    Drawable iconDrawable = resources.getDrawable(this.style.messageIconResource);
                    iconDrawable.setBounds(0, 0, dpToPx(this.context, 36), dpToPx(this.context, 36));
                    this.messageView.setCompoundDrawables(null, iconDrawable, null, null);
                    this.view.setMinimumWidth(dpToPx(this.context, 90));
                } else if (this.style.messageIconPosition == 2) {
                    this.messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.style.messageIconResource, 0);
                } else if (this.style.messageIconPosition == 3) {
                    this.messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, this.style.messageIconResource);
                }
            }
            // setBackground needs API 16, so older releases use setBackgroundDrawable with the
            // same drawable. setElevation needs API 21 and takes 3 pixels.
            if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                this.view.setBackground(ToastViewUtils.createBackground(this.style, this.style.color));
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    this.view.setElevation(3.0f);
                }
            } else {
                this.view.setBackgroundDrawable(ToastViewUtils.createBackground(this.style, this.style.color));
            }
            if (this.style.frame == 3) {
                this.messageView.setGravity(Gravity.START);
                // Screens whose size bits are LARGE or more get a 288 dp wide toast placed 12 dp
                // from the bottom-start corner. Its background becomes a plain rectangle with 2 dp
                // corners in style.color.
                if ((this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    this.style.xOffset = ToastViewUtils.dpToPx(12);
                    this.style.yOffset = ToastViewUtils.dpToPx(12);
                    this.style.width = ToastViewUtils.dpToPx(288);
                    this.style.gravity = Gravity.BOTTOM | Gravity.START;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(ToastViewUtils.dpToPx(2));
                    gradientDrawable.setColor(this.style.color);
                    if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                        this.view.setBackground(gradientDrawable);
                    } else {
                        this.view.setBackgroundDrawable(gradientDrawable);
                    }
                } else {
                    // Width -1 is MATCH_PARENT, so on smaller screens the toast spans the window
                    // with no vertical offset.
                    this.style.yOffset = 0;
                    this.style.width = -1;
                }
                // A zero priorityColor leaves view f7 at its layout visibility.
                if (this.style.priorityColor != 0) {
                    this.view.findViewById(R.id.f7).setVisibility(View.VISIBLE);
                    this.view.findViewById(R.id.f7).setBackgroundColor(this.style.priorityColor);
                }
            }
            this.style.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * createView is overridable and runs here, so an override executes before the subclass
     * constructor body. The view it returns must contain ids a0s and adz, because applyStyle
     * dereferences both.
     */
    public BaseToast(Context context, Drawable drawable) {
        this.context = context;
        this.style = new Style();
        this.style.type = 1;
        this.icon = drawable;
        this.view = createView(this.context, (LayoutInflater) this.context.getSystemService("layout_inflater"), 1);
        this.messageView = (TextView) this.view.findViewById(R.id.a0s);
    }

    public BaseToast setMessage(String message) {
        this.style.message = message;
        return this;
    }

    public int getDuration() {
        return this.style.duration;
    }

    /**
     * Values above 3000 are capped, for example 5000 is stored as 3000. Zero and negative values
     * pass through unchanged.
     */
    public BaseToast setDuration(int duration) {
        if (duration > 3000) {
            this.style.duration = 3000;
        } else {
            this.style.duration = duration;
        }
        return this;
    }

    public BaseToast setColor(int color) {
        this.style.color = color;
        return this;
    }

    public BaseToast setMessageTextColor(int messageTextColor) {
        this.style.messageTextColor = messageTextColor;
        return this;
    }

    /**
     * Clamps the size to the range 12 to 20, which setTextSize reads as sp: 8 becomes 12, 24
     * becomes 20, and 16 stays 16.
     */
    public BaseToast setMessageTextSize(int messageTextSize) {
        if (messageTextSize < 12) {
            this.style.messageTextSize = 12;
        } else if (messageTextSize > 20) {
            this.style.messageTextSize = 20;
        } else {
            this.style.messageTextSize = messageTextSize;
        }
        return this;
    }

    public BaseToast setTypefaceStyle(int typefaceStyle) {
        this.style.messageTypefaceStyle = typefaceStyle;
        return this;
    }

    public BaseToast setFrame(int frame) {
        this.style.frame = frame;
        return this;
    }

    public int getAnimations() {
        return this.style.animations;
    }

    public BaseToast setAnimations(int animations) {
        this.style.animations = animations;
        return this;
    }

    public BaseToast setGravity(int gravity) {
        this.style.gravity = gravity;
        return this;
    }

    public BaseToast setWidth(int width) {
        this.style.width = width;
        return this;
    }

    /**
     * True only while the view exists and View.isShown finds it and all its ancestors visible in
     * an attached window.
     */
    public boolean isShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17040);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.view != null && this.view.isShown();
    }

    public WindowManager.LayoutParams createLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17043);
        if (proxy.isSupported) {
            return (WindowManager.LayoutParams) proxy.result;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = this.style.height;
        layoutParams.width = this.style.width;
        // Because the window is not touchable and not focusable, touches and keys reach the
        // windows below it. The screen stays on while the window is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = ToastAnimators.getAnimationStyle(this.style.animations);
        // Overlay window type: application overlay on O and above, system toast before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        layoutParams.gravity = this.style.gravity;
        layoutParams.x = this.style.xOffset;
        layoutParams.y = this.style.yOffset;
        return layoutParams;
    }

    public void show() {
        // The style must be applied before the toast reaches ToastQueue, so the queued toast
        // carries its final layout values.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17050).isSupported) {
            applyStyle();
            ToastQueue.getInstance().add(this);
            AccessibilityUtils.sendAccessibilityEvent(this.view);
        }
    }

    /**
     * Only removes the toast from the queue; the view itself is not touched here.
     */
    public void cancel() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17047).isSupported) {
            ToastQueue.getInstance().remove(this);
        }
    }
}
