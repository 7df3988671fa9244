package com.bytedance.eai.uikit.toast.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.eai.uikit.toast.BaseToast;
import com.bytedance.eai.uikit.toast.PopupToast;
import com.bytedance.eai.uikit.toast.SystemToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Every public overload fills in defaults (short duration 0, Gravity.CENTER, no icon, offset 0)
 * and ends in showToastWithDuration. That method normalizes the arguments and picks a renderer
 * based on API level and notification state.
 */
public class ToastUtils {
    /**
     * When this is set, each method offers its arguments to PatchProxy first. A supported result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /*------------------------------------------Show Toast-----------------------------------------*/

    /**
     * A 'Short' simple text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     */
    public static void showToast(Context context, int stringResId) {

        if (!PatchProxy.proxy(new Object[]{context, new Integer(stringResId)}, null, changeQuickRedirect, true, 17098).isSupported) {
            // Icon id 0 is never a valid resource, so the drawable lookup fails, is caught, and
            // the toast shows text only.
            showToast(context, stringResId, 0, 0, Gravity.CENTER, 0);
        }
    }

    /**
     * A 'Short' toast with an icon and text
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     * @param iconResId   Resource id of the icon
     */
    public static void showToast(Context context, int stringResId, int iconResId) {

        if (!PatchProxy.proxy(new Object[]{context, new Integer(stringResId), new Integer(iconResId)}, null, changeQuickRedirect, true,
                17082).isSupported) {
            showToast(context, stringResId, iconResId, 0, Gravity.CENTER, 0);
        }
    }

