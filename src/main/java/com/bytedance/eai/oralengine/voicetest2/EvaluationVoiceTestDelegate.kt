/*
 * Forwards each VoiceTestDelegate call to an EvaluationVoiceEngine created in init. Before init,
 * the forwarded calls do nothing and both status checks return false. Every init call creates a
 * new engine that replaces the previous one. Because the constructor is private, callers go
 * through the shared instance.
 */
package com.bytedance.eai.oralengine.voicetest2

class EvaluationVoiceTestDelegate private constructor() : VoiceTestDelegate {

    private var evaluationEngine: AbstractVoiceEngine ? = null

    override fun isEngineValid(): Boolean {
        return evaluationEngine?.isEngineValid() == true
    }

    override fun init(config: VoiceTestConfig) {
        evaluationEngine = EvaluationVoiceEngine()
        evaluationEngine?.init(config)
    }

    override fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?) {
        evaluationEngine?.recordStart(request, listener)
    }

    override fun recordStop() {
        evaluationEngine?.recordStop()
    }

    override fun recordCancel() {
        evaluationEngine?.recordCancel()
    }

    override fun isEngineIdle(): Boolean {
        return evaluationEngine?.isEngineIdle() == true
    }

    override fun destroyAiLab() {
        evaluationEngine?.destroyAiLab()
    }

    companion object {

        val instance: EvaluationVoiceTestDelegate = EvaluationVoiceTestDelegate()

    }


}
