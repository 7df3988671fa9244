// Stand-in for the in-house effect SDK (EffectManager) JSON helper: a JSON object's top-level entries as a map.
package com.ss.android.ugc.effectmanager.common.utils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonConverterUtils {
    public static Map<String, Object> toParamMap(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
