// Stand-in for the in-house effect SDK (EffectManager core): the common request parameters an EffectConfig gives the effect API.
package com.ss.android.ugc.effectmanager.common.utils.params;

import com.ss.android.ugc.effectmanager.EffectConfig;

import java.util.HashMap;
import java.util.Map;

public final class Converter {
    private Converter() {
    }

    public static Map<String, String> toMap(EffectConfig c) {
        Map<String, String> m = new HashMap<>();
        put(m, "access_key", c.accessKey);
        put(m, "app_id", c.appId);
        put(m, "app_version", c.appVersion);
        put(m, "channel", c.channel);
        put(m, "device_id", c.deviceId);
        put(m, "device_platform", c.platform);
        put(m, "sdk_version", c.sdkVersion);
        put(m, "language", c.languageCode);
        return m;
    }

    private static void put(Map<String, String> m, String k, String v) {
        if (v != null) {
            m.put(k, v);
        }
    }
}
