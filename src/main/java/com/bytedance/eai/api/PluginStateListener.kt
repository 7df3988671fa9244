/*
 * Receives a call when a plugin is shown and when it is hidden.
 */
package com.bytedance.eai.api

interface PluginStateListener{
    fun onShow()
    fun onHide()
}
