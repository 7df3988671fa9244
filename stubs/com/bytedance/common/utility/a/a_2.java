// Stand-in for the common utility library (com.bytedance.common.utility): clipboard.
package com.bytedance.common.utility.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class a_2 {
    /** Puts text on the clipboard under label. */
    public static void a(Context context, CharSequence label, CharSequence text) {
        if (context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
