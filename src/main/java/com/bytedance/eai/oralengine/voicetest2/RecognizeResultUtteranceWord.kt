package com.bytedance.eai.oralengine.voicetest2

/**
 * One word of a recognized utterance; times are in milliseconds, blankTime is the pause before it.
 */
data class RecognizeResultUtteranceWord(
    var text: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var blankTime: Long = 0
)
