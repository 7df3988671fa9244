// Stand-in for the in-house ies prefetch SDK: its JSON helper (string map <-> JSON object), as HttpRequester calls it.
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

object JsonUtil {
    fun mapToJson(map: Map<String, String>?): JSONObject = JSONObject().apply { map?.forEach { (k, v) -> put(k, v) } }

    fun jsonToMap(json: JSONObject): Map<String, String> =
        LinkedHashMap<String, String>().apply { json.keys().forEach { put(it, json.optString(it)) } }
}
