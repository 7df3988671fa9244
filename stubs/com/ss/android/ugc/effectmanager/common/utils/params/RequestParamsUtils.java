// Stand-in for the in-house effect SDK (EffectManager core): the common parameters of every effect API request.
package com.ss.android.ugc.effectmanager.common.utils.params;

import com.ss.android.ugc.effectmanager.EffectConfig;

import java.util.Map;

public final class RequestParamsUtils {
    private RequestParamsUtils() {
    }

    public static Map<String, String> buildBaseParams(EffectConfig config) {
        return Converter.toMap(config);
    }
}
