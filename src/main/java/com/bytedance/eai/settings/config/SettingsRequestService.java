/*
 * Fetches settings over the network and turns the JSON reply into a c object. a() checks
 * connectivity, builds a relative settings path carrying context info, and passes it to
 * loadSettingsResponse, which prefixes the settings host, performs the request and returns null on
 * any failure. A reply that parses and passes a_2.a fills the settings, vid_info and ctx_infos
 * fields, sets the a flag and notifies SettingsManager; exits and errors before that fill return
 * the initial, unfilled object.
 */
package com.bytedance.eai.settings.config;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.j;
import com.bytedance.common.utility.l;
import com.bytedance.eai.arch.appcontext.AppContext2;
import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.eai.settings.SettingsManager;
import com.bytedance.news.common.settings.api.b_2;
import com.bytedance.news.common.settings.api.c;
import com.bytedance.news.common.settings.api.e;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsRequestService implements b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.bytedance.news.common.settings.api.b_2
    public c a() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15825);
        if (proxy.isSupported) {
            return (c) proxy.result;
        }
        c response = new c();
        // result aliases response until the fill below, so a catch that fires earlier still
        // returns the unfilled object.
        c result = response;
        try {
            if (!NetworkUtils.isNetworkAvailable(AppContext2.INSTANCE.getApplication())) {
                return response;
            }
            String path = "/service/settings/v3/?app=1&ctx_infos=" + com.bytedance.news.common.settings.api.a.a_2.a(AppContext2.INSTANCE.getApplication()).a();
            // Only a path starting with http but not https is rewritten; the path above begins
            // with "/service", so e.g. "/service/settings/v3/?app=1&ctx_infos=x" passes through
            // unchanged.
            String securePath = !l.a(path) && !path.startsWith("https") && path.startsWith("http") ? path.replaceFirst("http", "https") : path;
            String settingsResponse = loadSettingsResponse(securePath);
            if (!l.a(settingsResponse)) {
                JSONObject json = new JSONObject(settingsResponse);
                if (!com.ss.android.common.a_2.a(json)) {
                    return response;
                }
                JSONObject data = json.optJSONObject("data");
                // optJSONObject yields null when the reply has no data object, so this line
                // throws; the Throwable catch logs it and returns the unfilled object, because
                // result is replaced only on the next line.
                e settings = new e(data.optJSONObject("settings"), null);
                result = new c();
                result.b = settings;
                result.c = data.optJSONObject("vid_info");
                result.d = data.optString("ctx_infos");
                result.a = true;
                SettingsManager.INSTANCE.notifyChanged();
                return result;
            }
        } catch (JSONException e) {
            Logger2.INSTANCE.error("SettingsRequestServiceImpl", "Cannot approach here" + e.toString());
        } catch (Throwable th) {
            Logger2.INSTANCE.error("SettingsRequestServiceImpl", "Cannot approach here" + th.toString());
        }
        return result;
    }

    private String loadSettingsResponse(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 15824);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Logger2.INSTANCE.debug("SettingsRequestServiceImpl", "baseUrl:" + path);
        String response = null;
        byte[] buffer = new byte[1];
        try {
            // The path already starts with '/', so it joins straight after the settings host
            // (a setting: ApiHosts.settingsBaseUrl).
            path = com.bytedance.eai.xspace.network.ApiHosts.getSettingsBaseUrl() + path;
            Logger2.INSTANCE.debug("SettingsRequestServiceImpl", "url:" + path);
            return j.a().a(path, buffer, false, "application/json", true);
        } catch (Throwable th) {
            // Any throwable while building the URL or making the request is swallowed and null
            // returned.
            return response;
        }
    }
}
