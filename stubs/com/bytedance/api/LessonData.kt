// Stand-in for the in-house lesson-flow API (com.bytedance.api): the plugins a flow plays and the ones it preloads.
package com.bytedance.api

import com.bytedance.eai.api.PluginData

class LessonData(route: ComponentRoute) {
    val plugins: MutableList<PluginData> = mutableListOf()
    val preloadPlugins: MutableList<PluginData> = mutableListOf()

    init {
        setRoute(route)
    }

    /**
     * A route from the server: its plugins follow the ones already in the list, its predicted
     * plugins replace the earlier predictions.
     */
    fun setRoute(route: ComponentRoute) {
        plugins.addAll(route.nextComponents)
        preloadPlugins.clear()
        preloadPlugins.addAll(route.predictConpoments)
    }
}
