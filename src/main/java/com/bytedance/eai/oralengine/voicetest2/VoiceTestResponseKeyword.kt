package com.bytedance.eai.oralengine.voicetest2

/**
 * All fields have defaults, so Kotlin also generates a no-arg constructor.
 */
data class VoiceTestResponseKeyword(
    // keywords 检出结果
    // 检出的得分
    var confidence: Double = 0.0,
    // 检出关键词的开始时间
    var start_time: Double = 0.0,
    // 检出的结束时间
    var end_time: Double = 0.0,
    // 检出关键词的实际结果
    var keyword: String = "",
)
