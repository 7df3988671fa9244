/*
 * Builds one JSON object with the plugin count, the list of package and version pairs, and the
 * process name, then logs it and passes it to the event sender.
 */
package com.bytedance.eai.plugin2

import android.content.Context
import com.bytedance.eai.arch.log.Logger2
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends one "plugin_info" event naming each installed plugin and its version.
 */
object PluginInfoReporter {
    fun reportPluginInfo(context: Context, packages: List<String>?) {
        val plugins = JSONArray()
        // A null list gives plugin_count 0 and an empty array.
        packages?.forEach { packageName ->
            plugins.put(JSONObject().apply {
                put("packagename", packageName)
                put("versioncode", com.bytedance.mira.pm.c.c(packageName))
            })
        }
        val params = JSONObject().apply {
            put("plugin_count", plugins.length())
            // The array is stored as its JSON string, not as a nested array.
            put("plugins", plugins.toString())
            // A missing process name is sent as an empty string.
            put("process", context.applicationInfo?.processName ?: "")
        }
        Logger2.debug("PluginInfoReporter", params.toString())
        com.ss.android.common.b.a_2.a("plugin_info", params)
    }
}
