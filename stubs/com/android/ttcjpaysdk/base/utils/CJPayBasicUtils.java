// Stand-in for the in-house payment SDK (CJPay) base utils under their older name: sizes, amounts, toasts (as DensityUtils).
package com.android.ttcjpaysdk.base.utils;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CJPayBasicUtils {
    private CJPayBasicUtils() {
    }

    public static void showToast(Context context, String text, int durationMs) {
        DensityUtils.showToast(context, text, durationMs);
    }

    public static void showToast(Context context, String text) {
        DensityUtils.showToast(context, text, 0);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static int getPanelWidth(Context context) {
        return DensityUtils.getPanelWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static int dp(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static String formatAmount(long cents) {
        return DensityUtils.formatAmount(cents);
    }

    /** Income (cents) as the yuan text the income row shows. */
    public static String toIncomeValue(long cents) {
        return formatAmount(cents);
    }

    /** A flat JSON object as a map of its values' texts. */
    public static Map<String, String> Json2Map(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }
}
