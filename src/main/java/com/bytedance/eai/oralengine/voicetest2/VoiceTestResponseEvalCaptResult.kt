/*
 * Mutable result for one sentence: its text, an audio id, a grammar, a word list and three integer
 * scores, all defaulting to empty or zero.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.meituan.robust.ChangeQuickRedirect

data class VoiceTestResponseEvalCaptResult(
        var rawSentence: String = "",
        var audioVid: String = "",
        var grammar: VoiceTestResponseGrammar = VoiceTestResponseGrammar(),
        var words: MutableList<VoiceTestResponseWord> = mutableListOf(),
        var fluency: Int = 0,
        var accuracy: Int = 0,
        var integrity: Int = 0
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
