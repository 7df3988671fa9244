/*
 * Preloads every resource declared by one or more components, passing each PluginData's preload
 * items to the inherited preload, which skips resources already in flight.
 */
package com.bytedance.eai.lesson.flow.control.impl.preload

import com.bytedance.eai.api.PluginData

/**
 * 组件批量预加载器
 * 
 * 使用示例：
 * ```
 * val preloader = BatchPreloader()
 * preloader.preloadComponents(listOf(pluginData1, pluginData2, pluginData3))
 * ```
 */
class BatchPreloader : ResourcePreloader() {


    /**
     * A null list does nothing.
     */
    fun preloadComponents(components: List<PluginData>?) {
        components?.forEach { component ->
            preloadComponent(component)
        }
    }

    /**
     * 预加载组件
     * 
     * @param component 组件
     */
    fun preloadComponent(component: PluginData?) {
        // Null components are skipped silently.
        if (component == null) return
        component.getPreloadItems().forEach { res ->
            preload(res)
        }

    }
}
