// Stand-in for the in-house performance monitor (article monitor, com.bytedance.article.common.monitor.c): switches and records kept in memory and logcat.
package com.bytedance.article.common.monitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class c {
    private static final String TAG = "Monitor";
    private static final int MAX_RECORDS = 500;
    private static volatile boolean sEnabled = true;
    private static final Set<String> sSampledServices = new CopyOnWriteArraySet<>();
    private static final List<JSONObject> sRecords = new ArrayList<>();

    /** Turns monitor reporting on or off. */
    public static void a(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /** Whether the sampling switch of serviceName is on (switches come from remote settings; none by default). */
    public static boolean a(String serviceName) {
        return serviceName != null && sSampledServices.contains(serviceName);
    }

    /** Turns the sampling switch of serviceName on or off. */
    public static void setServiceSwitch(String serviceName, boolean on) {
        if (serviceName == null) {
            return;
        }
        if (on) {
            sSampledServices.add(serviceName);
        } else {
            sSampledServices.remove(serviceName);
        }
    }

    /** A service log record. */
    public static void a(String serviceName, JSONObject data) {
        JSONObject record = new JSONObject();
        try {
            record.put("service", serviceName);
            record.put("data", data == null ? new JSONObject() : data);
        } catch (Exception ignored) {
        }
        add("service_monitor", record);
    }

    /** A failed network request. */
    public static void a(long duration, long sendTime, String url, String ip, String traceId, int status, int netType, JSONObject extra) {
        add("api_error", apiRecord(duration, sendTime, url, ip, traceId, status, netType, extra));
    }

    /** A sampled network request (done or failed). */
    public static void b(long duration, long sendTime, String url, String ip, String traceId, int status, int netType, JSONObject extra) {
        add("api_all", apiRecord(duration, sendTime, url, ip, traceId, status, netType, extra));
    }

    private static JSONObject apiRecord(long duration, long sendTime, String url, String ip, String traceId, int status, int netType, JSONObject extra) {
        JSONObject record = new JSONObject();
        try {
            record.put("duration", duration);
            record.put("timestamp", sendTime);
            record.put("uri", url);
            record.put("ip", ip);
            record.put("traceCode", traceId);
            record.put("status", status);
            record.put("net_type", netType);
            if (extra != null) {
                record.put("extra", extra);
            }
        } catch (Exception ignored) {
        }
        return record;
    }

    static void add(String type, JSONObject record) {
        if (!sEnabled) {
            return;
        }
        try {
            record.put("log_type", type);
        } catch (Exception ignored) {
        }
        synchronized (sRecords) {
            sRecords.add(record);
            if (sRecords.size() > MAX_RECORDS) {
                sRecords.remove(0);
            }
        }
        Log.d(TAG, record.toString());
    }

    /** A copy of the records kept so far, oldest first. */
    public static List<JSONObject> getRecords() {
        synchronized (sRecords) {
            return Collections.unmodifiableList(new ArrayList<>(sRecords));
        }
    }
}
