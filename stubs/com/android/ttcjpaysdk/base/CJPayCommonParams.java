// Stand-in for the in-house payment SDK (CJPay) base: the host's common page settings (a title image; none here).
package com.android.ttcjpaysdk.base;

import android.graphics.Bitmap;

public final class CJPayCommonParams {
    public static Bitmap titleBitmap;

    private CJPayCommonParams() {
    }
}
