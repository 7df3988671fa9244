// Stand-in for the bdturing (human verification) SDK's core under the obfuscated name the app calls
// (readable BdTuring): a() the instance, a(config) init, a(activity, type, callback) showVerifyDialog,
// b the configuration (inherited).
package com.bytedance.bdturing;

import android.app.Activity;

public class a_2 extends BdTuring {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(BdTuringConfig config) {
        init(config);
        return this;
    }

    public void a(Activity activity, int type, b_2 callback) {
        showVerifyDialog(activity, type, callback);
    }
}
