/*
 * Check-in plugin controller that receives CheckInPluginData through PluginCallback and can
 * display a message.
 */
package com.bytedance.eai.api

interface CheckInController : PluginCallback<CheckInPluginData> {
    fun setMessage(message: String)
}
