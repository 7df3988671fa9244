package com.bytedance.eai.oralengine.voicetest2

/**
 * Entry point for oral tests. The engine type picks the delegate: 3 KWS, 4 ASR, 5 open-ended
 * evaluation, any other value CAPT scoring.
 */
object VoiceTest {

    private fun findDelegate(engineType: Int): VoiceTestDelegate {
        return when (engineType) {
            3 -> KwsVoiceTestDelegate.instance
            4 -> AsrVoiceTestDelegate.instance
            5 -> EvaluationVoiceTestDelegate.instance
            else -> AiLabVoiceTestDelegate.instance
        }
    }

    fun init(config: VoiceTestConfig) {
        findDelegate(config.labConfig.engineType).init(config)
    }

    fun isEngineValid(engineType: Int): Boolean {
        return findDelegate(engineType).isEngineValid()
    }

    /**
     * The request's engine type picks the engine.
     */
    fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener) {
        findDelegate(request.engineType).recordStart(request, listener)
    }

    fun recordStop(engineType: Int) {
        findDelegate(engineType).recordStop()
    }

    fun recordCancel(engineType: Int) {
        findDelegate(engineType).recordCancel()
    }

    fun destroy(engineType: Int) {
        findDelegate(engineType).destroyAiLab()
    }
}
