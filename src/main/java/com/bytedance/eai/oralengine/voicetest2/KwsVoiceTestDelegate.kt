/*
 * Singleton VoiceTestDelegate that forwards every call to a KwsVoiceEngine built in init. Before
 * init each forwarding call does nothing, and isEngineValid and isEngineIdle return false.
 */
package com.bytedance.eai.oralengine.voicetest2

/**
 * 基于KWS实现的语音测试类
 */
class KwsVoiceTestDelegate private constructor() : VoiceTestDelegate {
    companion object {
        val instance: KwsVoiceTestDelegate = KwsVoiceTestDelegate()
    }

    private var kwsEngine: AbstractVoiceEngine? = null
    override fun isEngineValid(): Boolean {
        return kwsEngine?.isEngineValid() == true
    }

    override fun init(config: VoiceTestConfig) {
        // Each init replaces the engine with a new instance; the old one is not destroyed here.
        kwsEngine = KwsVoiceEngine()
        kwsEngine?.init(config)
    }

    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        kwsEngine?.recordStart(request, listener)

    }

    override fun recordStop() {
        kwsEngine?.recordStop()
    }

    override fun recordCancel() {
        this.kwsEngine?.recordCancel()
    }

    override fun isEngineIdle(): Boolean {
        return kwsEngine?.isEngineIdle() == true
    }

    override fun destroyAiLab() {
        kwsEngine?.destroyAiLab()
    }
}
