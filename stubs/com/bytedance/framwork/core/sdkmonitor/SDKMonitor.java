// Stand-in for the in-house SDK monitor (per-SDK monitoring client): keeps the events and logs an SDK reports, with its header, in order; no monitoring server is reached.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SDKMonitor {
    /** Gives the monitor the session id and extra common params of its host. */
    public interface b {
        String a();

        java.util.Map<String, String> b();
    }

    final String sdkId;
    final JSONObject header;
    final b paramsProvider;
    List<String> configUrls = new ArrayList<>();
    List<String> reportUrls = new ArrayList<>();
    private final List<JSONObject> sent = Collections.synchronizedList(new ArrayList<JSONObject>());

    SDKMonitor(String sdkId, JSONObject header, b paramsProvider) {
        this.sdkId = sdkId;
        this.header = header;
        this.paramsProvider = paramsProvider;
    }

    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        record("service_monitor", serviceName, category, metric, extra);
    }

    public void monitorCommonLog(String logType, JSONObject params) {
        record("common_log", logType, params, null, null);
    }

    /** What the monitor was given, oldest first. */
    public List<JSONObject> getSentEvents() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    private void record(String kind, String name, JSONObject first, JSONObject second, JSONObject third) {
        try {
            JSONObject event = new JSONObject()
                    .put("kind", kind).put("name", name).put("header", header)
                    .put("category", first).put("metric", second).put("extra", third);
            sent.add(event);
            Log.d("SDKMonitor", sdkId + " " + event);
        } catch (Exception ignored) {
        }
    }
}
