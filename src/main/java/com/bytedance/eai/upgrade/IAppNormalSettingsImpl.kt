/*
 * Implements IAppNormalSettings over the storage object given to the constructor. updateSettings
 * takes settings data, either passed in or reloaded, and copies its cpa_normal_config string into
 * that storage. getSettingsString reads the same entry back. When updateSettings is called with
 * null, it decides whether to reload by checking a marker kept in the sp object under a key that
 * joins the settings name and the interface name. Each public method first lets PatchProxy supply
 * the result and returns early when it reports isSupported.
 */
package com.bytedance.eai.upgrade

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
import java.util.concurrent.ConcurrentHashMap

class `IAppNormalSettings$$Impl`(private val mStorage: h?) : IAppNormalSettings {

    private val mStickySettings = ConcurrentHashMap<String, Any>()

    private val mTransientSettings = ConcurrentHashMap<String, Any>()

    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    /**
     * 实例化接口
     */
    private val mInstanceCreator = object : c() {
        override fun <T> a(clazz: Class<T>): T? {
            return null
        }
    }

    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2

    private val iEnsure: IEnsure?

    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
        iEnsure = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)
    }

    override fun updateSettings(settingsData: e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 17286).isSupported) return

        val sp = f.a(a_2.b())
        var settings = settingsData
        if (settings == null) {
            // 传入配置为空时，根据 sp 中记录的标记决定是否重新读取配置
            if (872399407 != sp.c("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings")) {
                settings = d.a(a_2.b()).a("")
                try {
                    // With mExposedManager.b set, sp.a receives the marker only if the reload
                    // produced data; otherwise it receives the marker even when the reload
                    // returned null.
                    if (mExposedManager.b) {
                        if (null != settings) {
                            sp.a("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings", 872399407)
                        }
                    } else {
                        sp.a("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings", 872399407)
                    }
                } catch (throwable: Throwable) {
                    if (null != settings) {
                        sp.a("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings", 872399407)
                    }
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (sp.c("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings", "")) {
                settings = d.a(a_2.b()).a("")
            } else {
                try {
                    // The last case reloads only when mExposedManager.b is set and sp.e reports
                    // false for the key, and then calls sp.d on it; errors are reported to
                    // iEnsure, not rethrown.
                    if (null == settings && mExposedManager.b
                            && !sp.e("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings")) {
                        settings = d.a(a_2.b()).a("")
                        sp.d("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings")
                    }
                } catch (throwable: Throwable) {
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        // Only the cpa_normal_config entry of the raw JSON is copied, as a string. When the JSON
        // lacks it, nothing is passed to mStorage.a for that key, yet mStorage.a() and sp.b with
        // settings.c still run.
        if (null != settings && null != mStorage) {
            val rawSettings = settings.a
            if (rawSettings != null && rawSettings.has("cpa_normal_config")) {
                mStorage.a("cpa_normal_config", rawSettings.optString("cpa_normal_config"))
            }
            mStorage.a()
            sp.b("cpa_normal_config_com.bytedance.eai.upgrade.IAppNormalSettings", settings.c)
        } else if (null != settings) {
            val storage = mStorage
        }
    }

    override fun getSettingsString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17287)
        if (result.isSupported) return result.result as String

        // mExposedManager.a receives the key on every call, before the lookup.
        mExposedManager.a("cpa_normal_config")
        if (null != mStorage && mStorage.c("cpa_normal_config")) {
            // Without storage, or when mStorage.c reports no entry, the fallback is "{}", an empty
            // JSON object, so callers that parse it get no fields.
            return mStorage.a("cpa_normal_config")
        } else {
            return "{}"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val GSON = Gson()
    }
}
