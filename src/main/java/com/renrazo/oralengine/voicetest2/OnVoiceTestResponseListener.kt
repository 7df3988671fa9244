/*
 * Callback receiving either a finished evaluation response or an error.
 */
package com.renrazo.oralengine.voicetest2

/**
 * 测评结果返回回调
 */
interface OnVoiceTestResponseListener {
    fun onSuccess(data: VoiceTestResponse)

    fun onError(error: VoiceTestResponseError)
}
