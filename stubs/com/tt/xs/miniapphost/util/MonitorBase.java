// Stand-in for the xs mini-game SDK: screen sizes (the screen's real size and the display's usable size, in pixels).
package com.tt.xs.miniapphost.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class MonitorBase {
    private MonitorBase() {
    }

    private static Display display(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public static int getScreenWidth(Context context) {
        Point p = new Point();
        display(context).getRealSize(p);
        return p.x;
    }

    public static int getScreenHeight(Context context) {
        Point p = new Point();
        display(context).getRealSize(p);
        return p.y;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.heightPixels;
    }
}
