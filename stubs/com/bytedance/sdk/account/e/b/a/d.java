// Stand-in for the passport SDK's send-SMS-code callback.
package com.bytedance.sdk.account.e.b.a;

public interface d extends a<com.bytedance.sdk.account.e.a.g> {
}
