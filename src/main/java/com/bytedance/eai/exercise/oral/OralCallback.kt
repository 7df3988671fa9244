/*
 * Listener for an oral test session: a result, an error, and start, timeout, cancel, stop, pause
 * and resume events.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError

interface OralCallback {
    fun onStart()
    fun onResult(result: VoiceTestResponse)
    fun onError(error: VoiceTestResponseError)
    fun onTimeout()
    fun onCancel()
    fun onStop()
    fun onPause()
    fun onResume()

}