    /**
     * A 'Short' icon and text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     * @param iconResId   Resource id of the icon
     * @param gravity     The gravity of the toast
     */
    public static void showToast(Context context, int stringResId, int iconResId, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, new Integer(stringResId), new Integer(iconResId), new Integer(gravity)}, null,
                changeQuickRedirect, true, 17088).isSupported) {
            showToast(context, stringResId, iconResId, 0, gravity, 0);
        }
    }

    /**
     * An icon and text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     * @param iconResId   Resource id of the icon
     * @param duration    Toast duration
     * @param gravity     The gravity of the toast
     */
    public static void showToast(Context context, int stringResId, int iconResId, int duration,
                                 int gravity, int offset) {

        if (PatchProxy.proxy(new Object[]{context, new Integer(stringResId), new Integer(iconResId), new Integer(duration), new Integer(gravity),
                new Integer(offset)}, null, changeQuickRedirect, true, 17090).isSupported) {
            return;
        }

        // Checked before any resource lookup, because getString would otherwise throw on a null
        // context.
        if (context == null) {
            return;
        }
        String text = null;
        Drawable drawable = null;
        // A bad string id leaves text null. showToastWithDuration then drops the toast, because it
        // rejects empty text.
        try {
            text = context.getString(stringResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A bad or zero icon id only loses the icon. The text toast is still shown.
        try {
            drawable = ContextCompat.getDrawable(context, iconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showToastWithDuration(
                context, text, drawable, duration, gravity, offset);

    }

    /**
     * A simple text toast
     *
     * @param context The context associated with the toast
     * @param text    The text of the toast
     */
    public static void showToast(Context context, String text) {

        if (!PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 17081).isSupported) {
            showToast(context, text, Gravity.CENTER);
        }
    }

    /**
     * A simple text toast
     *
     * @param context The context associated with the toast
     * @param text    The text of the toast
     * @param gravity The gravity of the toast
     */
    public static void showToast(Context context, String text, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, text, new Integer(gravity)}, null, changeQuickRedirect, true, 17091).isSupported) {
            // A null drawable means a text-only toast.
            showToast(context, text, null, 0, gravity);
        }
    }

    /**
     * A 'Short' toast with an icon and text
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     */
    public static void showToast(Context context, String text, Drawable drawable) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable}, null, changeQuickRedirect, true, 17093).isSupported) {
            showToast(context, text, drawable, 0, Gravity.CENTER);
        }
    }

    /**
     * A 'Short' toast with an icon and text
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     * @param gravity  The gravity of the toast
     */
    public static void showToast(Context context, String text, Drawable drawable, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(gravity)}, null, changeQuickRedirect, true,
                17084).isSupported) {
            showToast(context, text, drawable, 0, gravity);
        }
    }

    /**
     * A toast with an icon and text
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     * @param duration Toast duration
     * @param gravity  The gravity of the toast
     */
    public static void showToast(Context context, String text,
                                 Drawable drawable, int duration, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(duration), new Integer(gravity)}, null,
                changeQuickRedirect, true, 17080).isSupported) {
            // Offset defaults to 0 on this overload.
            showToastWithDuration(context, text, drawable, duration, gravity, 0);
        }
    }

    /**
     * A toast with an icon and text
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     * @param duration Toast duration
     * @param gravity  The gravity of the toast
     */
    public static void showToast(Context context, String text,
                                 Drawable drawable, int duration, int gravity, int offset) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(duration), new Integer(gravity),
                new Integer(offset)}, null, changeQuickRedirect, true, 17085).isSupported) {
            showToastWithDuration(context, text, drawable, duration, gravity, offset);
        }
    }

    /**
     * A 'Long' simple text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     */
    public static void showLongToast(Context context, int stringResId) {

        if (!PatchProxy.proxy(new Object[]{context, new Integer(stringResId)}, null, changeQuickRedirect, true, 17086).isSupported) {
            showLongToast(context, stringResId, 0, Gravity.CENTER);
        }
    }

    /**
     * A 'Long' icon and text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     * @param iconResId   Resource id of the icon
     */
    public static void showLongToast(Context context, int stringResId, int iconResId) {

        if (!PatchProxy.proxy(new Object[]{context, new Integer(stringResId), new Integer(iconResId)}, null, changeQuickRedirect, true,
                17097).isSupported) {
            showLongToast(context, stringResId, iconResId, Gravity.CENTER);
        }
    }

    /**
     * A 'Long' icon and text toast
     *
     * @param context     The context associated with the toast
     * @param stringResId Resource id of the String to be displayed
     * @param iconResId   Resource id of the icon
     * @param gravity     The gravity of the toast
     */
    public static void showLongToast(Context context, int stringResId, int iconResId, int gravity) {

        if (PatchProxy.proxy(new Object[]{context, new Integer(stringResId), new Integer(iconResId), new Integer(gravity)}, null,
                changeQuickRedirect, true, 17094).isSupported) {
            return;
        }

        // Same lookups as the short resource variant. The duration is fixed at 1 (long) below.
        String text = null;
        Drawable drawable = null;
        try {
            text = context.getString(stringResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            drawable = ContextCompat.getDrawable(context, iconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1 is the long duration, and 1500 ms in the BaseToast path.
        showToastWithDuration(context, text, drawable, 1, gravity, 0);
    }

    /**
     * A 'Long' simple text toast
     *
     * @param context The context associated with the toast
     * @param text    The text of the toast
     */
    public static void showLongToast(Context context, String text) {

        if (!PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 17099).isSupported) {
            showLongToast(context, text, Gravity.CENTER);
        }
    }

    /**
     * A 'Long' simple text toast
     *
     * @param context The context associated with the toast
     * @param text    The text of the toast
     * @param gravity The gravity of the toast
     */
    public static void showLongToast(Context context, String text, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, text, new Integer(gravity)}, null, changeQuickRedirect, true,
                17087).isSupported) {
            // A null drawable gives a text-only long toast.
            showLongToast(context, text, null, gravity);
        }
    }

    /**
     * A 'Long' icon and text toast
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     */
    public static void showLongToast(Context context, String text, Drawable drawable) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable}, null, changeQuickRedirect, true, 17095).isSupported) {
            showLongToast(context, text, drawable, Gravity.CENTER);
        }
    }

    /**
     * A 'Long' icon and text toast
     *
     * @param context  The context associated with the toast
     * @param text     The text of the toast
     * @param drawable The drawable of the Icon
     * @param gravity  The gravity of the toast
     */
    public static void showLongToast(Context context, String text, Drawable drawable, int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(gravity)}, null, changeQuickRedirect, true,
                17083).isSupported) {
            showToastWithDuration(context, text, drawable, 1, gravity, 0);
        }
    }

    /*----------------------------------------Implementation---------------------------------------*/

    private static boolean showToastWithDuration(final Context context, final String text,
                                                 final Drawable drawable, int duration, int gravity, int offset) {

        // Returns true once a renderer has been chosen. Returns false for a null context, empty
        // text, or any Throwable raised while choosing or showing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(duration), new Integer(gravity),
                new Integer(offset)}, null, changeQuickRedirect, true, 17079);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so no blank toast is ever shown.
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }

        // Normalized before branching, so every renderer receives only TOP, CENTER or BOTTOM, and
        // only 0 or 1 for duration.
        gravity = validateGravity(gravity);
        duration = validateDuration(duration);

        try {
            // Below API 19 the popup path is always used. Its failures are swallowed and the call
            // still reports true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                try {
                    showAFPPWToast(
                            context,
                            text,
                            drawable,
                            duration,
                            gravity,
                            offset);
                } catch (Throwable ignored) {
                }
                return true;
            }

            // The system toast is preferred whenever the app's notifications are enabled.
            NotificationManagerCompat mNM = NotificationManagerCompat.from(context);
            if (mNM.areNotificationsEnabled()) {
                showSystemToast(
                        context,
                        text,
                        drawable,
                        duration,
                        gravity,
                        offset);
                return true;
            }

            // With notifications off above API 24, the popup path is used. For a non-Activity
            // context that path still ends in the system toast.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                showAFPPWToast(
                        context,
                        text,
                        drawable,
                        duration,
                        gravity,
                        offset);
                return true;
            }

            // Reached only on API 19 to 24 with notifications off. BaseToast is used only if
            // AppOpsUtils.checkOp passes for op 24, and in that case the offset is not passed on.
            if (AppOpsUtils.checkOp(context, 24)) {
                showSuperToast(
                        context,
                        text,
                        drawable,
                        duration,
                        gravity);
                return true;
            } else {
                showAFPPWToast(
                        context,
                        text,
                        drawable,
                        duration,
                        gravity,
                        offset);
                return true;
            }
        } catch (Throwable t) {
            return false;
        }
    }


    private static void showAFPPWToast(Context context, String text,
                                       Drawable drawable, int duration, int gravity, int offset) {

        if (PatchProxy.proxy(new Object[]{context, text, drawable, new Integer(duration), new Integer(gravity), new Integer(offset)},
                null, changeQuickRedirect, true, 17092).isSupported) {

            return;
        }

        // Only an Activity context gets a PopupToast. Any other context is routed to the system
        // toast, with the same arguments.
        if (!(context instanceof Activity)) {
            showSystemToast(
                    context,
                    text,
                    drawable,
                    duration,
                    gravity,
                    offset);
            return;
        }

        new PopupToast(context, text, drawable, duration, gravity, offset).show(false);
    }


    private static void showSystemToast(final Context context, final String message,
                                        final Drawable icon, final int duration, final int gravity, final int offset) {

        if (PatchProxy.proxy(new Object[]{context, message, icon, new Integer(duration), new Integer(gravity), new Integer(offset)},
                null, changeQuickRedirect, true, 17096).isSupported) {

            return;
        }

        // Off the main thread, construction and show are posted to the main looper. As a result,
        // SystemToast is always built and shown on the main thread, possibly after this method
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new Runnable() {
                // The anonymous Runnable has its own redirect field. It is proxied as an instance
                // call, using this and false.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17077).isSupported) {
                        // Only the final parameters captured above are read here, so the values
                        // are fixed when the task is posted.
                        new SystemToast(context, message, icon, duration, gravity, offset).show();
                    }
                }
            });
        } else {
            // Already on the main thread, so the toast is shown synchronously.
            new SystemToast(context, message, icon, duration, gravity, offset).show();
        }
    }


    private static void showSuperToast(final Context context, final String message,
                                       final Drawable icon, final int duration, final int gravity) {

        if (!PatchProxy.proxy(new Object[]{context, message, icon, new Integer(duration), new Integer(gravity)}, null,
                changeQuickRedirect, true, 17089).isSupported) {


            // Same main-thread rule as showSystemToast. When off the main thread, the whole
            // builder chain runs later on the main looper.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17078).isSupported) {
                            // White text on translucent black, where the alpha is 0xB3 out of
                            // 0xFF, roughly 70%. Width wraps the content. Duration 1 maps to 1500
                            // ms and anything else to 1000 ms.
                            new BaseToast(context, icon)
                                    .setMessage(message)
                                    .setMessageTextColor(Color.WHITE)
                                    .setColor(Color.parseColor("#b3000000"))
                                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setGravity(gravity)
                                    .setTypefaceStyle(1)
                                    .setAnimations(1)
                                    .setMessageTextSize(14)
                                    .setDuration(duration == 1 ? 1500 :
                                            1000)
                                    .show();
                        }
                    }
                });
            } else {
                // Same styling as the posted branch. Keep both chains in step when changing the
                // look.
                new BaseToast(context, icon)
                        .setMessage(message)
                        .setMessageTextColor(Color.WHITE)
                        .setColor(Color.parseColor("#b3000000"))
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setGravity(gravity)
                        .setTypefaceStyle(1)
                        .setAnimations(1)
                        .setMessageTextSize(14)
                        .setDuration(duration == 1 ? 1500 : 1000)
                        .show();
            }
        }
    }


    // Only 1 (long) and 0 (short) are accepted; anything else falls back to short.
    private static int validateDuration(int duration) {

        switch (duration) {
            case 1:
            case 0:
                return duration;
            default:
                return 0;
        }
    }


    private static int validateGravity(int gravity) {

        // Only exact matches pass. Combined values such as Gravity.TOP | Gravity.START, or
        // CENTER_HORIZONTAL alone, fall back to CENTER.
        switch (gravity) {
            case Gravity.TOP:
            case Gravity.CENTER:
            case Gravity.BOTTOM:
                break;
            default:
                gravity = Gravity.CENTER;
        }
        return gravity;
    }

}
