package com.renrazo.campai.course.plugin.challenge

import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlayListener
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.audio.AudioView

/**
 * The challenge's sounds (assets under audio/): the prepare count-down, the background music,
 * the switch sound after a right or wrong answer, the combo sound and the report's rank sound.
 * The "voice" view plays the short effects; its listener lets the main view bring the music back.
 */
object ChallengeAudioManager {
    const val COUNT_DOWN = "audio/challenge_count_down.mp3"
    const val BGM = "audio/common_game_bgm.mp3"
    const val RIGHT = "audio/question_card_right.mp3"
    const val WRONG = "audio/question_card_wrong.mp3"
    const val COMBO = "audio/challenge_combo.mp3"
    const val HIGH_RANK = "audio/challenge_rank_high.mp3"
    const val LOW_RANK = "audio/challenge_rank_low.mp3"

    private fun play(view: AudioView?, path: String, listener: AudioPlayListener? = null) {
        view ?: return
        view.setAudioPlayEntity(AudioPlayEntity(path, AudioPlaySource.ASSET), listener)
        view.playAudio()
    }

    fun startCountDownAudio(view: AudioView?) = play(view, COUNT_DOWN)

    fun bindBgm(view: AudioView?, listener: AudioPlayListener?) {
        view?.needResume = true
        play(view, BGM, listener)
    }

    /** Hands the voice view back to [listener] (after the quit dialog). */
    fun bindVoice(view: AudioView?, listener: AudioPlayListener?) {
        val entity = view?.entity ?: return
        view.setAudioPlayEntity(entity, listener)
    }

    /** Stops the voice view and detaches [listener], so its end no longer restarts the music. */
    fun unbindVoice(view: AudioView?, listener: AudioPlayListener?) {
        view ?: return
        if (view.listenerRef?.get() === listener) view.listenerRef = null
        view.stopAudio()
    }

    fun bindSwitch(view: AudioView?, isRight: Boolean, listener: AudioPlayListener?) =
        play(view, if (isRight) RIGHT else WRONG, listener)

    fun bindCombo(view: AudioView?, listener: AudioPlayListener?) = play(view, COMBO, listener)

    fun playHighRankAudio(view: AudioView?) = play(view, HIGH_RANK)

    fun playLowRankAudio(view: AudioView?) = play(view, LOW_RANK)
}
