// Stand-in for the passport SDK's password-login callback.
package com.bytedance.sdk.account.login.callback.password;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.login.response.LoginResponseData;

public interface LoginCallback {
    void onSuccess(d<LoginResponseData> response);

    void onError(d<LoginResponseData> response, int errorCode);

    /** needShowCaptcha is the captcha picture, Base64 PNG. */
    void onNeedCaptcha(d<LoginResponseData> response, String needShowCaptcha);
}
