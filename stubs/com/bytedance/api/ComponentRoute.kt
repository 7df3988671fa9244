// Stand-in for the in-house lesson-flow API (com.bytedance.api): a route of plugins, the sure ones and the predicted ones.
package com.bytedance.api

import com.bytedance.eai.api.PluginData

class ComponentRoute(
    val nextComponents: List<PluginData> = emptyList(),
    val predictConpoments: List<PluginData> = emptyList()
) {
    /** The plugins to play. */
    val data: List<PluginData> get() = nextComponents
    val plugins: List<PluginData> get() = nextComponents
}
