// Stand-in for the in-house event logger (AppLog/TeaAgent): the common request parameters (ids, app and device info).
package com.ss.android.common.applog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ss.android.common.AppContext;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NetUtil {

    /** Puts the common parameters into params; values that are not known yet are left out. */
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        if (params == null) {
            return;
        }
        params.putAll(commonParams());
    }

    /** url with the common parameters appended as query parameters (existing ones are kept). */
    public static String addCommonParams(String url, boolean isApi) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        appendCommonParams(sb, isApi);
        return sb.toString();
    }

    public static void appendCommonParams(StringBuilder sb, boolean isApi) {
        if (sb == null) {
            return;
        }
        Uri existing = Uri.parse(sb.toString());
        boolean hasQuery = sb.indexOf("?") >= 0;
        for (Map.Entry<String, String> entry : commonParams().entrySet()) {
            if (hasQuery && existing.getQueryParameter(entry.getKey()) != null) {
                continue;
            }
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
    }

    static Map<String, String> commonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        TeaConfig config = AppLog.config();
        AppContext app = config == null ? null : config.appContext;
        Context context = AppLog.context();
        put(params, "iid", AppLog.getInstallId());
        put(params, "device_id", AppLog.getServerDeviceId());
        if (app != null) {
            put(params, "ac", networkAccess(context));
            put(params, "channel", app.getChannel());
            put(params, "aid", String.valueOf(app.getAid()));
            put(params, "app_name", app.getAppName());
            put(params, "version_code", String.valueOf(app.getVersionCode()));
            put(params, "version_name", app.getVersion());
            put(params, "update_version_code", String.valueOf(app.getUpdateVersionCode()));
            put(params, "manifest_version_code", String.valueOf(app.getManifestVersionCode()));
        }
        put(params, "device_platform", "android");
        put(params, "device_type", Build.MODEL);
        put(params, "device_brand", Build.BRAND);
        put(params, "language", Locale.getDefault().getLanguage());
        put(params, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        put(params, "os_version", Build.VERSION.RELEASE);
        put(params, "openudid", openUdid());
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            put(params, "resolution", dm.heightPixels + "*" + dm.widthPixels);
            put(params, "dpi", String.valueOf(dm.densityDpi));
        }
        put(params, "ssmix", "a");
        put(params, "_rticket", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    private static String openUdid() {
        Map<String, String> ids = new LinkedHashMap<>();
        AppLog.getSSIDs(ids);
        return ids.get("openudid");
    }

    private static String networkAccess(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return null;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Throwable t) {
            return null;
        }
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }
}
