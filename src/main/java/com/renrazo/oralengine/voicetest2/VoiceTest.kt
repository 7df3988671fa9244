/*
 * Routes recording calls to one of two engine delegates, chosen by the stored engineType: 2
 * selects ChiVox, and any other value selects AiLab. init and recordStart overwrite that type.
 * isEngineValid, recordStop and destroy act on the type set last, so recordStop reaches the same
 * delegate that recordStart used.
 */
package com.renrazo.oralengine.voicetest2

object VoiceTest {

    private var engineType = 1

    private fun findDelegate(engineType: Int): VoiceTestDelegate {
        return if (engineType == 2) {
            ChiVoxVoiceTestDelegate.getInstance()
        } else {
            AiLabVoiceTestDelegate.getInstance()
        }
    }

    fun init(config: VoiceTestConfig, engineType: Int) {
        this.engineType = engineType
        findDelegate(engineType).init(config)
    }

    fun isEngineValid(): Boolean {
        return findDelegate(engineType).isEngineValid()
    }

    fun recordStart(request: VoiceTestRequest, listener: OnVoiceTestResponseListener) {
        this.engineType = request.engineType
        findDelegate(engineType).recordStart(request, listener)
    }

    fun recordStop() {
        findDelegate(engineType).recordStop()
    }

    /**
     * 仅在当前为 AiLab 引擎时释放其资源
     */
    fun destroy() {
        if (engineType == 1) {
            AiLabVoiceTestDelegate.getInstance().destroyAiLab()
        }
    }

}
