// Stand-in for the in-house payment SDK (CJPay) text helper (the same as CJPayTextFormatter).
package com.android.ttcjpaysdk.base.ui.text;

public final class TextFormatters {
    private TextFormatters() {
    }

    public static String format(String text) {
        return CJPayTextFormatter.formatText(text);
    }
}
