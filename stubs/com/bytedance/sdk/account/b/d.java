// Stand-in for the passport SDK's entry point: a() the account object, b() the mobile account API,
// d() the user-info service. One instance of each per process.
package com.bytedance.sdk.account.b;

import android.content.Context;

import com.bytedance.sdk.account.api.d_2;
import com.bytedance.sdk.account.impl.PassportApi;

public final class d {
    private static volatile d_2 account;

    private d() {
    }

    public static d_2 a(Context context) {
        if (account == null) {
            synchronized (d.class) {
                if (account == null) {
                    account = new d_2(context);
                }
            }
        }
        return account;
    }

    /** Forgets the account object (PassportStore.reset calls this for tests). */
    public static synchronized void reset() {
        account = null;
    }

    public static com.bytedance.sdk.account.api.e b(Context context) {
        return PassportApi.get(context);
    }

    public static com.bytedance.sdk.account.c.c d(Context context) {
        return PassportApi.get(context);
    }
}
