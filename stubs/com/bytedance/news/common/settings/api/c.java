// Stand-in for the news-settings SDK: the answer of a settings request (a = success, b = settings, c = vid info, d = ctx_infos).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class c {
    public boolean a;
    public e b;
    public JSONObject c;
    public String d;
}
