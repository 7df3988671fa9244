// Stand-in for the in-house deep-link SDK (ZLink): what the host supplies (ids, logging, events, monitor URLs).
package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

public interface IDeepLinkDepend {
    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra);

    boolean processCustomParameter(JSONObject zlinkData);

    void onEvent(String eventName, JSONObject params);

    void logI(String tag, String msg);

    void logD(String tag, String msg);

    void logE(String tag, String msg, Throwable tr);

    List<String> getSchemeList();

    String getAppId();

    String getDeviceId();

    String getAppVersion();

    long delayMillis();

    String getUpdateVersionCode();

    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();

    boolean dealWithClipboard(boolean isCheckedClipboard, String text);
}
