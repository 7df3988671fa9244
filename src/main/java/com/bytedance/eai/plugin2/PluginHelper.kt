/*
 * Connects the app to the plugin framework. init stores the host, passes morpheusCallback and
 * PluginInstallCallback to c.a, and then reports the package list from com.bytedance.mira.pm.c.b
 * to PluginInfoReporter. Until init runs, morpheusHost is null, so b() returns an empty string and
 * install results reach no host. The two query methods pair each listed package with its c.c
 * value, returned either as JSON or as a map.
 */
package com.bytedance.eai.plugin2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.j
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.morpheus.a_2
import com.bytedance.morpheus.c
import com.bytedance.morpheus.mira.MiraMorpheusHelper
import com.ss.android.common.applog.TeaAgent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PluginHelper {
    private val morpheusCallback: a_2 = object : a_2 {
        override fun a(): Application {
            return ApplicationHolder.instance.application
        }

        override fun a(
                aid: Int,
                url: String,
                content: ByteArray,
                contentType: String
        ): String? {
            // Returns null without posting while no server device id is available; otherwise it
            // returns the result of j.a().a.
            val did: String? = TeaAgent.getServerDeviceId()
            return if (!TextUtils.isEmpty(did)) {
                j.a().a(url, content, true, contentType, true)
            } else {
                null
            }
        }

        override fun b(): String {
            val host = morpheusHost
            return if (host != null) {
                host.getHostInfo()
            } else ""
        }
    }
    private var morpheusHost: IMorpheusHost? = null

    fun init(context: Context, iMorpheusHost: IMorpheusHost) {
        morpheusHost = iMorpheusHost
        c.a(morpheusCallback)
        c.a(PluginInstallCallback)
        initPlugins(context)
    }

    fun startMorpheus() {
        MiraMorpheusHelper.a()
    }

    /**
     * Only result code 5 is forwarded to the host. Other codes are just logged, and nothing
     * happens when no host was set.
     */
    fun onPluginInstallResult(pluginPkg: String, resultCode: Int) {
        Logger2.debug("MiraPluginHelper", "MiraPluginHelper.onPluginInstallResult:$pluginPkg, status = $resultCode")
        when (resultCode) {
            5 -> {
                val host = morpheusHost
                if (host != null) {
                    host.onPluginInstalled(pluginPkg)
                }
            }
        }
    }

    /**
     * Builds a JSON array of objects with packagename and versioncode keys. A package whose entry
     * throws JSONException is skipped, and a null or empty list yields "[]".
     */
    fun getInstalledPluginsJson(): String {
        val packages: List<String>? = com.bytedance.mira.pm.c.b()
        var plugins: JSONArray? = null
        if (packages != null && packages.size > 0) {
            for (packageName in packages) {
                try {
                    val packageJson = JSONObject()
                    packageJson.put("packagename", packageName)
                    packageJson.put("versioncode", com.bytedance.mira.pm.c.c(packageName))
                    if (plugins == null) {
                        plugins = JSONArray()
                    }
                    plugins.put(packageJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return (plugins ?: JSONArray()).toString()
    }

    /**
     * Holds the same data as getInstalledPluginsJson, as a map from package name to version code,
     * and is empty when no packages come back.
     */
    fun getInstalledPluginVersions(): Map<String, Int> {
        val map = hashMapOf<String, Int>()
        val packages: List<String>? = com.bytedance.mira.pm.c.b()
        if (!packages.isNullOrEmpty()) {
            for (packageName in packages) {
                map[packageName] = com.bytedance.mira.pm.c.c(packageName)
            }
        }
        return map
    }

    private fun initPlugins(context: Context) {
        PluginInfoReporter.reportPluginInfo(context, com.bytedance.mira.pm.c.b())
    }
}
