// Stand-in for the common utility library (com.bytedance.common.utility): preference edits.
package com.bytedance.common.utility.d;

import android.content.SharedPreferences;

public class a_2 {
    /** Saves editor's changes in the background. */
    public static void a(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
