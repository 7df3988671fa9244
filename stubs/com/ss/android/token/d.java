// Stand-in for the passport token SDK (obfuscated com.ss.android.token.d): told that a request's session expired.
package com.ss.android.token;

import android.util.Pair;

import com.bytedance.sdk.account.api.a.a_2;
import com.bytedance.sdk.account.api.a.c;

import java.util.List;

public class d {
    /**
     * Reports the expired session of a request to [url]. There is no token server here: the
     * callback hears a failed logout response, as after a refused token refresh.
     */
    public static void a(String url, List<Pair<String, String>> headers, a_2<c> callback) {
        if (callback != null) {
            callback.a(new c(false, 1, "session expired"));
        }
    }
}
