/*
 * Returns the monitor instance and first tries initialisation with the current render dependency.
 * It returns null while that initialisation has still not succeeded.
 */
package com.edu.android.lego.sdkmonitor

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.edu.android.lego.RenderManager

fun getSdkMonitor(): SDKMonitor? {
    if (!MonitorInitializer.isInitialized) {
        MonitorInitializer.initMonitor(RenderManager.renderDepend)
        if (!MonitorInitializer.isInitialized) {
            return null
        }
    }
    return SDKMonitorUtils.getInstance("YOUR_SDK_AID")
}
