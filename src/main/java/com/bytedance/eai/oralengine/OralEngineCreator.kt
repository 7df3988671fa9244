/*
 * Builds ASR, KWS and CAPT engines for a language. It reads the provider type configured in
 * OralEngineManager, loads the matching provider class by name through reflection, and hands the
 * work to that provider. Every failure returns null instead of throwing, so callers must handle
 * null. This covers a provider set to NONE, an unknown type, a missing class, and a class that
 * cannot be instantiated or cast. OralEngineManager.init must run first, because providerConfig
 * reads a lateinit property.
 */
package com.bytedance.eai.oralengine

import com.bytedance.eai.oralengine.engine.base.IEngineProvider
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.KwsOralResult

object OralEngineCreator {

    fun createAsrEngine(language: Language): IOralEngine<AsrOralResult>? {
        val providerType = OralEngineManager.providerConfig.asrProvider
        if (providerType != ProviderType.NONE) {
            return findProvider(providerType)?.createAsrEngine(language)
        }
        return null
    }

    fun createKwsEngine(language: Language): IOralEngine<KwsOralResult>? {
        val providerType = OralEngineManager.providerConfig.kwsProvider
        if (providerType != ProviderType.NONE) {
            return findProvider(providerType)?.createKwsEngine(language)
        }
        return null
    }

    fun createCaptEngine(language: Language, subType: CaptSubType): IOralEngine<CaptOralResult>? {
        val providerType = OralEngineManager.providerConfig.captProvider
        if (providerType != ProviderType.NONE) {
            return findProvider(providerType)?.createCaptEngine(
                language,
                subType
            )
        }
        return null
    }

    /**
     * Only AI_LAB maps to a class name; any other type yields null.
     */
    private fun findProvider(providerType: ProviderType): IEngineProvider? {
        return when (providerType) {
            ProviderType.AI_LAB -> createProviderInstance("com.bytedance.eai.oralengine.ailab.AiLabEngineProvider")
            else -> null
        }
    }

    /**
     * A new provider instance is created on every call, so engines never share a provider object.
     */
    private fun createProviderInstance(clzName: String): IEngineProvider? {
        try {
            val clazz = Class.forName(clzName)
            val instance = clazz.newInstance()
            return instance as IEngineProvider
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
