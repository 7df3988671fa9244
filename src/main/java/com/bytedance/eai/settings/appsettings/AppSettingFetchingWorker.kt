/*
 * Singleton Runnable that, when first accessed, registers AppSettingCallback with f.a and then, on
 * each run, logs and calls f.a with whether this is the first run.
 */
package com.bytedance.eai.settings.appsettings

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.news.common.settings.f
import com.bytedance.news.common.settings.g
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppSettingFetchingWorker : Runnable {
    var redirector: ChangeQuickRedirect? = null
    private val listener: g = AppSettingCallback

    init {
        f.a(listener, false)
    }

    private var firstFetch = true

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, redirector, false, 15828).isSupported) return
        Logger2.info("AppSettingFetchingWorker", "AppSettingFetchingWorker start fetching")
        f.a(firstFetch)
        // Cleared after the call, so only the first run passes true.
        firstFetch = false
    }
}
