// Stand-in for the news-settings SDK: keeps the ctx_infos string the server returned, sent back with the next request.
package com.bytedance.news.common.settings.api.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    private static a_2 instance;
    private final Context owner;
    private final SharedPreferences prefs;

    private a_2(Context context) {
        owner = context;
        prefs = context.getSharedPreferences("settings_ctx_infos", Context.MODE_PRIVATE);
    }

    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.owner != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** The last ctx_infos, "" before the first answer. */
    public String a() {
        return prefs.getString("ctx_infos", "");
    }

    public void a(String ctxInfos) {
        prefs.edit().putString("ctx_infos", ctxInfos == null ? "" : ctxInfos).apply();
    }
}
