/*
 * Holds mutable engine settings with defaults; as a data class it also gets equality, copy and
 * toString built from these fields.
 */
package com.bytedance.eai.oralengine.voicetest2

data class AiLabConfig(
        var cluster: String = "qingbei_ai_en",
        var oralRegion: Int = 0,
        var userId: String = "",
        var appId: String = "3821",
        var deviceId: String = "",
        var appVersion: String = "",
        var appUpdateVersion: String = "",
        var regionUrl: String = "",
        var engineType: Int = 1,
        var enableFilterHeadSilence: Boolean = false
)
