// Stand-in for the in-house hybrid (WebView) monitor SDK: its entry; init keeps the application.
package com.bytedance.android.monitor

import android.app.Application

class HybridMonitor private constructor() {
    @Volatile
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun isInitialized() = application != null

    companion object {
        private val INSTANCE = HybridMonitor()

        @JvmStatic
        fun getInstance(): HybridMonitor = INSTANCE
    }
}
