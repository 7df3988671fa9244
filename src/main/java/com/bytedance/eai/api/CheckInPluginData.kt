/*
 * Carries the id, type, first-selection flag and timeout of a check-in plugin, and logs the id and
 * timeout when built.
 */
package com.bytedance.eai.api

import com.bytedance.eai.arch.log.Logger

data class CheckInPluginData(
    override val pluginId: Long,
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean,
    val timeOut: Long
) :
    PluginData(pluginId, pluginType, isFirstSelectPlugin) {
    init {
        Logger.info("Lesson_Data_Init", "CheckInPluginData -> pluginId:$pluginId   timeOut:$timeOut")

    }

    /**
     * Always returns an empty list, so nothing is fetched ahead of time for check-in plugins.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        return arrayListOf()
    }
}
