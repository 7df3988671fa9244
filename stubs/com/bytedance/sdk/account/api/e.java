// Stand-in for the passport SDK's mobile account API: send an SMS code, sign in with it, refresh a
// picture captcha, log out. Answers arrive on the main thread.
package com.bytedance.sdk.account.api;

import java.util.Map;

public interface e {
    /** Sends an SMS code of the given type to mobile; captcha answers a picture captcha asked for earlier. */
    void a(String mobile, String captcha, int type, com.bytedance.sdk.account.e.b.a.d callback);

    /** Signs in with the SMS code sent to mobile; a new number is registered. */
    void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.b callback);

    /** Asks for a new picture captcha. */
    void a(int type, com.bytedance.sdk.account.e.b.a.c callback);

    /** Logs the current user out on the passport side. */
    void a(String logoutScene, Map<String, String> extra, com.bytedance.sdk.account.c_2 callback);
}
