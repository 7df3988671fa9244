// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): an interceptor. It gets the chain (a_3), reads the
// request with a() and passes it on with a(request); the last link sends it and converts the body.
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.SsResponse;

public interface a_2 {
    SsResponse<?> intercept(a_3 chain) throws Exception;

    interface a_3 {
        com.bytedance.retrofit2.b.c a();

        SsResponse<?> a(com.bytedance.retrofit2.b.c request) throws Exception;
    }
}
