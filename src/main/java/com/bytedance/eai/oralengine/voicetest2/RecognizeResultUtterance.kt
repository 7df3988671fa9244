package com.bytedance.eai.oralengine.voicetest2

/**
 * Mutable holder for one recognized utterance with its timing, language, definite flag and words.
 */
data class RecognizeResultUtterance(
    var text: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var definite: Boolean = false,
    var language: String = "",
    var words: MutableList<RecognizeResultUtteranceWord> = mutableListOf()
)
