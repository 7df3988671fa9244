/*
 * Holds a sentence, its float similarity and a reference answer.
 */
package com.bytedance.eai.oralengine.voicetest2

data class VoiceTestResponseSqaResult(
    var sentence: String = "",
    var similarity: Float = 0.0f,
    var referenceAnswer: String = ""
)
