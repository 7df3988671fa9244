// Stand-in for the in-house JSON util (com.ss.android.common.util.json.JsonUtils).
package com.ss.android.common.util.json;

import org.json.JSONObject;

public class JsonUtils {
    /** The string at key in the JSON object text; "" when the text is not an object or has no such key. */
    public static String optString(String json, String key) {
        if (json == null || json.isEmpty() || key == null) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
