// Stand-in for the in-house payment SDK (CJPay) text helper under its older name: trims a text for a title.
package com.android.ttcjpaysdk.base.ui.text;

public final class CJPayTextFormatterUtils {
    private CJPayTextFormatterUtils() {
    }

    public static String format(String text) {
        return CJPayTextFormatter.format(text);
    }
}
