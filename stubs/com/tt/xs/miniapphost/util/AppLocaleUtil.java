// Stand-in for the xs mini-game SDK: the mini apps' language.
package com.tt.xs.miniapphost.util;

import java.util.Locale;

public final class AppLocaleUtil {
    private static volatile Locale locale;

    private AppLocaleUtil() {
    }

    public static void setLocale(Locale l) {
        locale = l;
    }

    public static Locale getLocale() {
        return locale == null ? Locale.getDefault() : locale;
    }
}
