/*
 * Keeps the settings string for key sdk_key_accountSDK in a nullable store of type h and refreshes
 * it from a settings result. getSettingsString reads that string, returning an empty string
 * whenever the store is absent or its check fails. updateSettings, when handed no result, decides
 * whether to load one by comparing an int saved under the account_setting key with a fixed
 * constant. It then copies the key's value from the result's JSON into the store and saves the
 * result's c field under that same key.
 */
package com.renrazo.campai.account.config

import com.bytedance.news.common.service.manager.d
import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

public class `IAccountSetting$$Impl`(mStorage: h?) : IAccountSetting {

    companion object {
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator: c = object : c() {
        override fun <T : Any?> a(clazz: Class<T>?): T {
            return null as T
        }
    }
    private var mStorage: h? = null
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2
    private val iEnsure: IEnsure?

    init {
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.a.a_2.b())
        // d.a may give no IEnsure; every later use goes through a safe call, so error reporting is
        // skipped rather than failing.
        iEnsure = d.a(IEnsure::class.java)
        this.mStorage = mStorage
    }

    override fun getSettingsString(): String {
        // The exposure call runs on every read, before and regardless of whether a store exists.
        mExposedManager.a("sdk_key_accountSDK")
        return if (mStorage != null) {
            if (mStorage!!.c("sdk_key_accountSDK")) {
                mStorage!!.a("sdk_key_accountSDK")
            } else ""
        } else ""
    }

    override fun updateSettings(settingsResult: e?) {
        var settings: e? = settingsResult
        val storage = mStorage
        val prefs = f.a(com.bytedance.news.common.settings.a.a_2.b())
        if (settings == null) {
            // First case: the saved int differs from the constant, so a result is loaded and the
            // constant is written back, which steers later null-result calls into the other two
            // branches.
            if (-1516259502 != prefs.c("account_setting_com.renrazo.campai.account.config.IAccountSetting")) {
                settings = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                try {
                    // When mExposedManager.b is true the constant is recorded only if loading
                    // produced a result, so an empty load repeats on the next call; otherwise it
                    // is recorded unconditionally.
                    if (mExposedManager.b) {
                        if (settings != null) {
                            prefs.a("account_setting_com.renrazo.campai.account.config.IAccountSetting", -1516259502)
                        }
                    } else {
                        prefs.a("account_setting_com.renrazo.campai.account.config.IAccountSetting", -1516259502)
                    }
                } catch (e: Throwable) {
                    if (settings != null) {
                        prefs.a("account_setting_com.renrazo.campai.account.config.IAccountSetting", -1516259502)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (prefs.c("account_setting_com.renrazo.campai.account.config.IAccountSetting", "")) {
                settings = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
            } else {
                try {
                    // Third case: settings is null on entry here, and a load happens only while
                    // mExposedManager.b is true and prefs.e for the key is false, after which
                    // prefs.d is called for the key.
                    if (settings == null && mExposedManager.b && !prefs.e("account_setting_com.renrazo.campai.account.config.IAccountSetting")) {
                        settings = com.bytedance.news.common.settings.a.d.a(com.bytedance.news.common.settings.a.a_2.b()).a("")
                        prefs.d("account_setting_com.renrazo.campai.account.config.IAccountSetting")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Copying needs both a result and a store; a result whose JSON lacks the key leaves the
        // stored value untouched but still reaches storage.a() and the prefs update.
        if (settings != null && storage != null) {
            val jsonData: JSONObject? = settings.a
            if (jsonData != null && jsonData.has("sdk_key_accountSDK")) {
                storage.a("sdk_key_accountSDK", jsonData.optString("sdk_key_accountSDK"))
            }
            storage.a()
            // The result's c field is saved under the account_setting key only alongside a store
            // update.
            prefs.b("account_setting_com.renrazo.campai.account.config.IAccountSetting", settings.c)
        } else if (settings != null) {
            val storage2: h? = mStorage
        }
    }
}
