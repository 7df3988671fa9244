package com.bytedance.eai.audioplay.observers

import com.bytedance.eai.audioplay.entity.AudioEffectEvent

/**
 * A screen that plays sound effects for the views in it (LessonActivity does, through its
 * AudioObserver). playAssetAudio hands its clips to the owner's screen when it is one.
 */
interface AudioPlayer {
    fun play(event: AudioEffectEvent)
}
