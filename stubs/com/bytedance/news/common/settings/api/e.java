// Stand-in for the news-settings SDK: one settings payload (the "settings" object of a fetch, plus the vid info and a token).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class e {
    /** The settings, key to value. */
    public JSONObject a;
    /** The experiment (vid) info that came with them, or null. */
    public JSONObject b;
    /** Token of this payload; the SDK sets a new one for each payload it stores. */
    public String c;

    public e(JSONObject settings, JSONObject vidInfo) {
        this.a = settings;
        this.b = vidInfo;
    }

    public e(JSONObject settings, JSONObject vidInfo, String token) {
        this(settings, vidInfo);
        this.c = token;
    }
}
