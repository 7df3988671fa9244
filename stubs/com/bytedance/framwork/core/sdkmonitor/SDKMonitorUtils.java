// Stand-in for the in-house SDK monitor (per-SDK monitoring client): one monitor per SDK id, made by initMonitor with the SDK's header.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SDKMonitorUtils {
    private static final ConcurrentHashMap<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, List<String>> CONFIG_URLS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, List<String>> REPORT_URLS = new ConcurrentHashMap<>();

    public static void setConfigUrl(String sdkId, List<String> urls) {
        CONFIG_URLS.put(sdkId, new ArrayList<>(urls));
    }

    public static void setDefaultReportUrl(String sdkId, List<String> urls) {
        REPORT_URLS.put(sdkId, new ArrayList<>(urls));
    }

    public static synchronized void initMonitor(Context context, String sdkId, JSONObject header, SDKMonitor.b provider) {
        if (MONITORS.containsKey(sdkId)) {
            return;
        }
        SDKMonitor monitor = new SDKMonitor(sdkId, header, provider);
        List<String> config = CONFIG_URLS.get(sdkId);
        List<String> report = REPORT_URLS.get(sdkId);
        if (config != null) monitor.configUrls = config;
        if (report != null) monitor.reportUrls = report;
        MONITORS.put(sdkId, monitor);
    }

    /** The monitor of this SDK id, or null before initMonitor. */
    public static SDKMonitor getInstance(String sdkId) {
        return MONITORS.get(sdkId);
    }
}
