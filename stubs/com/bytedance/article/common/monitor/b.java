// Stand-in for the in-house performance monitor (article monitor, com.bytedance.article.common.monitor.b): the header the monitor reports with.
package com.bytedance.article.common.monitor;

import android.content.Context;

import org.json.JSONObject;

public class b {
    private static volatile a_2 sVersionProvider;
    private static volatile int sAppId;
    private static volatile String sChannel = "";
    private static volatile String sReleaseBuild = "";
    private static volatile JSONObject sHeader = new JSONObject();
    private static volatile Context sContext;

    public static void a(a_2 versionProvider) {
        sVersionProvider = versionProvider;
    }

    public static void a(int appId) {
        sAppId = appId;
    }

    public static void a(String channel) {
        sChannel = channel == null ? "" : channel;
    }

    public static void b(String releaseBuild) {
        sReleaseBuild = releaseBuild == null ? "" : releaseBuild;
    }

    /** Takes the header object (the caller may fill it further) and starts reporting. */
    public static void a(JSONObject header, Context context) {
        sHeader = header == null ? new JSONObject() : header;
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** The header as reported now: the caller's fields plus aid, channel, release build and versions. */
    public static JSONObject a() {
        JSONObject out;
        try {
            out = new JSONObject(sHeader.toString());
            out.put("aid", sAppId);
            out.put("channel", sChannel);
            out.put("release_build", sReleaseBuild);
            a_2 v = sVersionProvider;
            if (v != null) {
                out.put("app_version", v.a());
                out.put("version_code", v.b());
                out.put("update_version_code", v.c());
                out.put("manifest_version_code", v.d());
            }
        } catch (Exception e) {
            out = new JSONObject();
        }
        return out;
    }

    static Context context() {
        return sContext;
    }
}
