// Stand-in for the bdturing SDK's QueryBuilder: create(type, action, activity) starts a verify-page query
// with the configured app, device and region values, the type and the action.
package com.bytedance.bdturing.request.url;

import android.app.Activity;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.event.LoginEvent;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static StringBuilder create(int type, String action, Activity activity) {
        StringBuilder query = new StringBuilder();
        BdTuringConfig c = BdTuring.getInstance().getConfig();
        if (c != null) {
            LoginEvent.appendParam(query, "aid", c.getAppId());
            LoginEvent.appendParam(query, "app_name", c.getAppName());
            LoginEvent.appendParam(query, "app_version", c.getAppVersion());
            LoginEvent.appendParam(query, "language", c.getLanguage());
            LoginEvent.appendParam(query, "channel", c.getChannel());
            LoginEvent.appendParam(query, "did", c.getDeviceId());
            LoginEvent.appendParam(query, "iid", c.getInstallId());
            LoginEvent.appendParam(query, "region", c.getRegionType().name().toLowerCase(java.util.Locale.ROOT));
        }
        LoginEvent.appendParam(query, "type", type);
        LoginEvent.appendParam(query, "action", action);
        if (activity != null) {
            LoginEvent.appendParam(query, "orientation", activity.getResources().getConfiguration().orientation);
        }
        return query;
    }
}
