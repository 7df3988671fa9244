/*
 * Shows a message, optionally with an icon, in a PopupWindow over an Activity, then dismisses it
 * after a fixed delay. show first checks that the context is an Activity that is not finishing. It
 * then inflates a layout chosen by whether an icon is set and by ToastOverrides. Finally it posts
 * two tasks on a main-thread Handler: one opens the popup through the decor view's queue, and one
 * dismisses it, optionally finishes the Activity, and drops the context.
 */
package com.bytedance.eai.uikit.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.eai.arch.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

public class PopupToast {
    /**
     * Bound to the main looper, so the show and dismiss tasks run on the UI thread whichever
     * thread calls show.
     */
    private Handler handler;
    public Context context;
    private String message;
    /**
     * Only the value 1 changes behaviour; it lengthens the dismiss delay.
     */
    private int duration;
    public int gravity;
    public int yOffset;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * show clears the icon after using it, so a second show falls back to the text layout.
     */
    private Drawable icon;
    public PopupToast(Context context, String message, Drawable icon, int duration, int gravity, int yOffset) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.message = message;
        this.icon = icon;
        this.duration = duration;
        this.gravity = gravity;
        this.yOffset = yOffset;
    }

    /**
     * When finishActivity is true, the dismiss task also finishes the Activity after the popup
     * closes.
     */
    public void show(final boolean finishActivity) {
        if (PatchProxy.proxy(new Object[]{new Byte(finishActivity ? (byte) 1 : 0)}, this, patchRedirect, false, 16993).isSupported) {
            return;
        }
        // The context is null when none was given or when an earlier show has already dismissed;
        // in both cases the call only logs.
        if (this.context == null) {
            Logger2.info("Toast", "context = null, exit");
            return;
        }
        Object context = this.context;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                Logger2.info("Toast", "context isFinishing, exit. context = " + this.context);
                return;
            }
            Logger2.info("Toast", "toast get act:" + this.context);
            View toastView;
            if (this.icon != null) {
                // A positive ToastOverrides id replaces the default layout: kl for icons, km for
                // text.
                int layoutRes = ToastOverrides.iconLayoutRes > 0 ? ToastOverrides.iconLayoutRes : R.layout.kl;
                toastView = LayoutInflater.from(this.context).inflate(layoutRes, null);
                TextView textView = (TextView) toastView.findViewById(R.id.c2);
                // An empty or null message hides the text view, leaving only the icon.
                if (TextUtils.isEmpty(this.message)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(this.message);
                }
                ((ImageView) toastView.findViewById(R.id.c0)).setImageDrawable(this.icon);
                this.icon = null;
            } else {
                int layoutRes = ToastOverrides.textLayoutRes > 0 ? ToastOverrides.textLayoutRes : R.layout.km;
                toastView = LayoutInflater.from(this.context).inflate(layoutRes, null);
                ((TextView) toastView.findViewById(R.id.c2)).setText(this.message);
            }
            // -2 is WRAP_CONTENT for both sides. The transparent ColorDrawable leaves any visible
            // background to the inflated layout.
            final PopupWindow popupWindow = new PopupWindow(toastView, -2, -2);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
            if (this.context != null && !((Activity) this.context).isFinishing()) {
                // Duration 1 gives a 1500 ms delay and any other value gives 1000 ms. The delay is
                // counted from this post, not from the moment the popup appears.
                int dismissDelay = this.duration == 1 ? 1500 : 1000;
                // The outer post moves the work onto the main thread. decorView.post then defers
                // showAtLocation until the decor view runs its queue, which for an unattached view
                // happens after it attaches.
                this.handler.post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16991).isSupported) {
                            return;
                        }
                        View decorView = ((Activity) PopupToast.this.context).getWindow().getDecorView();
                        if (decorView != null) {
                            decorView.post(new Runnable() {
                                public static ChangeQuickRedirect patchRedirect;

                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16990).isSupported) {
                                        return;
                                    }
                                    // Exceptions from showAtLocation are logged and not rethrown.
                                    try {
                                        popupWindow.showAtLocation(decorView, PopupToast.this.gravity, 0, PopupToast.this.yOffset);
                                    } catch (Exception e) {
                                        Logger2.info("Toast", e.toString());
                                    }
                                }
                            });
                        }
                    }
                });
                this.handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16992).isSupported) {
                            return;
                        }
                        try {
                            popupWindow.dismiss();
                            // The Activity is finished only when requested, and only after
                            // dismiss.
                            if (finishActivity && PopupToast.this.context instanceof Activity) {
                                ((Activity) PopupToast.this.context).finish();
                            }
                            // Clearing the context releases the Activity reference and makes later
                            // show calls stop at the null check.
                            PopupToast.this.context = null;
                        } catch (Exception e) {
                            Logger2.info("Toast", e.toString());
                        }
                    }
                }, dismissDelay);
            }
        } else {
            Logger2.info("Toast", "context is not Activity, context = " + this.context);
        }
    }
}
