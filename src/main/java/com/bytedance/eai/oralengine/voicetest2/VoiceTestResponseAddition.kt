/*
 * Extra response information: one termination flag, false unless set.
 */
package com.bytedance.eai.oralengine.voicetest2

data class VoiceTestResponseAddition(
    var termination: Boolean = false
)
