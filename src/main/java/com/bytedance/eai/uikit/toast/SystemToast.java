/*
 * Shows a message, optionally with an icon, through the platform Toast with a custom view. show
 * inflates the icon or text layout, using ToastOverrides ids first when they are positive, fills
 * it in, and passes gravity, vertical offset and duration straight to the Toast.
 */
package com.bytedance.eai.uikit.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.R;

public class SystemToast {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private int duration;
    private int gravity;
    /**
     * show sets the icon to null after use, so a second show uses the text layout.
     */
    private Drawable icon;
    private String message;
    private int yOffset;

    public SystemToast(Context context, String message, Drawable icon, int duration, int gravity, int yOffset) {
        this.context = context;
        this.message = message;
        this.icon = icon;
        this.duration = duration;
        this.gravity = gravity;
        this.yOffset = yOffset;
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16994).isSupported) {
            return;
        }
        View inflated;
        View toastView;
        if (this.icon != null) {
            int layoutRes = ToastOverrides.iconLayoutRes > 0 ? ToastOverrides.iconLayoutRes : R.layout.kl;
            inflated = LayoutInflater.from(this.context).inflate(layoutRes, null);
            TextView textView = (TextView) inflated.findViewById(R.id.c2);
            // An empty or null message hides the text, leaving only the icon.
            if (TextUtils.isEmpty(this.message)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.message);
            }
            ((ImageView) inflated.findViewById(R.id.c0)).setImageDrawable(this.icon);
            this.icon = null;
            toastView = inflated;
        } else {
            inflated = LayoutInflater.from(this.context).inflate(ToastOverrides.textLayoutRes > 0 ? ToastOverrides.textLayoutRes : R.layout.km, null);
            ((TextView) inflated.findViewById(R.id.c2)).setText(this.message);
            toastView = inflated;
        }
        Toast toast = new Toast(this.context);
        // The horizontal offset is always 0; yOffset is measured from the edge that gravity
        // selects.
        toast.setGravity(this.gravity, 0, this.yOffset);
        toast.setView(toastView);
        // Duration is passed unchanged, with no delay computed here.
        toast.setDuration(this.duration);
        toast.show();
    }
}
