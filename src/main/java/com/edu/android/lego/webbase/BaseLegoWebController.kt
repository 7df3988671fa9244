/*
 * Holds the HybridWebView a controller works on, and runs resetPage, which subclasses override, on
 * every attach and detach. sendEvent logs an event and then passes its name, JSON payload and a
 * given view on.
 */
package com.edu.android.lego.webbase

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.edu.android.lego.log.LegoLogger
import com.edu.android.lego.log.logMessage
import org.json.JSONObject

abstract class BaseLegoWebController {

    private val timestamps by lazy { HashMap<String, Long>() }
    var webView: HybridWebView? = null
        private set

    open fun attachWebView(webView: HybridWebView) {
        this.webView = webView
        resetPage()
    }

    /**
     * Resets before clearing the field, so a resetPage override can still reach the old view;
     * attach does the reverse and sets the view first.
     */
    open fun detachWebView(webView: HybridWebView) {
        resetPage()
        this.webView = null
    }

    open fun resetPage(type: Int = 0) {
    }

    fun sendEvent(eventName: String, dataJSONObject: JSONObject, webView: WebView) {
        LegoLogger.logMessage("BaseLegoWebController sendEvent $eventName data $dataJSONObject")
        JsbridgeEventHelper.b_3.a(
            eventName,
            dataJSONObject,
            webView
        )
    }


    companion object
}
