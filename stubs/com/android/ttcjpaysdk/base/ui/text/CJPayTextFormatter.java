// Stand-in for the in-house payment SDK (CJPay) text helper: trims a text for a title.
package com.android.ttcjpaysdk.base.ui.text;

public final class CJPayTextFormatter {
    private CJPayTextFormatter() {
    }

    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String format(String text) {
        return formatText(text);
    }
}
