// Stand-in for the news-settings SDK: the store of one settings interface (a SharedPreferences file named by @Settings.a).
package com.bytedance.news.common.settings.api;

import android.content.Context;
import android.content.SharedPreferences;

public class h {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor pending;

    public h(Context context, String storageName) {
        this.prefs = context.getSharedPreferences("settings_" + storageName, Context.MODE_PRIVATE);
    }

    /** Whether the key has a value. */
    public synchronized boolean c(String key) {
        return prefs.contains(key);
    }

    public synchronized String a(String key) {
        return prefs.getString(key, null);
    }

    /** Puts a value; it is kept once a() runs. */
    public synchronized void a(String key, String value) {
        if (pending == null) {
            pending = prefs.edit();
        }
        pending.putString(key, value);
    }

    /** Writes the values put since the last call. */
    public synchronized void a() {
        if (pending != null) {
            pending.apply();
            pending = null;
        }
    }
}
