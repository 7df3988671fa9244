package com.bytedance.eai.interact.model

/**
 * @desc 口语题型
 */
enum class OralQuizType(val type: String) {
    VOICE("voice"), //口语回答
    VOICE_FILL("voice_fill"), //口头填空
    FREE_VOICE("free_voice"), //自由对话
    /**
     * Returned by InteractOralInfo.oralQuizType when quiz_type matches none of the strings above.
     */
    UNKNOW("un_know")
}
