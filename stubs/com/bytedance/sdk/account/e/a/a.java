// Stand-in for the passport SDK's base result object of a mobile API call: the phone number, the
// error message (h) and, when the server asks for one, the picture captcha.
package com.bytedance.sdk.account.e.a;

public class a {
    /** The phone number the call was made for. */
    public String mobile;
    /** Error message; null on success. */
    public String h;
    /** Picture captcha (Base64 PNG) when the call needs one, else null. */
    public String captcha;

    public a(String mobile) {
        this.mobile = mobile;
    }
}
