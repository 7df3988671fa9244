package com.bytedance.eai.oralengine.voicetest2

/**
 *  phoneList 列表中单个音素的定义
 */

data class VoiceTestResponsePhone(
    var refPhone: String = "",
    var recPhone: String = "",
    var isError: Boolean = false,
    var score: Int = 0,
)
