/*
 * Sets up a BdTuring client and uses it for verification requests. a(context) builds a
 * BdTuringConfig from the app id, name, version code, language, build channel, device and install
 * ids and a chosen region, then stores the client it creates. a(code, callback) feeds the current
 * device id, install id and code into that client and starts verification on the top activity,
 * with CaptchaCallback relaying each outcome to the caller's callback. a(context) must run first,
 * since the verification path dereferences turingClient with !!.
 */
package com.bytedance.eai.account.config2

import android.content.Context
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.b_2
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.ActivityStack
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject
import java.util.Locale

class CaptchaVerifier : com.ss.android.a.a.a_2 {

    override fun a(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, quickRedirect, false, 6671)
        if (result.isSupported) {
            return result.result as Boolean
        }
        initTuring(context)
        return true
    }

    private var turingClient: com.bytedance.bdturing.a_2? = null

    private fun initTuring(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, quickRedirect, false, 6670).isSupported) {
            return
        }
        val projectModeApi: ProjectModeApi? = com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class)
        // Region falls back to REGION_CHINA both when test API debug mode is off and when no
        // ProjectModeApi implementation is returned.
        val regionType = if (projectModeApi != null && projectModeApi.isTestApiDebug()) BdTuringConfig.RegionType.REGION_BOE else BdTuringConfig.RegionType.REGION_CHINA
        val bdturingConfig = BdTuringConfig.a_2()
                .a(AppContext2.getAppId().toString())
                .b(AppContext2.getAppName())
                .c(AppContext2.getVersionCode().toString())
                .d(Locale.getDefault().language)
                .e(AppContext2.getBuildChannel())
                .g(TeaAgent.getServerDeviceId())
                .f(TeaAgent.getInstallId())
                .a(regionType)
                .a(context)
        // Each call replaces any previously created client.
        this.turingClient = com.bytedance.bdturing.a_2.a().a(bdturingConfig)
    }

    /**
     * Drops code and data: a outcomes map to callback.a() and b outcomes to callback.b().
     */
    class CaptchaCallback(private val callback: com.ss.android.a.a.a_2.a_3) : b_2 {

        override fun a(code: Int, data: JSONObject?) {
            if (PatchProxy.proxy(arrayOf<Any?>(code, data), this, quickRedirect, false, 6669).isSupported) {
                return
            }
            callback.a()
        }

        override fun b(code: Int, data: JSONObject?) {
            if (PatchProxy.proxy(arrayOf<Any?>(code, data), this, quickRedirect, false, 6668).isSupported) {
                return
            }
            callback.b()
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

    }

    override fun a(code: Int, callback: com.ss.android.a.a.a_2.a_3) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, callback), this, quickRedirect, false, 6672).isSupported) {
            return
        }
        // Ids are read again on every request rather than reused from initialization.
        val deviceId = TeaAgent.getServerDeviceId()
        val installId = TeaAgent.getInstallId()
        turingClient?.b?.c(deviceId)?.b(installId)?.c(code)
        val activity = ActivityStack.getTopActivity()
        turingClient!!.a(activity, 2, CaptchaCallback(callback))
    }

    /**
     * Unlike the other overrides, this one has no PatchProxy check and always returns false.
     */
    override fun a(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
