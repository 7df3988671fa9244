// Stand-in for the in-house effect SDK (EffectManager): the fetch request its network client is handed (url, method, headers, JSON body, content type).
package com.ss.android.ugc.effectmanager.common;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** The URL. */
    public String a;
    /** The HTTP method. */
    public String b;
    /** Request headers. */
    public Map<String, String> d = new HashMap<>();
    /** The body, sent as JSON when the method is not GET. */
    public Map<String, Object> e;
    /** The body's content type. */
    public String f = "application/json";

    public a_2(String method, String url) {
        this.b = method;
        this.a = url;
    }
}
