// Stand-in for the in-house payment SDK (CJPay) typeface helper: no digit font ships here, so none is given.
package com.android.ttcjpaysdk.base.utils;

import android.content.Context;
import android.graphics.Typeface;

public final class CJPayTypefaceUtils {
    private CJPayTypefaceUtils() {
    }

    public static Typeface getTypeface(Context context) {
        return null;
    }
}
