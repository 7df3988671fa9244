/*
 * Keeps the cpa_android_gecko_config setting for IGeckoSettings in the h storage and reads it
 * back. getSettingsString passes the key to mExposedManager and returns the stored text, or "{}"
 * when there is no storage or no entry for the key. updateSettings works on the given e data, or
 * loads it itself when given null, then copies the key's value into mStorage, calls mStorage.a()
 * and saves the data's c field with f. A marker number saved with f under a class-specific key
 * selects how a null update loads its data.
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
 * mStorage may be null; reads then give "{}" and updates write nothing.
 */
class `IGeckoSettings$$Impl`(private var mStorage: h?) : IGeckoSettings {
    private val mStickySettings: MutableMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: MutableMap<String, Any> = ConcurrentHashMap()
    private val mCachedSettings: MutableMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator = object : c() {
        override fun <T : Any?> a(type: Class<T>?): T? = null
    }
    private val mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
    /**
     * May be null, so each report goes through a safe call; errors caught while loading are
     * reported here instead of being thrown.
     */
    private val iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)

    override fun getSettingsString(): String
        {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17797)
            if (result.isSupported) {
                return result.result as String
            }
            mExposedManager.a("cpa_android_gecko_config")
            return if (mStorage != null && mStorage!!.c("cpa_android_gecko_config"))
                mStorage!!.a("cpa_android_gecko_config")
            else
                "{}"
        }

    override fun updateSettings(settingsData: e?) {
        var localData = settingsData

        if (PatchProxy.proxy(arrayOf<Any?>(localData), this, changeQuickRedirect, false, 17796).isSupported) {
            return
        }
        val sharedPrefLocal = f.a(a_2.b())

        // No data given: load it from the settings store, depending on the marker saved for this key
        if (localData == null) {
            if (1902945907 == sharedPrefLocal.c("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings")) {
                // With the marker already saved, c on the key and "" decides whether data is
                // loaded on every null update; otherwise a load needs mExposedManager.b true and e
                // false for the key, after which d is called on the key.
                if (sharedPrefLocal.c("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings", "")) {
                    localData = d.a(a_2.b()).a("")
                } else {
                    try {
                        if (localData == null && mExposedManager.b && !sharedPrefLocal.e("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings")) {
                            localData = d.a(a_2.b()).a("")
                            sharedPrefLocal.d("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings")
                        }
                    } catch (t: Throwable) {
                        // Any throw here is reported and leaves localData null.
                        iEnsure?.ensureNotReachHere(t,"isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // No marker yet: load first, then save it. When b is true the marker is saved only
                // if something was loaded, so a null load keeps the next null update on this
                // branch; when b is false it is saved regardless.
                localData = d.a(a_2.b()).a("")
                try {
                    if (mExposedManager.b) {
                        if (localData != null) {
                            sharedPrefLocal.a("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings", 1902945907)
                        }
                    } else {
                        sharedPrefLocal.a("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings", 1902945907)
                    }
                } catch (t2: Throwable) {
                    // If saving the marker threw, it is saved once more when data was loaded; a
                    // second throw here is not caught.
                    if (localData != null) {
                        sharedPrefLocal.a("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings", 1902945907)
                    }
                    iEnsure?.ensureNotReachHere(t2,"isUseOneSpForAppSettings error")
                }
            }
        }

        // Without storage nothing is written, not even c. A null a skips the copy, but a() and the
        // c save still run; optString stores a nested JSON value as its JSON text.
        if (localData != null && mStorage != null) {
            if (localData.a != null) {
                if (localData.a!!.has("cpa_android_gecko_config")) {
                    mStorage!!.a("cpa_android_gecko_config", localData.a!!.optString("cpa_android_gecko_config"))
                }
            }
            mStorage!!.a()
            sharedPrefLocal.b("cpa_android_gecko_config_com.bytedance.eai.webview.settings.IGeckoSettings", localData.c)
        } else if (localData != null) {
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }
}
