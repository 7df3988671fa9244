// Stand-in for the in-house lesson-flow API (com.bytedance.api): a flow's progress callbacks.
package com.bytedance.api.manager

import com.bytedance.eai.api.PluginData

interface ProgressListener {
    fun onIndexChanged(index: Int, total: Int)
    fun onPluginLoaded(pluginData: PluginData?)
    fun onFinish()
    fun onPluginSwitched(index: Int, pluginData: PluginData)
}
