/*
 * Keeps the cpa_normal_config value in the storage given to the constructor and returns it as
 * text. updateSettings uses the settings it is given, or, when given null, checks values kept in
 * sp under the class-qualified key to decide whether to fetch them through d.a(a_2.b()). It then
 * copies the field into storage and passes config.c to sp.b. Each public method first calls
 * PatchProxy and returns early when the proxy reports isSupported.
 */
package com.renrazo.settings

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
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * If storage is null, getSettingsString returns {} and updateSettings never writes storage or
 * calls sp.b. The sp.a and sp.d calls in the null-settings branch still run.
 */
class `IAppNormalSettings$$Impl`(mStorage: h?) : IAppNormalSettings {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator = object : c {
        override fun <T> a(cls: Class<T>?): T {
            return null as T
        }
    }
    /**
     * 配置数据落地工具类
     */
    private var mStorage: h? = mStorage
    private var mExposedManager: com.bytedance.news.common.settings.api.b.a_2 =
        com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
    private var iEnsure: IEnsure? = com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)

    /**
     * Every unpatched read passes the key to mExposedManager.a before it looks at storage. The
     * stored text is returned only when storage exists and storage.c is true for the key;
     * otherwise the result is {}, an empty JSON object.
     */
    override fun getSettingsString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect, false, 22715)
        if (result.isSupported) {
            return result.result as String
        }

        mExposedManager.a("cpa_normal_config")
        val storage = mStorage
        return if (storage != null && storage.c("cpa_normal_config")) {
            storage.a("cpa_normal_config")
        } else "{}"

    }

    /**
     * Example: settings whose JSON a is {"cpa_normal_config":{"x":1}} skip the fetch logic.
     * storage.a is called with the key and the text {"x":1}, because optString renders a nested
     * object as JSON. Then storage.a() runs and config.c goes to sp.b.
     */
    override fun updateSettings(settings: e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings),
                this, changeQuickRedirect, false, 22714).isSupported
        ) {
            return
        }

        val sp = f.a(a_2.b())

        var config = settings
        if (settings == null) {
            // The one-argument sp.c result is compared with the fixed int that this branch passes
            // to sp.a.
            if (872399407 != sp.c("cpa_normal_config_com.renrazo.settings.IAppNormalSettings")) {
                // sp不是最新的，重新获取数据
                config = d.a(a_2.b()).a("")
                try {
                    // When mExposedManager.b is true, sp.a gets the int only if the fetch returned
                    // a config; when it is false, sp.a is called even for a null result.
                    if (mExposedManager.b) {
                        config?.let {
                            sp.a("cpa_normal_config_com.renrazo.settings.IAppNormalSettings", 872399407)
                        }
                    } else {
                        sp.a("cpa_normal_config_com.renrazo.settings.IAppNormalSettings", 872399407)
                    }
                } catch (e: Throwable) {
                    // After a throw, sp.a still gets the int if a config was fetched, and the
                    // error is reported rather than propagated.
                    config?.let {
                        sp.a("cpa_normal_config_com.renrazo.settings.IAppNormalSettings", 872399407)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // sp是最新的
                val getData = sp.c("cpa_normal_config_com.renrazo.settings.IAppNormalSettings", "")
                // This two-argument sp.c overload returns a Boolean, and true always triggers a
                // fresh fetch.
                if (getData) {
                    config = d.a(a_2.b()).a("")
                } else {
                    try {
                        // A fetch happens here only when mExposedManager.b is true and sp.e is
                        // false for the key, and sp.d is then called with the key. A throw is
                        // reported and leaves config as it was.
                        if (config == null && mExposedManager.b && !sp.e("cpa_normal_config_com.renrazo.settings.IAppNormalSettings")) {
                            config = d.a(a_2.b()).a("")
                            sp.d("cpa_normal_config_com.renrazo.settings.IAppNormalSettings")
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        var storage = mStorage
        // Without a config nothing is written. If the field is missing from the JSON, storage.a()
        // and sp.b are still called.
        if (config != null && storage != null) {
            val json: JSONObject? = config.a
            if (json != null) {
                if (json.has("cpa_normal_config")) {
                    val field_cpa_normal_config = json.optString("cpa_normal_config")
                    storage.a("cpa_normal_config", field_cpa_normal_config)
                }
            }
            storage.a()

            sp.b("cpa_normal_config_com.renrazo.settings.IAppNormalSettings", config.c)
        } else if (config != null) {
            storage = mStorage
        }
    }
}
