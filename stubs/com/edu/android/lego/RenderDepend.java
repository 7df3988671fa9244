// Stand-in for the in-house H5 courseware render engine (Lego): what the engine asks of its host app (ids, versions, user, monitoring).
package com.edu.android.lego;

import org.json.JSONObject;

public abstract class RenderDepend {
    public abstract String getAppId();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract String getInstallId();

    public abstract String getAppVersion();

    public abstract String getUserId();

    public abstract void reportService(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);

    public abstract String getToken();
}
