// Stand-in for the passport SDK's mobile API response: the base response plus the call's result
// object in j (read as `data` by the readable SdkResponse name).
package com.bytedance.sdk.account.api.a;

public class d<T> extends b {
    /** The result object of the call (send-code, login or captcha result). */
    public T j;

    public d(boolean success, int errorCode, String errorMsg, T result) {
        super(success, errorCode, errorMsg);
        this.j = result;
    }

    public T getData() {
        return j;
    }
}
