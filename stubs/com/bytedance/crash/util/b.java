// Stand-in for the in-house crash SDK (Npth) process util (com.bytedance.crash.util.b).
package com.bytedance.crash.util;

import android.content.Context;

public class b {
    /** True in the app's main process (the process named after the package). */
    public static boolean b(Context context) {
        return com.ss.android.common.util.j.b(context);
    }
}
