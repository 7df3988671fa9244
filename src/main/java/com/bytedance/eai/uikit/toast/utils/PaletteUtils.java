/*
 * Builds opaque ARGB color ints from six-digit hex strings; PatchProxy may return its own result
 * in place of the method body.
 */
package com.bytedance.eai.uikit.toast.utils;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaletteUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.SOURCE)
    public static @interface PaletteColors {

    }

    public static int parseHexColor(String colorString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colorString}, null, changeQuickRedirect, true, 17073);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Prefixing "#FF" sets full alpha, so "3F51B5" parses as "#FF3F51B5"; input that already
        // starts with '#' or has eight digits makes Color.parseColor throw
        // IllegalArgumentException.
        return Color.parseColor("#FF".concat(colorString));
    }
}
