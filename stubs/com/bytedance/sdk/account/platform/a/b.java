// Stand-in for the carrier (one-key) login SDK's error answer: platform, error code, error message.
package com.bytedance.sdk.account.platform.a;

public class b {
    /** The carrier platform ("mobile", "unicom", "telecom"), or null when unknown. */
    public String a;
    /** Error code. */
    public String b;
    /** Error message. */
    public String c;

    public b(String platform, String errorCode, String errorMsg) {
        this.a = platform;
        this.b = errorCode;
        this.c = errorMsg;
    }
}
