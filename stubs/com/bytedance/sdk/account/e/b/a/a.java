// Stand-in for the passport SDK's mobile API callback shape: success, error with a code, and "a
// picture captcha is needed" with the picture. b(response) is the untyped success entry.
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.api.a.d;

public interface a<T> {
    void a(d<T> response);

    void a(d<T> response, int errorCode);

    void a(d<T> response, String captcha);

    void b(com.bytedance.sdk.account.api.a.b response);
}
