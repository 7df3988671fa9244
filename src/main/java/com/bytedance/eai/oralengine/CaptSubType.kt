package com.bytedance.eai.oralengine

/**
 * Sub-mode of a CAPT engine, passed to createCaptEngine together with a language.
 */
enum class CaptSubType {
    SENTENCE, // 句子跟读
    WORD_PRON, // 单词跟读
    PHONETIC, // 音标跟读
    WORD_NORMAL; // 一般单词跟读
}
