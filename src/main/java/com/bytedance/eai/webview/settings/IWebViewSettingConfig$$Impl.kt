/*
 * Keeps the cpa_android_webview_config setting for IWebViewSettingConfig in the h storage.
 * getSettingsString hands the key to mExposedManager and returns the stored text, falling back to
 * "{}" when mStorage is null or lacks the key. updateSettings uses the given e data or, when null,
 * loads it along a path chosen by a marker number saved with f under a class-specific key; it then
 * copies the key's value into mStorage, calls mStorage.a() and saves the data's c field. The patch
 * check in updateSettings runs before anything else, so a patched update touches nothing here.
 */
package com.bytedance.eai.webview.settings

import com.bytedance.news.common.settings.a.a_2
import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.concurrent.ConcurrentHashMap

/**
 * A null mStorage makes reads return "{}" and makes updates skip every write.
 */
class `IWebViewSettingConfig$$Impl`(private var mStorage: h?) : IWebViewSettingConfig {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: c = object : c() {
        override fun <T> a(type: Class<T>?): T? {
            return null
        }
    }
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2 = com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
    private val iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)

    override fun getSettingsString(): String
        {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17799)
            if (result.isSupported) {
                return result.result as String
            }
            mExposedManager.a("cpa_android_webview_config")
            return if (mStorage != null && mStorage!!.c("cpa_android_webview_config")) {
                mStorage!!.a("cpa_android_webview_config")
            } else {
                "{}"
            }
        }

    override fun updateSettings(settingsData: e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 17798).isSupported) {
            return
        }

        var localData = settingsData
        val sharedPrefLocal = f.a(a_2.b())
        // No data given: load it from the settings store, depending on the marker saved for this key
        if (null == localData) {
            val m = mExposedManager
            // Marker absent or different: load first, then save it; with m.b true, saving waits
            // for a non-null load, so a null load keeps later null updates on this branch, while
            // with m.b false it is saved regardless.
            if (-1045623517 != sharedPrefLocal.c("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig")) {
                localData = d.a(a_2.b()).a("")
                try {
                    if (m.b) {
                        if (localData != null) {
                            sharedPrefLocal.a("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig", -1045623517)
                        }
                    } else {
                        sharedPrefLocal.a("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig", -1045623517)
                    }
                } catch (t2: Throwable) {
                    // A throw while saving gets one more save attempt if data was loaded; that
                    // attempt sits outside any try.
                    if (localData != null) {
                        sharedPrefLocal.a("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig", -1045623517)
                    }
                    iEnsure?.ensureNotReachHere(t2,"isUseOneSpForAppSettings error")
                }
            } else if (sharedPrefLocal.c("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig", "")) {
                localData = d.a(a_2.b()).a("")
            } else {
                try {
                    // Otherwise a load needs m.b true and e false for the key, and d is then
                    // called on the key; a throw is reported through iEnsure and localData stays
                    // null.
                    if (null == localData && m.b && !sharedPrefLocal.e("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig")) {
                        localData = d.a(a_2.b()).a("")
                        sharedPrefLocal.d("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig")
                    }
                } catch (t: Throwable) {
                    iEnsure?.ensureNotReachHere(t,"isUseOneSpForAppSettings error")
                }
            }
        }

        // Missing storage means no write at all, not even c; data whose a is null or lacks the key
        // still triggers mStorage.a() and the c save.
        if (localData != null && mStorage != null) {
            if (localData!!.a != null && localData!!.a!!.has("cpa_android_webview_config")) {
                // optString stores a nested value as its JSON text.
                mStorage!!.a("cpa_android_webview_config", localData!!.a!!.optString("cpa_android_webview_config"))
            }
            mStorage!!.a()
            sharedPrefLocal.b("cpa_android_webview_config_com.bytedance.eai.webview.settings.IWebViewSettingConfig", localData!!.c)
        } else if (localData != null) {
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }
}
