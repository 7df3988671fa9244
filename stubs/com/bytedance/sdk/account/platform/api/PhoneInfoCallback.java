// Stand-in for the carrier (one-key) login SDK's phone-info callback.
package com.bytedance.sdk.account.platform.api;

public interface PhoneInfoCallback {
    /** netType is "mobile", "unicom" or "telecom"; maskedPhone looks like 138****0000. */
    void onSuccess(String netType, String maskedPhone);

    void onError(String errorCode, String errorMsg);
}
