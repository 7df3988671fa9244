/*
 * Base for plugin data: it holds an id, a type and a first-selected flag, and each subtype
 * supplies its own preload list.
 */
package com.bytedance.eai.api

abstract class PluginData(open val pluginId: Long,
                          open val pluginType: Int,
                          open val isFirstSelectPlugin: Boolean) {

    abstract fun getPreloadItems(): List<PreLoadRes>
}
