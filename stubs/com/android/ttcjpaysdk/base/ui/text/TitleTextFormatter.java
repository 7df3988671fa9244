// Stand-in for the in-house payment SDK (CJPay) text helpers: a page title as it is shown (trimmed).
package com.android.ttcjpaysdk.base.ui.text;

public final class TitleTextFormatter {
    private TitleTextFormatter() {
    }

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
