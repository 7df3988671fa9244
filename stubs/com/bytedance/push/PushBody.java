// Stand-in for the in-house push SDK: one push message.
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public long id;
    public String title;
    public String text;
    public String open_url;
    public String extra;

    public PushBody() {
    }

    /** Reads id, title, text, open_url and extra from a message JSON. */
    public PushBody(JSONObject json) {
        if (json != null) {
            id = json.optLong("id");
            title = json.optString("title", null);
            text = json.optString("text", null);
            open_url = json.optString("open_url", null);
            extra = json.optString("extra", null);
        }
    }
}
