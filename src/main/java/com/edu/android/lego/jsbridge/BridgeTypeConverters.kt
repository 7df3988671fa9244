package com.edu.android.lego.jsbridge

/**
 * int 转 StatisticType，1 为 Node，其余为 Page <br>
 */
fun Int.toStatisticType(): StatisticType {
    // Only 1 maps to Node; 0, 2 or negative values all become Page.
    return when (this) {
        1 -> StatisticType.Node
        else -> StatisticType.Page
    }
}

/**
 * String 转 SoundRecordType，未知类型视为 Stop <br>
 */
fun String.toSoundRecordType(): SoundRecordType {
    // Matching is exact and case-sensitive, so "Start" becomes Stop.
    return when (this) {
        "start" -> SoundRecordType.Start
        "reset" -> SoundRecordType.Reset
        "recording" -> SoundRecordType.Recording
        else -> SoundRecordType.Stop
    }
}
