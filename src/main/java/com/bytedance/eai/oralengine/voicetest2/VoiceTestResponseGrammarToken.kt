package com.bytedance.eai.oralengine.voicetest2

/**
 *  grammar 部分的正确/错误的句子单词的定义
 */

data class VoiceTestResponseGrammarToken(
    var originalToken: String = "",
    var originalIndex: Int = 0,
    var correctedToken: String = "",
    var correctedIndex: Int = 0,
    var errorType: String = "",
    var errorTypeCn: String = "",
    var errorScore: Float = 0f,
)
