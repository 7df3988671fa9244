// Stand-in for the in-house performance monitor's log entry (com.bytedance.framwork.core.monitor.a_2): a typed log record kept by the monitor.
package com.bytedance.framwork.core.monitor;

import com.bytedance.article.common.monitor.MonitorUtils;

import org.json.JSONObject;

public class a_2 {
    public static void a(String logType, JSONObject data) {
        MonitorUtils.monitorCommonLog(logType, data);
    }
}
