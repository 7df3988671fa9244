// Stand-in for the xs mini-game SDK: the version of the JS SDK the mini-game runtime carries (none here: empty).
package com.tt.xs.miniapp.manager.jssdk;

import android.content.Context;

public class JssdkVersionProvider {
    private static final JssdkVersionProvider INSTANCE = new JssdkVersionProvider();

    public static JssdkVersionProvider getInstance() {
        return INSTANCE;
    }

    /** The version of the bundled JS SDK; no JS SDK is bundled, so empty. */
    public String getVersion(Context context) {
        return "";
    }
}
