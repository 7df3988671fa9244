// Stand-in for the passport SDK's account event, sent to the listeners registered on the account
// (api.d_2). Type 2 means the session has expired.
package com.bytedance.sdk.account.api;

public class a_2 {
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_SESSION_EXPIRED = 2;

    /** Event type. */
    public int a;

    public a_2(int type) {
        this.a = type;
    }
}
