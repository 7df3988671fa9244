// Stand-in for the passport token SDK's interceptor (obfuscated com.ss.android.a.d.a_2): the token interceptor for the running application.
package com.ss.android.a.d;

import com.bytedance.sdk.account.impl.TokenInterceptor;

public class a_2 extends TokenInterceptor {
    public a_2() {
        super(android.app.ActivityThread.currentApplication());
    }
}
