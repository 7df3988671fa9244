/*
 * Plugin data for a plugin type with no specific handling here: it logs its id when built, asks
 * for nothing to be preloaded, and compares, hashes and prints by its three constructor values, so
 * two instances with the same id, type and first-select flag count as equal.
 */
package com.bytedance.eai.course.plugin

import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.arch.log.Logger2

class UnknownPluginData constructor(
    override val pluginId: Long,
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean
) : PluginData(pluginId, pluginType, isFirstSelectPlugin) {
    init {
        Logger2.info("Lesson_Data_Init", "UnknowPluginData -> pluginId:" + pluginId)
    }

    /**
     * Builds a new empty list on each call, so callers that preload from this get no resources.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        return ArrayList<PreLoadRes>()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UnknownPluginData) return false

        if (pluginId != other.pluginId) return false
        if (pluginType != other.pluginType) return false
        if (isFirstSelectPlugin != other.isFirstSelectPlugin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pluginId.hashCode()
        result = 31 * result + pluginType.hashCode()
        result = 31 * result + (if (isFirstSelectPlugin) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UnknowPluginData(pluginId=$pluginId, pluginType=$pluginType, isFirstSelectPlugin=$isFirstSelectPlugin)"
    }

}
