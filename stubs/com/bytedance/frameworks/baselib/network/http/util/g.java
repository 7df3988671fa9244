// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): splits a URL into its base (scheme://host[:port]) and its
// path, putting the query parameters into the given map.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public class g {
    /** (base, path) of url, or null when url is not an http(s) URL. */
    public static Pair<String, String> a(String url, Map<String, String> queryMap) {
        if (url == null) return null;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return null;
        StringBuilder base = new StringBuilder().append(parsed.scheme()).append("://").append(parsed.host());
        if (parsed.port() != HttpUrl.defaultPort(parsed.scheme())) base.append(':').append(parsed.port());
        if (queryMap != null) {
            for (int i = 0; i < parsed.querySize(); i++) {
                String value = parsed.queryParameterValue(i);
                queryMap.put(parsed.queryParameterName(i), value == null ? "" : value);
            }
        }
        return new Pair<>(base.toString(), parsed.encodedPath());
    }
}
