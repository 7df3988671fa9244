package com.bytedance.eai.oralengine.voicetest2

/**
 * One speech engine behind VoiceTest. Every call before init does nothing.
 */
interface VoiceTestDelegate {

    fun isEngineValid(): Boolean

    fun init(config: VoiceTestConfig)

    fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener?)

    fun recordStop()

    fun recordCancel()

    fun isEngineIdle(): Boolean

    fun destroyAiLab()
}
