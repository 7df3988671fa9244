package com.bytedance.eai.webview.apm

import android.net.Uri

import com.bytedance.apm.ApmMonitor
import com.bytedance.eai.arch.log.Logger2

import org.json.JSONObject

object WebViewApmTrackUtils {

    fun reportPageLoadResult(url: String, isSuccess: Boolean) {
        try {
            val uri = Uri.parse(url)
            val statusUrl = "${uri.scheme}://${uri.host}${uri.path}"
            val params = JSONObject().put("is_success", isSuccess).put("url", statusUrl)
            val categories = JSONObject().put("query", uri.query)
            ApmMonitor.reportEvent("cpa_webview_page_load_result", params, null, categories)
        } catch (t : Throwable) {
            Logger2.debug("WebViewApmTrackUtils", "INVALID URL : $url")
        }
    }

    fun reportFalconHitResult(url: String, successCount : Int, failedCount : Int) {
        try {
            val uri = Uri.parse(url)
            val categoryUrl = "${uri.scheme}://${uri.host}${uri.path}"
            val params = JSONObject().put("url", categoryUrl)
            // The counts go into metrics as numbers, while the url stays in params.
            val metrics = JSONObject().put("success_count", successCount).put("failed_count", failedCount)
            val categories = JSONObject().put("query", uri.query)
            ApmMonitor.reportEvent("cpa_webview_falcon_hit_result", params, metrics, categories)
        } catch (t : Throwable) {
            Logger2.debug("WebViewApmTrackUtils", "INVALID URL : $url")
        }
    }

    fun reportFirstLoadTime(url: String, sumTime : Long) {
        try {
            val uri = Uri.parse(url)
            val categoryUrl = "${uri.scheme}://${uri.host}${uri.path}"
            val params = JSONObject().put("url", categoryUrl)
            // sumTime is passed on unchanged, so its unit is whatever the caller measured.
            val metrics = JSONObject().put("sum_time", sumTime)
            val categories = JSONObject().put("query", uri.query)
            ApmMonitor.reportEvent("cpa_webview_first_load_time", params, metrics, categories)
        } catch (t : Throwable) {
            Logger2.debug("WebViewApmTrackUtils", "INVALID URL : $url")
        }
    }
}
