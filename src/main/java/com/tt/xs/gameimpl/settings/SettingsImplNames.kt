package com.tt.xs.gameimpl.settings

import android.content.Context

/*
 * The names `IBlackListDeviceByGameIdSettings$$Impl` writes the settings SDK's parts by, mapped
 * onto that SDK's parts (the ones its two sibling implementations call directly).
 */

/** The store of one settings interface. */
typealias ExerciseState = com.bytedance.news.common.settings.api.h

/** One settings payload. */
typealias TimeStore = com.bytedance.news.common.settings.api.e

internal fun ExerciseState.contains(key: String): Boolean = c(key)

internal fun ExerciseState.getString(key: String): String = a(key) ?: ""

internal fun ExerciseState.putString(key: String, value: String) = a(key, value)

internal fun ExerciseState.apply() = a()

internal val TimeStore.settingsData: org.json.JSONObject?
    get() = a

internal val TimeStore.token: String?
    get() = c

/** Creates the model classes a settings implementation parses into. */
interface ExerciseRenderer {
    fun <T> create(clazz: Class<T>): T?
}

/** The settings SDK's context. */
object GlobalConfig {
    fun getContext(): Context? = com.bytedance.news.common.settings.a.a_2.b()
}

/** Records which settings keys were read. */
class ExposedManager private constructor(private val manager: com.bytedance.news.common.settings.api.b.a_2) {
    val useOneSpForAppSettings: Boolean
        get() = manager.b

    fun markExposed(key: String) = manager.a(key)

    companion object {
        fun getInstance(context: Context?): ExposedManager =
            ExposedManager(com.bytedance.news.common.settings.api.b.a_2.a(context))
    }
}

/** The per-interface markers and tokens of the settings SDK. */
object OralEntity {
    fun getInstance(context: Context?): com.bytedance.news.common.settings.a.f =
        com.bytedance.news.common.settings.a.f.a(context)
}

internal fun com.bytedance.news.common.settings.a.f.getVersion(key: String): Int = c(key)

internal fun com.bytedance.news.common.settings.a.f.needsUpdate(key: String, nameSpace: String): Boolean = c(key, nameSpace)

internal fun com.bytedance.news.common.settings.a.f.isMarked(key: String): Boolean = e(key)

internal fun com.bytedance.news.common.settings.a.f.mark(key: String) = d(key)

internal fun com.bytedance.news.common.settings.a.f.putVersion(key: String, version: Int) = a(key, version)

internal fun com.bytedance.news.common.settings.a.f.putToken(key: String, token: String?) = b(key, token)

/** The cached settings payloads. */
object SettingsCache {
    fun getInstance(context: Context?): com.bytedance.news.common.settings.a.d =
        com.bytedance.news.common.settings.a.d.a(context)
}

internal fun com.bytedance.news.common.settings.a.d.load(nameSpace: String): TimeStore? = a(nameSpace)
