package com.renrazo.doraemon.utility

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The web view's user agent (the WebView's own, else the system default), and opening another app.
 */
object AppLauncher {
    @JvmStatic
    fun getUserAgent(context: Context?, webView: WebView?): String {
        webView?.settings?.userAgentString?.takeIf { it.isNotEmpty() }?.let { return it }
        return try {
            if (context != null) WebSettings.getDefaultUserAgent(context) else ""
        } catch (e: Throwable) {
            System.getProperty("http.agent") ?: ""
        }
    }

    /** Opens the app with package [packageName]; false when it is not installed. */
    @JvmStatic
    fun launchApp(context: android.app.Activity?, packageName: String): Boolean {
        val intent = context?.packageManager?.getLaunchIntentForPackage(packageName) ?: return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: android.content.ActivityNotFoundException) {
            false
        }
    }
}
