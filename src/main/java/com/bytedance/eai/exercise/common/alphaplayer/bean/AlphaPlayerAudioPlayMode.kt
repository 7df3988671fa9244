/*
 * Names the two audio modes for alpha playback: source audio alone, or source audio plus effect
 * sounds played separately.
 */
package com.bytedance.eai.exercise.common.alphaplayer.bean

import com.meituan.robust.ChangeQuickRedirect

enum class AlphaPlayerAudioPlayMode{
    /**
     * 透传音频
     */
    ORIGIN_MODE,

    /**
     * 除播放透传音频外，外传音效插件（音效以Audio形式）
     */
    PLUGIN_AUDIO_MODE,
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
