// Stand-in for the in-house event reporter (com.ss.android.common.b.a): the same v3 event call under its other name.
package com.ss.android.common.b;

import org.json.JSONObject;

public class a {
    public static void a(String event, JSONObject params) {
        a_2.a(event, params);
    }
}
