// Stand-in for the common utility library (com.bytedance.common.utility): view helpers (UIUtils).
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class m {
    /** dp in pixels. */
    public static float a(Context context, float dp) {
        if (context == null) return dp;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void a(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static void a(TextView view, CharSequence text) {
        if (view == null) return;
        if (text == null) text = "";
        if (!text.toString().contentEquals(view.getText())) view.setText(text);
    }
}
