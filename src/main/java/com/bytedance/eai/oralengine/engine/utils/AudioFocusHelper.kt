/*
 * Requests and releases audio focus on the music stream through the system AudioManager from the
 * engine's application context, with no focus-change listener attached.
 */
package com.bytedance.eai.oralengine.engine.utils

import android.content.Context
import android.media.AudioManager
import com.bytedance.eai.oralengine.OralEngineManager

/**
 * 请求和放弃音频焦点
 */
object AudioFocusHelper {
    fun tryToGetAudioFocus(durationHint: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
        val am =
            OralEngineManager.appContext.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
        // The default hint asks for transient focus that lets other audio duck rather than stop.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, durationHint)
    }

    fun giveUpAudioFocus() {
        val am =
            OralEngineManager.appContext.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
        am.abandonAudioFocus(null)
    }
}
