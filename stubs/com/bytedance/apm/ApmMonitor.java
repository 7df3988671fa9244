// Stand-in for the in-house APM (Slardar) event API: custom events with params, metrics and categories.
package com.bytedance.apm;

import org.json.JSONObject;

public class ApmMonitor {
    public static void reportEvent(String event, JSONObject params, JSONObject metrics, JSONObject categories) {
        b_2.a(event, categories, metrics, params);
    }
}
