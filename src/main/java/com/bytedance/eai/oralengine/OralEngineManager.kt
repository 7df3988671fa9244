/*
 * Holds the process-wide engine state: the application context, the app info source, the provider
 * config and an optional event monitor. init stores the context and the getter, marks init as
 * successful, and then assigns the AI_LAB provider to every engine kind. Reading appContext,
 * appInfoGetter or providerConfig before init throws UninitializedPropertyAccessException.
 */
package com.bytedance.eai.oralengine

import android.content.Context
import org.json.JSONObject

object OralEngineManager {

    @Volatile
    var isInitSuccess = false
        private set

    /**
     * Stays false until enableDebug(true) is called.
     */
    var isDebug = false
        private set

    private var eventMonitor: IEngineMonitor? = null

    private lateinit var storedAppContext: Context
    val appContext: Context
        get() = storedAppContext

    private lateinit var storedAppInfoGetter: IAppInfoGetter
    val appInfoGetter: IAppInfoGetter
        get() = storedAppInfoGetter

    private lateinit var storedProviderConfig: ProviderConfig
    val providerConfig: ProviderConfig
        get() = storedProviderConfig

    /**
     * Calling init again replaces every stored value and installs a fresh all-AI_LAB config.
     */
    @Synchronized
    fun init(
        appContext: Context,
        infoGetter: IAppInfoGetter
    ) {
        storedAppContext = appContext
        storedAppInfoGetter = infoGetter
        isInitSuccess = true

        val providerConfig = ProviderConfig()
        providerConfig.asrProvider = ProviderType.AI_LAB
        providerConfig.kwsProvider = ProviderType.AI_LAB
        providerConfig.captProvider = ProviderType.AI_LAB
        setEngineProviderConfig(providerConfig)
    }

    private fun setEngineProviderConfig(providerConfig: ProviderConfig) {
        this.storedProviderConfig = providerConfig
    }

    fun enableDebug(enable: Boolean) {
        this.isDebug = enable
    }

    fun setEventMonitor(monitor: IEngineMonitor) {
        this.eventMonitor = monitor
    }

    /**
     * The event is dropped silently when no monitor has been set.
     */
    fun onMonitorEvent(event: String, data: JSONObject) {
        eventMonitor?.onEvent(event, data)
    }
}
