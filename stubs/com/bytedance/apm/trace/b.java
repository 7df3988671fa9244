// Stand-in for the in-house APM (Slardar) launch trace (com.bytedance.apm.trace.b): times the launch and named steps, recorded with the monitor.
package com.bytedance.apm.trace;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.article.common.monitor.MonitorUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final String TAG = "ApmTrace";
    private static volatile long sLaunchStart = -1;
    private static final Map<String, Long> sSpans = new ConcurrentHashMap<>();

    /** Starts the launch trace. */
    public static void a() {
        sLaunchStart = SystemClock.uptimeMillis();
    }

    /**
     * Ends the launch trace at endPoint. A trace longer than maxTimeMs is dropped; endType tells how
     * the launch ended (1 = waiting on a dialog, 2 = a page).
     */
    public static void a(int endType, String endPoint, long maxTimeMs) {
        long start = sLaunchStart;
        if (start < 0) {
            return;
        }
        sLaunchStart = -1;
        long duration = SystemClock.uptimeMillis() - start;
        if (duration > maxTimeMs) {
            Log.d(TAG, "launch trace dropped: " + duration + " ms > " + maxTimeMs);
            return;
        }
        JSONObject record = new JSONObject();
        try {
            record.put("end_type", endType);
            record.put("end_point", endPoint);
            record.put("duration", duration);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("start_trace", record);
    }

    /** Starts the span name/tag. */
    public static void a(String name, String tag) {
        sSpans.put(name + "#" + tag, SystemClock.uptimeMillis());
    }

    /** Ends the span name/tag and records its duration. */
    public static void b(String name, String tag) {
        Long start = sSpans.remove(name + "#" + tag);
        if (start == null) {
            return;
        }
        long duration = SystemClock.uptimeMillis() - start;
        JSONObject record = new JSONObject();
        try {
            record.put("name", name);
            record.put("tag", tag);
            record.put("duration", duration);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorCommonLog("trace_span", record);
    }

    /** Whether the launch trace is running. */
    public static boolean isLaunchTracing() {
        return sLaunchStart >= 0;
    }
}
