package com.bytedance.eai.oralengine.voicetest

/**
 * Default ChiVox credentials. None are built in, so each is empty until the host supplies a
 * ChivoxConfig with its own.
 */
object OLChivoxConfig {
    val appKey: String = ""
    val secretKey: String = ""
    val serverUrl: String = ""
    val userId: String = ""
}
