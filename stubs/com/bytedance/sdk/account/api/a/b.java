// Stand-in for the passport SDK's base API response: success flag, error code and error message.
package com.bytedance.sdk.account.api.a;

public class b {
    /** true when the call succeeded. */
    public boolean c;
    /** Error code; 0 on success. */
    public int d;
    /** Error name, for logs. */
    public String e;
    /** Error message shown to the user; null on success. */
    public String f;

    public b() {
    }

    public b(boolean success, int errorCode, String errorMsg) {
        this.c = success;
        this.d = errorCode;
        this.f = errorMsg;
    }

    public boolean isSuccess() {
        return c;
    }

    public int getErrorCode() {
        return d;
    }

    public String getErrorMsg() {
        return f;
    }
}
