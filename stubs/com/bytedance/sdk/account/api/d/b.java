// Stand-in for the passport SDK's one-key (carrier) login response: the signed-in user in r.
package com.bytedance.sdk.account.api.d;

import com.bytedance.sdk.account.model.UserInfoData;

public class b extends com.bytedance.sdk.account.api.a.b {
    /** The signed-in user; null when the login failed. */
    public UserInfoData r;

    public b(UserInfoData user) {
        super(user != null, user != null ? 0 : -1, null);
        this.r = user;
    }
}
