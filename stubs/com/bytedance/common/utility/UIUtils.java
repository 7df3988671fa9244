// Stand-in for the common utility library (com.bytedance.common.utility): view helpers.
package com.bytedance.common.utility;

import android.view.View;

public class UIUtils {
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }
}
