/*
 * Supplies common data for crash reports: a parameter map, a device id, a user id, a session id,
 * and installed plugin versions and names. The map starts from NetUtil's common parameters. Any
 * missing app_version, version_code, update_version_code, channel or release_build is filled from
 * package info and BuildConfigManager, which refreshParams reads lazily once. An AppLog session
 * hook, registered at construction, pushes in the session id, and d() reads it back.
 */
package com.bytedance.eai.launcher.task.inittasks

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.crash.f_2
import com.bytedance.eai.arch.appcontext.BuildConfigManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin2.PluginHelper
import com.bytedance.eai.plugin2.ProjectModeManager
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

class NpthCommonParamsProvider(@JvmField val context: Context) : f_2 {
    private val logTag = "NpthCommonParams"
    private val appContext = context

    /**
     * Empty until the first onLogSessionBatchEvent; each later batch event overwrites it.
     */
    @JvmField
    var sessionId: String = ""

    private var appVersion: String = ""
    /**
     * Stays "local" when the configured channel is empty or cannot be read.
     */
    private var channel: String = "local"
    private var releaseBuild = ""
    private var versionCode: Int = 0
    private var updateVersionCode: Int = 0

    /**
     * Set after the first refreshParams attempt even if every read failed, so any failed value
     * keeps its default for the object's lifetime.
     */
    private var paramsLoaded: Boolean = false

    init {
        registerSessionHook()
    }

    override fun a(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        val strParam: MutableMap<String, String> = HashMap()
        NetUtil.putCommonParams(strParam, true)
        // mac_address is dropped after collection, so it never reaches the returned map.
        strParam.remove("mac_address")

        // Entries with an empty key or value are skipped; for example, channel="" is left out here
        // and then refilled from refreshParams below.
        for ((key, value) in strParam) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params[key] = value
            }
        }

        // 加入一些默认的通用信息
        // app_version, version_code, update_version_code, channel, release_build
        if (!params.containsKey("app_version")) {
            // After its first call, paramsLoaded makes refreshParams return at once, so calling it
            // in each branch costs at most one load.
            this@NpthCommonParamsProvider.refreshParams()
            params["app_version"] = appVersion
        }
        if (!params.containsKey("version_code")) {
            this@NpthCommonParamsProvider.refreshParams()
            params["version_code"] = versionCode
        }
        if (!params.containsKey("update_version_code")) {
            this@NpthCommonParamsProvider.refreshParams()
            params["update_version_code"] = updateVersionCode
        }
        if (!params.containsKey("channel")) {
            this@NpthCommonParamsProvider.refreshParams()
            params["channel"] = channel
        }
        if (!params.containsKey("release_build")) {
            this@NpthCommonParamsProvider.refreshParams()
            params["release_build"] = releaseBuild
        }
        return params
    }

    override fun b(): String {
        // Chooses between TeaAgent's server device id and the device_id stored in the
        // device-register preferences, depending on com.bytedance.crash.util.b.b; a null server id
        // becomes an empty string.
        if (com.bytedance.crash.util.b.b(appContext)) {
            return TeaAgent.getServerDeviceId() ?: "";
        } else {
            return getSharedDeviceId()
        }
    }

    /**
     * Any exception while reading or converting the user id is logged, and 0 is returned.
     */
    override fun c(): Long {
        try {
            return AppLog.getUserId().toLong();
        } catch (e: Exception) {
            Logger2.error(logTag, "getUserId", e)
        }
        return 0;
    }

    override fun d(): String {
        return this.sessionId;
    }

    override fun e(): Map<String, Int?> {
        return PluginHelper.getInstalledPluginVersions()
    }

    override fun f(): MutableList<String> {
        return ProjectModeManager.getInstalledPlugins() ?: ArrayList()
    }

    private fun getSharedDeviceId(): String {
        return appContext.getSharedPreferences(com.ss.android.deviceregister.a.b.a(), Context.MODE_PRIVATE)
            .getString("device_id", "") ?: ""
    }


    private fun refreshParams() {
        if (paramsLoaded) return

        // UPDATE_VERSION_CODE
        try {
            val bundle = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent.
                updateVersionCode = bundle.getInt("UPDATE_VERSION_CODE")
            }
        } catch (e: Exception) {
        }

        // VERSION_CODE + APP_VERSION
        try {
            val localPackageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            if (localPackageInfo != null) {
                versionCode = localPackageInfo.versionCode
                appVersion = localPackageInfo.versionName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val configX = BuildConfigManager.inst(context)
            val channelStr = configX.channel
            // A null channel throws at !! and is swallowed below, so it ends the same way as an
            // empty one.
            if (channelStr!!.length > 0) {
                channel = channelStr
            }
        } catch (e: Exception) {

        }

        try {
            val configX = BuildConfigManager.inst(context)
            releaseBuild = configX.releaseBuild
        } catch (e: Exception) {

        }
        paramsLoaded = true;
    }

    /**
     * Only batch events are used; session start and terminate are ignored.
     */
    private fun registerSessionHook() {
        AppLog.addSessionHook(object : AppLog.ILogSessionHook {
            override fun onLogSessionStart(time: Long) {
            }

            override fun onLogSessionBatchEvent(
                    time: Long,
                    s: String,
                    jsonObject: JSONObject
            ) {
                sessionId = s;
            }

            override fun onLogSessionTerminate(
                    time: Long,
                    s: String,
                    jsonObject: JSONObject
            ) {

            }

        })
    }

}
