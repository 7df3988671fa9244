/*
 * Implements com.ss.android.a.c.a_2 with a check that returns true for any Context.
 */
package com.bytedance.eai.account.config2;

import android.content.Context;

public class AlwaysAllowPolicy implements com.ss.android.a.c.a_2 {
    @Override
    public boolean a(Context context) {
        return true;
    }
}
