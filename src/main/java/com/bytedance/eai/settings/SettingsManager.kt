/*
 * Holds the app-wide TipsProvider and a single SettingsChangeListener, and starts settings
 * fetching. setup must run before getProvider, because provider is lateinit. init runs
 * AppSettingFetchingWorker and registers an AppSettingObserver with ActivityLifecycleMonitor.
 * notifyChanged forwards to whichever listener setup stored last.
 */
package com.bytedance.eai.settings

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.ActivityLifecycleMonitor
import com.bytedance.eai.settings.appsettings.AppSettingFetchingWorker
import com.bytedance.eai.settings.appsettings.AppSettingObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object SettingsManager {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
    /**
     * Reading it before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var provider: TipsProvider
    private var listener: SettingsChangeListener? = null

    fun setup(provider: TipsProvider, listener: SettingsChangeListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(provider, listener), this, patchRedirect, false, 15815).isSupported) {
            return
        }
        // A second call replaces both the provider and the listener; only one listener is kept.
        this.provider = provider
        this.listener = listener
    }

    fun init() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15818).isSupported) {
            return
        }
        Logger2.info("TAG_INIT","updateSettings")
        AppSettingFetchingWorker.run()
        ActivityLifecycleMonitor.getInstance().addObserver(
            AppSettingObserver()
        )
    }

    fun getProvider(): TipsProvider {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15817)
        if (result.isSupported) {
            return result.result as TipsProvider
        }
        return provider
    }

    fun notifyChanged() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15816).isSupported) {
            return
        }
        // Does nothing before setup, since listener starts null.
        listener?.onSettingsChanged()
    }
}
