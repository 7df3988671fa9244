/*
 * Mutable error record with a code, message, engine name and request id; every field has a
 * default, so it can be built with no arguments.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.meituan.robust.ChangeQuickRedirect

data class VoiceTestResponseError(
        var code: Int = 0,
        var errorMsg: String = "",
        var engineName: String = "ai_lab",
        var requestId: String = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
