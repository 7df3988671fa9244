// Stand-in for the passport SDK's app configuration interface (given to AccountSdk.init): the
// passport host, the context, flags, the event monitor, the captcha verifier, the network policy
// and the network client. The in-process stand-in reads b(), e(), f() and g().
package com.ss.android;

import android.content.Context;

public interface d {
    /** Passport host. */
    String a();

    Context b();

    boolean c();

    boolean d();

    /** Event monitor: passport events and the signed-in user id / session. */
    com.bytedance.sdk.account.utils.c e();

    /** Verifier passport asks when its risk control wants a human check. */
    com.ss.android.a.a.a_2 f();

    /** Whether passport may go to the network now. */
    com.ss.android.a.c.a_2 g();

    boolean h();

    /** Network client passport sends its requests through. */
    com.bytedance.sdk.account.d_2 i();
}
