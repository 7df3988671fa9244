// Stand-in for the carrier (one-key) login SDK's error answer that carries an error type in l
// ("get_phone" when the phone number could not be had, "login" when passport refused).
package com.bytedance.sdk.account.platform.a;

public class f extends b {
    /** Error type. */
    public String l;

    public f(String platform, String errorType, String errorCode, String errorMsg) {
        super(platform, errorCode, errorMsg);
        this.l = errorType;
    }
}
