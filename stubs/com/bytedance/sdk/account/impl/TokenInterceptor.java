// Stand-in for the passport token SDK's request interceptor: while a user is signed in, each
// request carries the passport session token in the X-Tt-Token header, so the backend knows who
// asks (PassportStore.userIdForSessionKey maps it back to the user).
package com.bytedance.sdk.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.c.a_2;

import java.util.ArrayList;
import java.util.List;

public class TokenInterceptor implements a_2 {
    public static final String HEADER = "X-Tt-Token";

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public SsResponse<?> intercept(a_3 chain) throws Exception {
        com.bytedance.retrofit2.b.c request = chain.a();
        String token = PassportStore.get(context).getSessionKey();
        if (TextUtils.isEmpty(token) || request.a(HEADER) != null) {
            return chain.a(request);
        }
        List<com.bytedance.retrofit2.b.b> headers = new ArrayList<>(request.d);
        headers.add(new com.bytedance.retrofit2.b.b(HEADER, token));
        return chain.a(request.a(request.c, headers));
    }
}
