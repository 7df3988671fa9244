/*
 * Mutable holder for recognized text, an integer confidence and its utterance list.
 */
package com.bytedance.eai.oralengine.voicetest2

data class VoiceTestResponseRecognizeResult(
    var text: String = "",
    var confidence: Int = 0,
    var utterances: MutableList<RecognizeResultUtterance> = mutableListOf()
)
