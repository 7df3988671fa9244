// Stand-in for the in-house process util (com.ss.android.common.util.d): the main-process check.
package com.ss.android.common.util;

import android.content.Context;

public class d {
    public static boolean b(Context context) {
        return j.b(context);
    }
}
