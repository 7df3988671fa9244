// Stand-in for the in-house effect SDK (EffectManager core): appends query parameters to a URL.
package com.ss.android.ugc.effectmanager.common.utils;

import android.net.Uri;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String appendParams(Map<String, String> params, String url) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                b.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build().toString();
    }
}
