/*
 * Host callbacks used by PluginHelper, for host info text and plugin install notifications.
 */
package com.bytedance.eai.plugin2

interface IMorpheusHost {
    fun getHostInfo(): String
    fun onPluginInstalled(packageName: String)
}
