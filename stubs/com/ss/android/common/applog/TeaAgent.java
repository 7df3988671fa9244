// Stand-in for the in-house event logger (AppLog/TeaAgent): the public entry the app calls.
package com.ss.android.common.applog;

import android.content.Context;

import org.json.JSONObject;

public class TeaAgent {

    /** Starts the logger: device ids are loaded or made on a worker thread, then listeners are told. */
    public static void init(TeaConfig config) {
        AppLog.init(config);
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getInstallId() {
        return AppLog.getInstallId();
    }

    public static String getClientUDID() {
        return AppLog.getClientUdid();
    }

    public static void setConfigUpdateListener(AppLog.ConfigUpdateListener listener) {
        AppLog.setConfigUpdateListener(listener);
    }

    public static void setSessionHook(AppLog.ILogSessionHook hook) {
        AppLog.addSessionHook(hook);
    }

    public static void setAbSDKVersion(String version) {
        AppLog.setAbSdkVersion(version);
    }

    /** A v1 event: event name, tag, label and two values plus extra JSON. */
    public static void onEvent(Context context, String event, String tag, String label, long value, long extValue, JSONObject extJson) {
        JSONObject params = new JSONObject();
        try {
            params.put("tag", tag);
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", extValue);
            if (extJson != null) {
                params.put("ext_json", extJson);
            }
        } catch (Exception ignored) {
        }
        AppLog.recordEvent("event", event, params);
    }

    /** A misc log line of the given type. */
    public static void recordMiscLog(Context context, String logType, JSONObject log) {
        AppLog.recordEvent("log_data", logType, log);
    }

    public static void onActivityCreate(Context activity) {
        if (AppLog.context() == null && activity != null) {
            AppLog.loadIds(activity.getApplicationContext());
        }
    }

    public static void onResume(Context activity) {
        AppLog.onActivityResumed();
    }

    public static void onPause(Context activity) {
        AppLog.onActivityPaused();
    }
}
