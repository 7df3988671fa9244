// Stand-in for the passport SDK's logout response.
package com.bytedance.sdk.account.api.a;

public class c extends b {
    public c(boolean success, int errorCode, String errorMsg) {
        super(success, errorCode, errorMsg);
    }
}
