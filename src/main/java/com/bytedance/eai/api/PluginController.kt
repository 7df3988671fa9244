/*
 * Controller for a video plugin. It takes VideoPluginData, reports progress and a start and end
 * time, toggles pendants by id and reports their results. It is driven through show, hide and
 * release.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment

import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.edu.campai.model.nano.RespReportPendantData

interface PluginController : PluginCallback<VideoPluginData> {
    val pluginType: Int

    /**
     * Takes the type as a String, while the pluginType property is an Int.
     */
    fun canHandle(pluginType: String): Boolean

    fun setListener(listener: PluginPlayer)

    fun setVisible(visible: Boolean)

    fun getProgress(): Float

    fun getStartTime(): Long

    fun getEndTime(): Long

    fun setPendantState(id: Int, show: Boolean)

    suspend fun reportPendantResult(pluginData: VideoPluginData, resultData: Array<PendantResultData>): RespReportPendantData

    fun collectFragmentItems(pluginPlayer: Fragment): List<Any>

    fun isShown(): Boolean

    fun isActive(): Boolean

    fun show(): Boolean

    fun hide()

    fun release()
}
