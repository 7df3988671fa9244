/*
 * Holds one reference word's index range, time range, integer score and its per-phone results.
 */
package com.bytedance.eai.oralengine.voicetest2

data class VoiceTestResponseWord(
    var startIndex: Int = 0,
    var endIndex: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var refWord: String = "",
    var score: Int = 0,
    var phones: MutableList<VoiceTestResponsePhone> = mutableListOf()
)
