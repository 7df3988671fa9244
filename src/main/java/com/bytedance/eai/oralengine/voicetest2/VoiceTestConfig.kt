package com.bytedance.eai.oralengine.voicetest2

import android.content.Context

/**
 * What VoiceTest.init needs: a context, the debug switch (TRACE logs) and the AI-Lab settings, whose
 * engineType picks the engine.
 */
data class VoiceTestConfig(
    val context: Context,
    val isDebugMode: Boolean,
    val labConfig: AiLabConfig
)
