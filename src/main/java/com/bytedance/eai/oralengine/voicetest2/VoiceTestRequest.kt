/*
 * Bundles the settings of one voice test request into a mutable data class, and every field has a
 * default value.
 */
package com.bytedance.eai.oralengine.voicetest2

import java.util.ArrayList

/**
 * recordDuration defaults to 180 * 1000L, which is 180000 as a Long.
 */
data class VoiceTestRequest(
    var refText: String = "",
    var engineType: Int = 1,
    var coreType: Int = 0,
    var cluster: String = "qingbei_ai_en",
    var silenceThreshold: Int = 0,
    var recordDuration: Long = 180 * 1000L,
    var keyPoint: String = "",
    var exerciseId: String = "",
    var phoneme: List<String> = ArrayList()
)
