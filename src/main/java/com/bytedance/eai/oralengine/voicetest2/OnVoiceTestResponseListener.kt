/*
 * Callbacks through which a voice test reports its result, errors, start and stop.
 */
package com.bytedance.eai.oralengine.voicetest2

interface OnVoiceTestResponseListener {
    fun onSuccess(data: VoiceTestResponse)
    fun onError(error: VoiceTestResponseError)
    fun onVoiceTestStart()
    fun onVoiceTestStop()
}
