// Stand-in for the passport SDK's obfuscated toast helper; same as SdkToast.
package com.bytedance.sdk.account.utils;

import android.content.Context;

public final class f {
    private f() {
    }

    public static void a(Context context, String text) {
        SdkToast.show(context, text);
    }

    public static void a(Context context, int resId) {
        SdkToast.show(context, resId);
    }
}
