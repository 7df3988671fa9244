// Stand-in for the passport SDK's readable login service: the mobile account API plus password
// login.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.login.callback.password.LoginCallback;

public interface LoginService extends e {
    /** Signs in with account ("+86" and the number) and password. */
    void login(String account, String password, String captcha, LoginCallback callback);
}
