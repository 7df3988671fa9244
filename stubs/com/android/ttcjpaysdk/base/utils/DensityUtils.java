// Stand-in for the in-house payment SDK (CJPay) base utils: dp to px and screen width.
package com.android.ttcjpaysdk.base.utils;

import android.content.Context;
import android.widget.Toast;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return context == null ? (int) dp : Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpRound(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** The width the host gives the cashier's panel: none here (0), so the pages take the screen's. */
    public static int getPanelWidth(Context context) {
        return 0;
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, 0);
    }

    /** Saves the picture in the app's pictures folder; returns the file (null when it cannot be written). */
    public static java.io.File saveBitmap(Context context, android.graphics.Bitmap bitmap, String name, String mimeType,
            android.graphics.Bitmap.CompressFormat format) {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        java.io.File file = new java.io.File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return file;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(Context context, String text, int durationMs) {
        if (context != null) {
            Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static int getCachedScreenWidth(Context context) {
        return getScreenWidth(context);
    }

    /** Cents as yuan with two decimals: 990 is "9.90". */
    public static String formatAmount(long cents) {
        return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The width the cashier's page may take: the screen's. */
    public static int getViewWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidthFallback(Context context) {
        return getScreenWidth(context);
    }

    private static long lastClick = -1000;

    /** False for a second tap within 500 ms (true means the tap counts). */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.uptimeMillis();
        if (now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }

    public static void toggleView(android.view.View view, boolean show, android.app.Activity activity, Runnable done) {
        view.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        if (done != null) {
            done.run();
        }
    }

    /** The tap counts unless it follows another within 500 ms. */
    public static boolean isClickValid() {
        return isFastClick();
    }

    public static void displayToast(Context context, String text) {
        showToast(context, text, 0);
    }

    /** The width the cashier's dialog may take: the screen's. */
    public static int getAvailableWidth(Context context) {
        return getScreenWidth(context);
    }

    public static void toggleWithAnimation(android.view.View view, boolean show, android.app.Activity activity, Runnable done) {
        toggleView(view, show, activity, done);
    }

    /** The width of the cashier's window: the screen's. */
    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int spToPx(Context context, float sp) {
        return context == null ? (int) sp : Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
