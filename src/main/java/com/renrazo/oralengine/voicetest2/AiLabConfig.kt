/*
 * Holds mutable settings in one data class whose fields all have defaults, so callers may pass any
 * subset of them.
 */
package com.renrazo.oralengine.voicetest2

/**
 * As a data class with var fields, equality and copy cover every field, and each field can change
 * after creation.
 */
data class AiLabConfig(
    // 服务集群
    var cluster: String = "ez",
    // 评测区域
    var oralRegion: Int = 0,
    // 用户userId
    var userId: String = "",
    // 用户appId
    var appId: String = "1335",
    // deviceId
    var deviceId: String = "",
    // appVersion，示例："1.2.4"
    var appVersion: String = "",
    var appUpdateVersion: String = "",
    // 服务区域
    var regionUrl: String = ""
)
