// Stand-in for the in-house lesson-flow API (com.bytedance.api): where a flow reports plugins entered and finished.
package com.bytedance.api.manager

import com.bytedance.eai.api.PluginData

interface ReportManager {
    /** A plugin was entered (null when the route has none left). */
    fun onPluginDataChanged(pluginData: PluginData?)

    /** A plugin was finished; the report runs without waiting. */
    fun onPluginDataUpdated(needFetchRoute: Boolean, pluginData: PluginData)

    /** A plugin ending a unit was finished: waits for the server's next route; false on failure. */
    suspend fun updateLessonComponent(needFetchRoute: Boolean, pluginData: PluginData): Boolean

    /** An event passed through the flow (study time with its source). */
    suspend fun finishStudy(finishType: String)
}
