/*
 * One shared instance, reached through inst(), reads app identity from AppContext2 afresh on each
 * call, with nothing cached; the A/B test values are fixed as empty strings or zero.
 */
package com.bytedance.eai.network

import com.bytedance.eai.arch.appcontext.AppContext2
import com.ss.android.common.applog.AppLog

/**
 * App identity for the network stack's Cronet adapter, read from AppContext2 and AppLog.
 */
class StrategyManager private constructor() {

    fun getChannel(): String = AppContext2.getChannel()

    fun getAppName(): String = AppContext2.getAppName()

    fun getVersionCode(): Int = AppContext2.getVersionCode()

    fun getVersionName(): String = AppContext2.getVersionName()

    fun getUpdateVersionCode(): Int = AppContext2.getUpdateVersionCode()

    fun getManifestVersionCode(): Int = AppContext2.getPackageVersionCode()

    fun getAbVersion(): String = ""

    fun getAbClient(): String = ""

    fun getAbFlag(): Long = 0L

    fun getAbFeature(): String = ""

    /**
     * AppLog's server device id, or an empty string while that id is null.
     */
    fun getUUID(): String = AppLog.getServerDeviceId() ?: ""

    companion object {
        private val instance = StrategyManager()

        @JvmStatic
        fun inst(): StrategyManager = instance
    }
}
