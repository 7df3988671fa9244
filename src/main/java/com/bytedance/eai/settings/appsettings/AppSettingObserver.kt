/*
 * java.util.Observer that expects a Boolean argument: true calls onEnabled, and false runs
 * AppSettingFetchingWorker directly on the notifying thread.
 */
package com.bytedance.eai.settings.appsettings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Observable
import java.util.Observer

class AppSettingObserver : Observer {
    companion object {
        var redirector: ChangeQuickRedirect? = null
    }
    override fun update(o: Observable, arg: Any) {
        if (PatchProxy.proxy(arrayOf(o, arg), this, redirector, false, 15827)
            .isSupported
        ) {
            return
        }
        // A non-Boolean arg fails the cast, and that or any error thrown by the worker is caught
        // and ignored here.
        try {
            if (arg as Boolean) {
                onEnabled()
            } else {
                runFetchWorker()
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun runFetchWorker() {
        if (PatchProxy.proxy(arrayOf(), this, redirector, false, 15826)
            .isSupported
        ) return
        AppSettingFetchingWorker.run()
    }

    private fun onEnabled() {
    }
}
