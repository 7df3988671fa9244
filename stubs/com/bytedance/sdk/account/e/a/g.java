// Stand-in for the passport SDK's result object of sending an SMS code.
package com.bytedance.sdk.account.e.a;

public class g extends a {
    /** Seconds before another code may be sent to this number. */
    public int retryTime;

    public g(String mobile) {
        super(mobile);
    }
}
