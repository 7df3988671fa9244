// Stand-in for the passport SDK's update-user-info response.
package com.bytedance.sdk.account.c.a.a;

import org.json.JSONObject;

public class c {
    /** true when the update succeeded. */
    public boolean c;
    /** Error code; 0 on success. */
    public int d;
    /** Error message; null on success. */
    public String g;
    /** The user's fields after the update. */
    public JSONObject h;

    public c(boolean success, int errorCode, String errorMsg, JSONObject user) {
        this.c = success;
        this.d = errorCode;
        this.g = errorMsg;
        this.h = user;
    }
}
