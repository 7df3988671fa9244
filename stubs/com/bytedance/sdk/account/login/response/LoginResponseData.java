// Stand-in for the passport SDK's password-login result: the signed-in user.
package com.bytedance.sdk.account.login.response;

import com.bytedance.sdk.account.model.UserInfoData;

public class LoginResponseData {
    private final UserInfoData userInfo;

    public LoginResponseData(UserInfoData userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoData getUserInfo() {
        return userInfo;
    }
}
