// Stand-in for the passport SDK's result object of the SMS-code login: the signed-in user in r.
package com.bytedance.sdk.account.e.a;

import com.bytedance.sdk.account.model.UserInfoData;

public class e extends a {
    /** The signed-in user; null when the login failed. */
    public UserInfoData r;

    public e(String mobile) {
        super(mobile);
    }
}
