/*
 * Singleton front for the ASR engine: init builds a fresh AsrVoiceEngine and initializes it, and
 * every other call is forwarded to that engine.
 */
package com.bytedance.eai.oralengine.voicetest2

class AsrVoiceTestDelegate : VoiceTestDelegate {
    companion object {
        val instance = AsrVoiceTestDelegate()
    }

    /**
     * Null until init; while it is null, the queries return false and the actions do nothing.
     */
    private var asrEngine: AbstractVoiceEngine? = null

    override fun isEngineValid(): Boolean {
        return asrEngine?.isEngineValid() ?: false
    }

    override fun destroyAiLab() {
        asrEngine?.destroyAiLab()
    }

    override fun recordCancel() {
        asrEngine?.recordCancel()
    }

    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        asrEngine?.recordStart(request, listener)
    }

    override fun recordStop() {
        asrEngine?.recordStop()
    }

    override fun init(config: VoiceTestConfig) {
        // Each init replaces the held engine with a new one.
        asrEngine = AsrVoiceEngine()
        asrEngine?.init(config)
    }

    override fun isEngineIdle(): Boolean {
        return asrEngine?.isEngineIdle() ?: false
    }
}
