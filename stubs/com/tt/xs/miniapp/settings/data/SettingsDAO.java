// Stand-in for the xs mini-game SDK: stored settings data (the apps' exposed vid lists as JSON in the SDK's preferences).
package com.tt.xs.miniapp.settings.data;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsDAO {
    private static final String FILE = "appbrand_settings";

    private SettingsDAO() {
    }

    /** Null when none is stored. */
    public static JSONObject getVidInfo(Context context) {
        String s = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("vid_info", null);
        if (s == null) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setVidInfo(Context context, JSONObject vidInfo) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString("vid_info", vidInfo == null ? null : vidInfo.toString()).apply();
    }
}
