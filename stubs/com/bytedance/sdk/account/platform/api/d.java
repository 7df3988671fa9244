// Stand-in for the carrier (one-key) login SDK's service: the device's carrier and masked number,
// and the one-key sign-in with that number.
package com.bytedance.sdk.account.platform.api;

public interface d {
    /** Signs in with the number the carrier reports for this device; the answer goes to callback. */
    void b(com.bytedance.sdk.account.platform.c callback);

    /** Drops a sign-in that is still running. */
    void a();

    /** Asks the carrier for this device's net type and masked number. */
    void getPhoneInfo(android.content.Context context, PhoneInfoCallback callback);
}
