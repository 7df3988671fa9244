/*
 * Serves the courseware render setting from an in-memory cache backed by mStorage, and writes new
 * settings into that storage. On first read, legoSettings fills mCachedSettings from the stored
 * JSON string when mStorage's c reports the key, else from a default instance. updateSettings
 * takes a settings object, or fetches one through d when passed null. It writes the courseware
 * entry into mStorage and drops the cached copy, so the next legoSettings call parses the fresh
 * value.
 */
package com.edu.android.lego.settings

import com.bytedance.news.common.settings.a.a_2
import com.bytedance.news.common.settings.a.b
import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.f
import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.api.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class MolaCoreSettingsImpl(storage: h?) : MolaCoreSettings {

    private val mStickySettings: MutableMap<String, Any?> = ConcurrentHashMap()

    private val mTransientSettings: MutableMap<String, Any?> = ConcurrentHashMap()
    /**
     * Only non-null values go in, since ConcurrentHashMap rejects null values.
     */
    private val mCachedSettings: MutableMap<String, Any> = ConcurrentHashMap()
    private var mStorage: h? = storage
    /**
     * Returns a new instance for SettingsFactory or CoursewareRenderSetting, and null for any
     * other class.
     */
    private val mInstanceCreator: c = object : c() {
        override fun <T> a(cls: Class<T>): T? {
            return when (cls) {
                SettingsFactory::class.java -> SettingsFactory()
                CoursewareRenderSetting::class.java -> CoursewareRenderSetting()
                else -> null
            } as T?
        }
    }
    private val mExposedManager: com.bytedance.news.common.settings.api.b.a_2 =
        com.bytedance.news.common.settings.api.b.a_2.a(a_2.b())
    private var iEnsure: IEnsure? =
        com.bytedance.news.common.service.manager.d.a(IEnsure::class.java)


    override fun legoSettings(): CoursewareRenderSetting? {
        var setting: CoursewareRenderSetting?
        if (mCachedSettings.containsKey("courseware_render_common_setting")) {
            // The read comes back null only if updateSettings removed the entry after the
            // containsKey check; a default is then built and the event reported.
            setting = mCachedSettings["courseware_render_common_setting"] as CoursewareRenderSetting?
            if (setting == null) {
                setting = b.a(SettingsFactory::class.java, mInstanceCreator).create()
                iEnsure?.ensureNotReachHere(
                    "value == null " + "courseware_render_common_setting"
                )
            }
        } else {
            if (mStorage != null && mStorage!!.c("courseware_render_common_setting")) {
                val value = mStorage!!.a("courseware_render_common_setting")
                // The stored string is parsed by a fresh CoursewareRenderSetting, so a string that
                // fails JSON parsing yields the default values.
                setting = b.a(CoursewareRenderSetting::class.java, mInstanceCreator).parse(value)
            } else {
                setting = b.a(SettingsFactory::class.java, mInstanceCreator).create()
            }
            if (setting != null) {
                mCachedSettings["courseware_render_common_setting"] = setting
            }
        }
        return setting
    }

    override fun updateSettings(newSetting: e?) {
        var setting: e? = newSetting

        val sp = f.a(a_2.b())
        // With no setting passed in, sp.c's result for the key joining the settings name and the
        // interface name is compared with the marker 1887673822. When they differ, the setting
        // comes from d and the marker is handed to sp.a.
        if (setting == null) {
            if (1887673822 != sp.c(
                    "mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings"
                )
            ) {
                val settingsManager = d.a(a_2.b())
                setting = settingsManager.a("mola_core_settings")
                try {
                    // The marker is handed over unconditionally when mExposedManager.b is false,
                    // but only with a non-null setting when it is true. After a throwable it is
                    // again handed over only with a non-null setting, and the error is reported.
                    if (!mExposedManager.b) {
                        sp.a(
                            "mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings",
                            1887673822
                        )
                    } else if (setting != null) {
                        sp.a(
                            "mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings",
                            1887673822
                        )
                    }
                } catch (e: Throwable) {
                    if (setting != null) {
                        sp.a(
                            "mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings",
                            1887673822
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // Otherwise sp.c with the settings name decides whether to load from d directly.
                // Failing that, the load happens only when mExposedManager.b is true and sp.e is
                // false, after which sp.d is called with the key.
                if (sp.c(
                        "mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings",
                        "mola_core_settings"
                    )
                ) {
                    setting = d.a(a_2.b()).a("mola_core_settings")
                } else {
                    try {
                        if (setting == null) {
                            if (mExposedManager.b) {
                                if (!sp.e("mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings")) {
                                    val settingsManager: d = d.a(a_2.b())
                                    setting = settingsManager.a("mola_core_settings")
                                    sp.d("mola_core_settings" + '_' + "com.edu.android.lego.settings.MolaCoreSettings")
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Nothing is written unless both mStorage and a setting exist. For example, settings JSON
        // {"courseware_render_common_setting":{"test_1":3}} stores the inner object's text, and
        // the next legoSettings call parses it into test1Value 3.
        mStorage?.let {
            if (setting != null) {
                val json = setting.a
                if (json != null && json.has("courseware_render_common_setting")) {
                    it.a(
                        "courseware_render_common_setting",
                        json.optString("courseware_render_common_setting")
                    )
                    // Dropping the cached copy forces legoSettings to re-read the value just
                    // stored.
                    mCachedSettings.remove("courseware_render_common_setting")
                }
                it.a()
                sp.b(
                    "mola_core_settings" + '_'.toString() + "com.edu.android.lego.settings.MolaCoreSettings",
                    setting.c
                )
            }
        }
    }

    companion object {
        private val GSON: Gson = Gson()
    }
}
