// Stand-in for the in-house payment SDK (CJPay) base: the host's common page settings (a title image and titles; none here).
package com.android.ttcjpaysdk.base;

import android.graphics.Bitmap;

public final class CJPayCommonParams {
    public static Bitmap titleBitmap;
    /** The host's title and middle title for the cashier's pages (none: the pages' own). */
    public String title;
    public String middleTitle;
}
