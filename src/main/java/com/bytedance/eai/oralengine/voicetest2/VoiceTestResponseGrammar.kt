/*
 * Pairs a text with its mutable list of grammar tokens, both empty by default.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.meituan.robust.ChangeQuickRedirect

data class VoiceTestResponseGrammar(
        var originalText: String = "",
        var tokens: MutableList<VoiceTestResponseGrammarToken> = mutableListOf()
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
