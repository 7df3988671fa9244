// Stand-in for the news-settings SDK: the last settings payload per name space, kept on disk.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.e;

import org.json.JSONException;
import org.json.JSONObject;

public final class d {
    private static d instance;
    private final Context owner;
    private final SharedPreferences prefs;

    private d(Context context) {
        owner = context;
        prefs = context.getSharedPreferences("settings_cache", Context.MODE_PRIVATE);
    }

    public static synchronized d a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.owner != app) {
            instance = new d(app);
        }
        return instance;
    }

    /** The last payload stored for the name space ("" for the app's settings), or null. */
    public synchronized e a(String nameSpace) {
        String raw = prefs.getString("data_" + nameSpace, null);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject stored = new JSONObject(raw);
            return new e(stored.optJSONObject("settings"), stored.optJSONObject("vid_info"), stored.optString("token", null));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Token of the last payload stored for the name space, "" when there is none. */
    public synchronized String b(String nameSpace) {
        String raw = prefs.getString("data_" + nameSpace, null);
        if (raw == null) {
            return "";
        }
        try {
            return new JSONObject(raw).optString("token", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** Stores a payload for the name space (its token included). */
    public synchronized void a(String nameSpace, e data) {
        try {
            JSONObject stored = new JSONObject();
            stored.put("settings", data.a == null ? new JSONObject() : data.a);
            if (data.b != null) {
                stored.put("vid_info", data.b);
            }
            stored.put("token", data.c == null ? "" : data.c);
            prefs.edit().putString("data_" + nameSpace, stored.toString()).apply();
        } catch (JSONException ignored) {
        }
    }
}
