// Stand-in for the passport SDK's account event listener (registered with api.d_2.a(listener)).
package com.bytedance.sdk.account.api;

public interface AccountEventListener {
    void onReceiveAccountEvent(a_2 event);
}
