/*
 * Holds a song plugin's video address and vid, and logs both whenever an instance is created.
 */
package com.bytedance.eai.api

import com.bytedance.eai.arch.log.Logger2

data class SongPluginData(
    override val pluginId: Long,
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean,
    val videoUrl: String,
    val videoVid: String
): PluginData(pluginId, pluginType, isFirstSelectPlugin) {

    init {
        Logger2.info("Lesson_Data_Init",
            "SongPluginData -> "+ "pluginId:" + pluginId + " " + " videoUrl:" + videoUrl + "  videoVid:" + videoVid)
    }

    /**
     * Returns a new empty list on every call, so a song plugin asks for no preloading.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        return mutableListOf<PreLoadRes>()
    }
}
