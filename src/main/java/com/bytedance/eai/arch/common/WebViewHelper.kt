/*
 * Android helpers for launching another app by package name, resolving a WebView user-agent
 * string, and setting a hidden-API warning flag through reflection. The user agent is cached in
 * object state shared across calls. Its sources are tried in order: the live view, then the cache,
 * then a lookup through the context, then a one-time throwaway WebView.
 */
package com.bytedance.eai.arch.common

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.bytedance.common.utility.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

object WebViewHelper {
    private var userAgentProbed = false
    private var cachedUserAgent: String = ""
    @JvmStatic
    fun launchApp(hostActivity: Activity?, packageName: String) {
        if (PatchProxy.proxy(arrayOf(hostActivity, packageName), null, changeQuickRedirect, true, 7136).isSupported) {
            return
        }
        try {
            // An uninstalled package or null activity leaves the intent null, and any exception
            // from the launch is swallowed, so failure is silent.
            val intent = hostActivity?.packageManager?.getLaunchIntentForPackage(packageName)
            hostActivity?.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    fun getUserAgent(context: Context?, view: WebView?): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, view), this, changeQuickRedirect, false, 7130)
        if (result.isSupported) {
            return result.result as String
        }
        view?.let {
            val ua = it.settings.userAgentString

            // Only a value passing the l.a check refreshes the cache and is returned; otherwise
            // the cached value is tried.
            if (!l.a(ua)) {
                cachedUserAgent = ua
                return ua
            }
        }

        if (!l.a(cachedUserAgent)) {
            return cachedUserAgent
        }

        // The cache is overwritten with this lookup even when the result fails the check.
        cachedUserAgent = com.bytedance.common.b.a_2.a(context)
        if (!l.a(cachedUserAgent)) {
            return cachedUserAgent
        }

        // The flag is set before the attempt, so a probe that throws is never retried.
        if (!userAgentProbed && view == null && context is Activity) {
            userAgentProbed = true
            try {
                // NOTE: probed only once
                val testView = WebView(context)
                cachedUserAgent = testView.settings.userAgentString

                // The temporary view is destroyed right after its settings are read.
                testView.destroy()

            } catch (t: Throwable) {
            }

        }
        return cachedUserAgent
    }


    @JvmStatic
    fun bypassHiddenApiWarning() {
        if (PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 7134).isSupported) {
            return
        }
        try {
            val cls = Class.forName("android.content.pm.PackageParser\$Package")
            val constructor = cls.getDeclaredConstructor(String::class.java)
            // Only makes the constructor accessible; nothing is constructed.
            constructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread: Any? = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            // Sets the flag on the current ActivityThread; an exception in either block is only
            // printed, and the method carries on.
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
