// Stand-in for the passport SDK's human-verification hook: a(context) prepares it, a(code,
// callback) runs a verification for a risk-control error code, a() tells whether it runs itself.
package com.ss.android.a.a;

import android.content.Context;

public interface a_2 {
    boolean a(Context context);

    void a(int code, a_3 callback);

    boolean a();

    /** a() verified, b() not verified. */
    interface a_3 {
        void a();

        void b();
    }
}
