// Stand-in for the passport SDK's result object of a picture-captcha refresh: the new picture in a.
package com.bytedance.sdk.account.e.a;

public class f extends a {
    /** The captcha picture, Base64 PNG. */
    public String a;

    public f(String mobile, String picture) {
        super(mobile);
        this.a = picture;
        this.captcha = picture;
    }

    /** Whether a captcha picture came with the answer. */
    public boolean b() {
        return a != null && !a.isEmpty();
    }
}
