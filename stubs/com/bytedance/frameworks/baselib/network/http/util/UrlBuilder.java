// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): appends query parameters to a URL.
package com.bytedance.frameworks.baselib.network.http.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UrlBuilder {
    private final String url;
    private final List<String[]> params = new ArrayList<>();

    public UrlBuilder(String url) {
        this.url = url == null ? "" : url;
    }

    public UrlBuilder() {
        this("");
    }

    public void addParam(String name, String value) {
        if (name == null || value == null) return;
        params.add(new String[]{name, value});
    }

    public void addParam(String name, int value) {
        addParam(name, String.valueOf(value));
    }

    public void addParam(String name, long value) {
        addParam(name, String.valueOf(value));
    }

    public void addParam(String name, double value) {
        addParam(name, String.valueOf(value));
    }

    public String build() {
        if (params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        int hash = url.indexOf('#');
        String fragment = "";
        if (hash >= 0) {
            fragment = sb.substring(hash);
            sb.setLength(hash);
        }
        boolean hasQuery = sb.indexOf("?") >= 0;
        for (String[] p : params) {
            char last = sb.length() == 0 ? 0 : sb.charAt(sb.length() - 1);
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else if (last != '?' && last != '&') {
                sb.append('&');
            }
            sb.append(encode(p[0])).append('=').append(encode(p[1]));
        }
        return sb.append(fragment).toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return build();
    }
}
