// Stand-in for the in-house common-API helper (com.ss.android.common.a_2): a(json) tells whether a server answer reports success.
package com.ss.android.common;

import org.json.JSONObject;

public final class a_2 {
    private a_2() {
    }

    /** True when the answer's "message" is "success". */
    public static boolean a(JSONObject json) {
        return json != null && "success".equals(json.optString("message"));
    }
}
