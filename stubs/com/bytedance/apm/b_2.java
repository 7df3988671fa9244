// Stand-in for the in-house APM (Slardar) event monitor (com.bytedance.apm.b_2): custom monitor, status and duration events.
package com.bytedance.apm;

import com.bytedance.article.common.monitor.MonitorUtils;

import org.json.JSONObject;

public class b_2 {
    public static void a(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        JSONObject record = new JSONObject();
        try {
            record.put("service", serviceName);
            record.put("category", category);
            record.put("metric", metric);
            record.put("extra", extra);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("monitor_event", record);
    }

    /** A status event: serviceName with a status code, values and extra. */
    public static void a(String serviceName, int status, JSONObject value, JSONObject extra) {
        JSONObject record = new JSONObject();
        try {
            record.put("service", serviceName);
            record.put("status", status);
            record.put("value", value);
            record.put("extra", extra);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("service_monitor", record);
    }

    /** A duration event: serviceName with its durations and extra. */
    public static void a(String serviceName, JSONObject duration, JSONObject extra) {
        JSONObject record = new JSONObject();
        try {
            record.put("service", serviceName);
            record.put("duration", duration);
            record.put("extra", extra);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("service_monitor", record);
    }
}
