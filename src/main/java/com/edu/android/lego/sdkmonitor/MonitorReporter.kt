/*
 * Builds monitoring events for page rendering and Lego loading and sends each one to the SDK
 * monitor and to the render dependency's reportService. Outcome and context go into categories,
 * the duration into metrics, and free text into the extra log. Optional fields are added only when
 * their value is set. Any Exception from building or sending is swallowed, so a failed report does
 * not reach the caller.
 */
package com.edu.android.lego.sdkmonitor

import com.edu.android.lego.LegoLoadStage
import com.edu.android.lego.RenderManager
import com.edu.android.lego.RenderType
import org.json.JSONObject

object MonitorReporter {

    fun reportEvent(serviceName: String, category: JSONObject, metrics: JSONObject?, extraLog: JSONObject?) {
        // A null monitor skips only the SDK send; the dependency still receives the event.
        getSdkMonitor()?.monitorEvent(serviceName, category, metrics, extraLog)
        RenderManager.renderDepend.reportService(serviceName, category, metrics, extraLog)
    }

    fun reportRenderResult(type: RenderType, showResult: Int, showDuration: Long, isFirstEnter: Boolean, msg: String, exceptionPhase: String, useOfflineFile: Int, hitGecko: Int, hitLego: Int) {
        try {
            val jsonCategories = JSONObject()
            jsonCategories.put("courseware_show_result", showResult)
            jsonCategories.put("render_type", type.value)
            jsonCategories.put("enter_type", if (isFirstEnter) "first" else "other")
            jsonCategories.put("app_type", RenderManager.renderDepend.getChannel())

            // useOfflineFile is dropped for any negative value, but hitGecko and hitLego are
            // dropped only at exactly -1, so hitGecko = -2 is still reported.
            if (useOfflineFile >= 0) {
                jsonCategories.put("use_offline_file", useOfflineFile)
            }

            if (hitGecko != -1) {
                jsonCategories.put("hitGecko", hitGecko)
            }

            if (hitLego != -1) {
                jsonCategories.put("hitLego", hitLego)
            }

            var jsonMetrics: JSONObject? = null
            // A negative duration leaves metrics null, so showDuration = -1 sends no metrics
            // object at all.
            if (showDuration >= 0) {
                jsonMetrics = JSONObject()
                jsonMetrics.put("courseware_show_duration", showDuration)
            }

            val jsonExtraLog = JSONObject()
            jsonExtraLog.put("msg", msg)
            jsonExtraLog.put("exception_phase", exceptionPhase)

            reportEvent("cr_sdk_page_service", jsonCategories, jsonMetrics, jsonExtraLog)
        } catch (e: Exception) {
        }
    }

    fun reportLoadResult(stage: LegoLoadStage, loadResult: Int, loadDuration: Long, msg: String) {
        try {
            val jsonCategories = JSONObject()
            jsonCategories.put("lego_load_result", loadResult)
            jsonCategories.put("load_stage", stage.value)
            jsonCategories.put("app_type", RenderManager.renderDepend.getChannel())

            var jsonMetrics: JSONObject? = null
            // A negative loadDuration likewise sends null metrics.
            if (loadDuration >= 0) {
                jsonMetrics = JSONObject()
                jsonMetrics.put("lego_load_duration", loadDuration)
            }

            val jsonExtraLog = JSONObject()
            jsonExtraLog.put("msg", msg)

            reportEvent("cr_sdk_lego_service", jsonCategories, jsonMetrics, jsonExtraLog)
        } catch (e: Exception) {
        }
    }
}
