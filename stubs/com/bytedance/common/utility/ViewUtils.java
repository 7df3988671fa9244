// Stand-in for the common utility library (com.bytedance.common.utility): view helpers.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /** Passed as a width or height, keeps that dimension as it is. */
    public static final int LAYOUT_PARAMS_KEEP_OLD = -3;

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    /** Sets width and height of view's layout params; -3 keeps a dimension. */
    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        boolean changed = false;
        if (width != LAYOUT_PARAMS_KEEP_OLD && params.width != width) {
            params.width = width;
            changed = true;
        }
        if (height != LAYOUT_PARAMS_KEEP_OLD && params.height != height) {
            params.height = height;
            changed = true;
        }
        if (changed) view.setLayoutParams(params);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) return 0;
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
