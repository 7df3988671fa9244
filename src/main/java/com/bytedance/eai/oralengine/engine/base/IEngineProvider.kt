/*
 * Factory that builds keyword-spotting, speech-recognition and CAPT engines for a language. The
 * nullable return types let a provider hand back no engine for a requested kind.
 */
package com.bytedance.eai.oralengine.engine.base

import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.KwsOralResult

interface IEngineProvider {

    fun createKwsEngine(language: Language): IOralEngine<KwsOralResult>?

    fun createAsrEngine(language: Language): IOralEngine<AsrOralResult>?

    fun createCaptEngine(language: Language, subType : CaptSubType): IOralEngine<CaptOralResult>?

}
