// Stand-in for the passport SDK's response callback (obfuscated com.bytedance.sdk.account.api.a.a_2): hears one response.
package com.bytedance.sdk.account.api.a;

public abstract class a_2<T> {
    public abstract void a(T response);
}
