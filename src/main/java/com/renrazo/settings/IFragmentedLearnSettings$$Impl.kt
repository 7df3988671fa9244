/*
 * Keeps the cpa_fragmented_learn_config value in the storage passed in and returns it as text.
 * updateSettings works from a given settings object. When handed null, it compares sp values under
 * the class-qualified key to decide whether to fetch through d.a(a_2.b()). It then copies the
 * field into storage and passes config.c to sp.b. Both public methods first call PatchProxy with
 * the companion's changeQuickRedirect and return early when the proxy reports isSupported.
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
 * If storage is null, getSettingsString always returns {} and updateSettings skips storage writes
 * and sp.b. Even then, the null-settings branch still calls sp.a or sp.d.
 */
class `IFragmentedLearnSettings$$Impl`(mStorage: h?) : IFragmentedLearnSettings {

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
     * The key goes to mExposedManager.a on each unpatched read, before storage is checked. The
     * stored text is returned only when storage is present and storage.c is true for the key;
     * otherwise the result is {}.
     */
    override fun getSettingsString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect, false, 22717)
        if (result.isSupported) {
            return result.result as String
        }

        mExposedManager.a("cpa_fragmented_learn_config")
        val storage = mStorage
        return if (storage != null && storage.c("cpa_fragmented_learn_config")) {
            storage.a("cpa_fragmented_learn_config")
        } else "{}"

    }

    /**
     * Example: settings whose JSON a is {"cpa_fragmented_learn_config":[1,2]} bypass the fetch
     * logic. storage.a receives the key and the text [1,2], since optString renders an array as
     * JSON. Then storage.a() is called and config.c is passed to sp.b.
     */
    override fun updateSettings(settings: e?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings),
                this, changeQuickRedirect, false, 22716).isSupported
        ) {
            return
        }

        val sp = f.a(a_2.b())

        var config = settings
        if (settings == null) {
            // The int from the one-argument sp.c is checked against the same fixed int that this
            // branch hands to sp.a.
            if (-1180781758 != sp.c("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings")) {
                // sp不是最新的，重新获取数据
                config = d.a(a_2.b()).a("")
                try {
                    // If mExposedManager.b is true, the int goes to sp.a only when the fetch
                    // produced a config; if false, sp.a is called even when the fetch returned
                    // null.
                    if (mExposedManager.b) {
                        config?.let {
                            sp.a("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings", -1180781758)
                        }
                    } else {
                        sp.a("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings", -1180781758)
                    }
                } catch (e: Throwable) {
                    // On a throw, sp.a still receives the int when a config exists, and
                    // ensureNotReachHere gets the error instead of the caller.
                    config?.let {
                        sp.a("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings", -1180781758)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // sp是最新的
                val getData = sp.c("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings", "")
                // The two-argument sp.c overload yields a Boolean, and true always leads to a
                // fresh fetch.
                if (getData) {
                    config = d.a(a_2.b()).a("")
                } else {
                    try {
                        // Fetches only when mExposedManager.b is true and sp.e is false for the
                        // key, then calls sp.d on the key. Any throw is reported and config keeps
                        // its value.
                        if (config == null && mExposedManager.b && !sp.e("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings")) {
                            config = d.a(a_2.b()).a("")
                            sp.d("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings")
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        var storage = mStorage
        // Nothing is written without a config. A JSON that lacks the field still leads to
        // storage.a() and sp.b.
        if (config != null && storage != null) {
            val json: JSONObject? = config.a
            if (json != null) {
                if (json.has("cpa_fragmented_learn_config")) {
                    val field_cpa_fragmented_learn_config = json.optString("cpa_fragmented_learn_config")
                    storage.a("cpa_fragmented_learn_config", field_cpa_fragmented_learn_config)
                }
            }
            storage.a()

            sp.b("cpa_fragmented_learn_config_com.renrazo.settings.IFragmentedLearnSettings", config.c)
        } else if (config != null) {
            storage = mStorage
        }
    }
}
