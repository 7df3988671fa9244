// Stand-in for the passport SDK's logout callback: a(response, errorCode) on failure, b(response)
// on success.
package com.bytedance.sdk.account;

public abstract class c_2 {
    public abstract void a(com.bytedance.sdk.account.api.a.b response, int errorCode);

    public abstract void b(com.bytedance.sdk.account.api.a.b response);
}
