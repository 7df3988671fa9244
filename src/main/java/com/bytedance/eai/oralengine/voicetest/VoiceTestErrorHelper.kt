/*
 * Turns numeric engine error codes into short user-facing Chinese tips, using two separate tables
 * for two code sets. Any code not listed returns the caller's message, which defaults to a generic
 * retry prompt.
 */
package com.bytedance.eai.oralengine.voicetest

fun getErrorTips(errorId: Int, errorMsg: String = "识别失败，请重试"): String {
    val tips = when (errorId) {
        60001,
        60002,
        60003,
        60004,
        60005,
        60006,
        60007,
        60008,
        60009,
        60011,
        60012,
        60013,
        60014,
        60015 -> "参数错误"
        60010 -> "网络异常"
        61000,
        61001,
        61002,
        61003,
        61004 -> "初始化失败"
        61006 -> "当前设备未开启麦克风权限"
        61007 -> "外部存储不可用"
        61008 -> "存储空间不足"
        61009 -> "网络不给力"
        61010,
        61011 -> "参数错误"
        61012,
        61013 -> "录音失败"
        else -> errorMsg
    }
    return tips
}

fun getAiLabErrorTips(errorCode: Int, errorMsg: String = "识别失败，请重试"): String {
    // until excludes its end value: 4001 and 4002 give the network tip, 4040 and 4041 give the
    // recording tip, and 4003 falls through to errorMsg.
    val tips = when (errorCode) {
        -402 -> "录音启动失败"
        -700 -> "麦克风被占用"
        1013 -> "识别失败，请重试"
        1015 -> "录音过长"
        1014 -> "等待音频超时"
        in 4001 until 4003 -> "网络异常"
        in 4040 until 4042 -> "录音失败"
        else -> errorMsg
    }
    return tips
}
