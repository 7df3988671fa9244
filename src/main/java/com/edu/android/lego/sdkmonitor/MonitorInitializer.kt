/*
 * Sets up the SDK monitor once a user id is available. It builds a JSON header from the render
 * dependency's device, app and channel values and registers settings and report endpoints under
 * one SDK id. It then starts the monitor with a callback object. A volatile flag records success
 * so other threads can read it without locking.
 */
package com.edu.android.lego.sdkmonitor

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.edu.android.lego.RenderDepend
import com.edu.android.lego.RenderManager
import org.json.JSONObject

object MonitorInitializer {

    @Volatile
    private var initialized = false

    val isInitialized: Boolean
        get() = initialized

    fun initMonitor(renderConfig: RenderDepend) {
        val userId = renderConfig.getUserId()
        // With an empty user id nothing is set up and initialized stays false, so getSdkMonitor
        // tries again on its next call.
        if (userId.isEmpty()) {
            return
        }
        val context = RenderManager.application.applicationContext
        // getSdkMonitor looks the instance up by this same id, so the two strings must stay equal.
        val sdkId = "YOUR_SDK_AID"
        var header = JSONObject()
        // Each key takes the RenderDepend field of its name; the app version stands for both version keys.
        header.put("device_id", renderConfig.getDeviceId())
        header.put("host_aid", renderConfig.getAppId())
        header.put("sdk_version", "10790")
        header.put("channel", renderConfig.getChannel())
        header.put("app_version", renderConfig.getAppVersion())
        header.put("update_version_code", renderConfig.getAppVersion())

        SDKMonitorUtils.setConfigUrl(sdkId, arrayListOf("https://monitor-a.example/monitor/appmonitor/v2/settings", "https://settings-a.example/monitor/appmonitor/v2/settings"))
        SDKMonitorUtils.setDefaultReportUrl(sdkId, arrayListOf("https://monitor-a.example/monitor/collect/", "https://monitor-b.example/monitor/collect/", "https://monitor-c.example/monitor/collect/", "https://monitor-d.example/monitor/collect/"))
        SDKMonitorUtils.initMonitor(context.applicationContext, sdkId, header, MonitorCallback())
        // This flag is set only if every call above returns without throwing; a throw leaves it
        // false.
        initialized = true
    }

    private class MonitorCallback : SDKMonitor.b {
        override fun a(): String? {
            return null
        }

        override fun b(): MutableMap<String, String>? {
            return mutableMapOf()
        }
    }
}
