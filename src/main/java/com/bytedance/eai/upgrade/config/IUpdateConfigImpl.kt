/*
 * Builds the UpdateConfig for the update SDK. Each unpatched getUpdateConfig call adjusts the b
 * value of a strategy object kept across calls. It then passes that object to the builder with the
 * file-provider authority, the exit callback, the device id and the ABI fragment from getHostAbi.
 */
package com.bytedance.eai.upgrade.config

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.ApkUtil
import com.bytedance.services.app.common.context.api.AppCommonContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.common.applog.TeaAgent
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.UpdateConfig
import com.ss.android.update.ad

class IUpdateConfigImpl : IUpdateConfig {

    /**
     * Created on the first unpatched getUpdateConfig call and then reused, so each call's change
     * to its b value builds on the previous one.
     */
    private var updateStrategyInfo: ad? = null


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getUpdateConfig(): UpdateConfig {
        // When the Robust patch reports that it supports this call, the patch's result is returned
        // and none of the body runs, including the change to b.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17300)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as UpdateConfig
        } else {
            // For a package named x.y the authority is x.y.fileprovider.
            val authority = ApplicationHolder.instance.application.packageName + ".fileprovider"

            if (updateStrategyInfo == null) {
                updateStrategyInfo = ad()
            }

            updateStrategyInfo!!.run {
                // From a fresh object, 0 becomes 86400000, then 172800000, then 345600000 on later
                // calls; any value at or above 518400000 is set to exactly 518400000.
                if (b <= 0) {
                    //默认一天
                    b = 86400000L
                } else if (b >= 518400000L) {
                    //最长六天
                    b = 518400000L
                } else {
                    //失效间隔时长按指数变大
                    b *= 2
                }
            }
            UpdateConfig.Builder()
                .a(com.bytedance.news.common.service.manager.a.a_2.a(AppCommonContext::class))
                .a(UpdateExitCallback()).a(R.mipmap.g)
                .a(authority)
                .a(updateStrategyInfo)
                .b(TeaAgent.getServerDeviceId())
                .c(getHostAbi())
                .build()
        }
    }

    private fun getHostAbi(): String {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17301)
        return if (patch.isSupported) {
            patch.result as String
        } else {
            // A null or blank ABI falls back to arm64-v8a, and armeabi-v7a yields
            // &host_abi=armeabi-v7a.
            val hostAbi = ApkUtil.getHostAbi(ApplicationHolder.instance.application)
            "&host_abi=" + (if (hostAbi.isNullOrBlank()) "arm64-v8a" else hostAbi)
        }
    }
}
