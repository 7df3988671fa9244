/*
 * Passes each install result's package (b) and code (d) to PluginHelper.onPluginInstallResult.
 */
package com.bytedance.eai.plugin2

import com.bytedance.morpheus.core.a_2
import com.bytedance.morpheus.core.b

object PluginInstallCallback : b {
    override fun a(installedInfo: a_2) {
        val pluginPkg = installedInfo.b
        PluginHelper.onPluginInstallResult(pluginPkg, installedInfo.d)
    }
}
