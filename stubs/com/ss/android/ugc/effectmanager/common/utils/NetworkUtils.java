// Stand-in for the in-house effect SDK (EffectManager core): builds an effect API request URL.
package com.ss.android.ugc.effectmanager.common.utils;

import java.util.Map;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String buildRequestUrl(Map<String, String> params, String url) {
        return UrlUtils.appendParams(params, url);
    }
}
