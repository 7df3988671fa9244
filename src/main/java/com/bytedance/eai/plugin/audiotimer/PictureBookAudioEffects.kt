/*
 * Plays one of two fixed sound effects by wrapping an asset path in an AudioEntity with source
 * ASSET and handing it, inside an AudioEffectEvent, to the caller's EffectObserver. Holds no
 * state, so calls may come in any order.
 */
package com.bytedance.eai.plugin.audiotimer

import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.EffectObserver

object PictureBookAudioEffects {

    /**
     * The mediaId must match the asset file's path.
     */
    fun playTooManyPicksSound(audioPlayer : EffectObserver) {
        audioPlayer.playEvent(
            AudioEffectEvent(
                entity = AudioEntity(
                    mediaId = "audio/can_not_picking_more_than_three.mp3",
                    source = AudioPlaySource.ASSET,
                ),
            ),
        )
    }

    fun playCongratulationSound(audioPlayer: EffectObserver) {
        audioPlayer.playEvent(
            AudioEffectEvent(
                entity = AudioEntity(
                    mediaId = "audio/picture_book_congratulation.mp3",
                    source = AudioPlaySource.ASSET,
                ),
            ),
        )
    }
}
