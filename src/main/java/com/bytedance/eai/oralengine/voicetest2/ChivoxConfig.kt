/*
 * Holds a package name plus the key, secret, server URL and user id, each defaulting to the
 * matching OLChivoxConfig value.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.oralengine.voicetest.OLChivoxConfig

data class ChivoxConfig(
    var pkgN: String = "",
    var appKey: String = OLChivoxConfig.appKey,
    var secretKey: String = OLChivoxConfig.secretKey,
    var serverUrl: String = OLChivoxConfig.serverUrl,
    var userId: String = OLChivoxConfig.userId
)
