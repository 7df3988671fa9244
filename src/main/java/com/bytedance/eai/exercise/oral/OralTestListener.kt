/*
 * Callbacks for an oral test: start, stop, cancel and finish events, plus either an error or a
 * response with a success flag.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError

interface OralTestListener {
    fun onStart()

    fun onError(error: VoiceTestResponseError)

    fun onResult(success: Boolean, response: VoiceTestResponse)

    fun onStop()

    fun onCancel()

    fun onFinish()
}
