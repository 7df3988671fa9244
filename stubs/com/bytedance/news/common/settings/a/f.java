// Stand-in for the news-settings SDK: per-implementation bookkeeping (markers and the token of the payload each one stored).
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class f {
    private static f instance;
    private final Context owner;
    private final SharedPreferences prefs;

    private f(Context context) {
        owner = context;
        prefs = context.getSharedPreferences("settings_local", Context.MODE_PRIVATE);
    }

    public static synchronized f a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.owner != app) {
            instance = new f(app);
        }
        return instance;
    }

    /** The marker an implementation wrote under key, 0 when none. */
    public int c(String key) {
        return prefs.getInt("marker_" + key, 0);
    }

    public void a(String key, int marker) {
        prefs.edit().putInt("marker_" + key, marker).apply();
    }

    /** Records the token of the payload the implementation under key has stored. */
    public void b(String key, String token) {
        prefs.edit().putString("token_" + key, token == null ? "" : token).apply();
    }

    /**
     * True when the name space holds a payload newer than the one the implementation under key
     * stored (their tokens differ), so it should take the cached one.
     */
    public boolean c(String key, String nameSpace) {
        String cached = d.a(owner).b(nameSpace);
        return !cached.isEmpty() && !cached.equals(prefs.getString("token_" + key, ""));
    }

    /** Whether the one-time pull for key was done. */
    public boolean e(String key) {
        return prefs.getBoolean("pulled_" + key, false);
    }

    public void d(String key) {
        prefs.edit().putBoolean("pulled_" + key, true).apply();
    }
}
