/*
 * Callback pair delivering a scoring error message, or a success flag with its response.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse

interface OralResultListener {
    fun onError(msg: String)
    fun onResult(isSuccess: Boolean, response: VoiceTestResponse)
}
