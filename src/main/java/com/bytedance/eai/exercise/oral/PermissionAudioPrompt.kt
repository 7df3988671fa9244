/*
 * A Function0 that plays the bundled permission audio asset through owner when invoked.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.audioplay.observers.playAssetAudio

private class PermissionAudioPrompt(private val owner: OralTestView) : Function0<Unit> {
    override fun invoke() {
        playAssetAudio(owner, "audio/audio_permission.mp3")
    }
}
