// Stand-in for the passport SDK's SMS-code login callback.
package com.bytedance.sdk.account.e.b.a;

public abstract class b implements a<com.bytedance.sdk.account.e.a.e> {
}
