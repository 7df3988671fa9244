// Stand-in for the in-house payment SDK (CJPay) theme: the host's theme; the host sets none here (null: the pages' own colours).
package com.android.ttcjpaysdk.base.theme;

public final class CJPayThemeManager {
    public static final CJPayThemeManager instance = new CJPayThemeManager();
    private Theme theme;

    public static class Theme {
        public ColorInfo colorInfo = new ColorInfo();
    }

    public static class ColorInfo {
        public String color = "";
    }

    public static CJPayThemeManager getInstance() {
        return instance;
    }

    public Theme currentTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
