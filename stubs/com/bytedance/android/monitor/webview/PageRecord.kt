// Stand-in for the in-house hybrid (WebView) monitor SDK: what the monitor records of one WebView (loads, errors,
// timings, custom flags), logged and kept for queries.
package com.bytedance.android.monitor.webview

import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import java.util.WeakHashMap

class PageRecord {
    var url: String? = null
    var startedAt = 0L
    var loadMillis = -1L
    var progress = 0
    var errors = 0
    var loads = 0
    val flags = HashMap<String, Any?>()

    companion object {
        private const val TAG = "HybridMonitor"
        private val records = WeakHashMap<WebView, PageRecord>()

        @JvmStatic
        @Synchronized
        fun of(view: WebView): PageRecord = records.getOrPut(view) { PageRecord() }

        @JvmStatic
        @Synchronized
        fun drop(view: WebView) {
            records.remove(view)
        }

        fun started(view: WebView?, url: String?) {
            view ?: return
            of(view).apply {
                this.url = url
                startedAt = SystemClock.elapsedRealtime()
                loads++
            }
        }

        fun finished(view: WebView?, url: String?) {
            view ?: return
            of(view).apply {
                if (startedAt > 0) loadMillis = SystemClock.elapsedRealtime() - startedAt
                Log.d(TAG, "page $url loaded in ${loadMillis}ms")
            }
        }

        fun error(view: WebView?, what: String) {
            view ?: return
            of(view).errors++
            Log.w(TAG, "page error $what")
        }
    }
}
