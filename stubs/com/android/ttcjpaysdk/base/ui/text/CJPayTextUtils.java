// Stand-in for the in-house payment SDK (CJPay) text helper under another name: trims a text for a title.
package com.android.ttcjpaysdk.base.ui.text;

public final class CJPayTextUtils {
    private CJPayTextUtils() {
    }

    public static String format(String text) {
        return CJPayTextFormatter.format(text);
    }
}
