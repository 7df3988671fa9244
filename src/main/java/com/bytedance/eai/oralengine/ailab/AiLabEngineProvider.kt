/*
 * Builds AI Lab speech engines for recognition, keyword spotting and pronunciation assessment,
 * each bound to a cluster that AiLabConfig's cluster getter looks up by engine type and language.
 * Each factory method returns null when no getter is set or the cluster is null or empty, so
 * callers must handle a missing engine.
 */
package com.bytedance.eai.oralengine.ailab

import com.bytedance.eai.oralengine.AiLabConfig
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.EngineType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.ailab.asr.AiLabAsrEngine
import com.bytedance.eai.oralengine.ailab.capt.AiLabCaptEngine
import com.bytedance.eai.oralengine.ailab.kws.AiLabKwsEngine
import com.bytedance.eai.oralengine.engine.base.IEngineProvider
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.KwsOralResult

class AiLabEngineProvider : IEngineProvider {

    override fun createAsrEngine(language: Language): IOralEngine<AsrOralResult>? {
        val cluster = AiLabConfig.clusterGetter?.getCluster(EngineType.ASR, language)
        return if (cluster != null && cluster.isNotEmpty()) AiLabAsrEngine(language, cluster) else null
    }

    override fun createKwsEngine(language: Language): IOralEngine<KwsOralResult>? {
        val cluster = AiLabConfig.clusterGetter?.getCluster(EngineType.KWS, language)
        return if (cluster != null && cluster.isNotEmpty()) AiLabKwsEngine(language, cluster) else null
    }

    override fun createCaptEngine(language: Language, subType: CaptSubType): IOralEngine<CaptOralResult>? {
        val cluster = AiLabConfig.clusterGetter?.getCluster(EngineType.CAPT, language)
        // The sub type goes only to the assessment engine; the cluster lookup uses the type and
        // language alone.
        return if (cluster != null && cluster.isNotEmpty()) AiLabCaptEngine(language, cluster, subType) else null
    }
}
