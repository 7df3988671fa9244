// Stand-in for the in-house payment SDK's base JSON util: puts a value into a JSON object, ignoring a failure.
package com.android.ttcjpaysdk.base.c;

import org.json.JSONException;
import org.json.JSONObject;

public final class c {
    private c() {
    }

    public static void a(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
