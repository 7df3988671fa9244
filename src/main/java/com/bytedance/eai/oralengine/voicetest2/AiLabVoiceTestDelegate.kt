/*
 * Forwards each VoiceTestDelegate call to one engine that init creates, so calls before init do
 * nothing and both checks return false.
 */
package com.bytedance.eai.oralengine.voicetest2

class AiLabVoiceTestDelegate private constructor() : VoiceTestDelegate {

    private var captEngine: AbstractVoiceEngine? = null

    override fun isEngineValid(): Boolean {
        return captEngine != null && captEngine!!.isEngineValid()
    }

    override fun init(config: VoiceTestConfig) {
        // Each init call builds a new engine, replacing any earlier one.
        captEngine = CaptVoiceEngine()
        captEngine?.init(config)
    }

    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        captEngine?.recordStart(request, listener)
    }

    override fun recordStop() {
        captEngine?.recordStop()
    }

    override fun recordCancel() {
        captEngine?.recordCancel()
    }

    override fun isEngineIdle(): Boolean =
        captEngine != null && captEngine!!.isEngineIdle()

    override fun destroyAiLab() {
        captEngine?.destroyAiLab()
    }

    companion object {
        /**
         * The private constructor makes this shared object the only instance.
         */
        val instance = AiLabVoiceTestDelegate()
    }
}
