// Stand-in for the carrier (one-key) login SDK's sign-in callback: a(response) with the signed-in
// user, b(error) on failure; b() releases it so a late answer is dropped.
package com.bytedance.sdk.account.platform;

import android.content.Context;

public abstract class c {
    protected final Context context;
    private volatile boolean released;

    public c(Context context) {
        this.context = context;
    }

    protected abstract void a(com.bytedance.sdk.account.api.d.b response);

    protected abstract void b(com.bytedance.sdk.account.platform.a.b error);

    /** Releases the callback: answers arriving after this are dropped. */
    public void b() {
        released = true;
    }

    void deliverSuccess(com.bytedance.sdk.account.api.d.b response) {
        if (!released) {
            a(response);
        }
    }

    void deliverError(com.bytedance.sdk.account.platform.a.b error) {
        if (!released) {
            b(error);
        }
    }
}
