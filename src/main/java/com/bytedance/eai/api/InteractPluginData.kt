/*
 * Holds the data for an interactive plugin, pairing its interactive info with a slide and a page
 * index, and logs the id and page once it is built.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.InteractiveInfo
import com.bytedance.edu.campai.model.nano.SlideBase
import com.bytedance.eai.arch.log.Logger2
import java.util.Collections

data class InteractPluginData(override val pluginId: Long,
                              override val pluginType: Int,
                              override val isFirstSelectPlugin: Boolean,
                              val interactiveInfo: InteractiveInfo,
                              val slideBase: SlideBase,
                              val pageIndex: Int) : PluginData(pluginId, pluginType, isFirstSelectPlugin){
    init {
        Logger2.info("Lesson_Data_Init","InteractPluginData -> pluginId:$pluginId  pageIndex:$pageIndex")
    }

    /**
     * Returns an empty immutable list, so interactive plugins add nothing to preloading and
     * callers must not add items to it.
     */
    override fun getPreloadItems(): List<PreLoadRes>{
        return Collections.emptyList()
    }
}
