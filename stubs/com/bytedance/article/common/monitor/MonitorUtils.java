// Stand-in for the in-house performance monitor (article monitor): common log records.
package com.bytedance.article.common.monitor;

import org.json.JSONObject;

public class MonitorUtils {
    public static void monitorCommonLog(String logType, JSONObject data) {
        c.add(logType == null ? "common_log" : logType, data == null ? new JSONObject() : data);
    }
}
