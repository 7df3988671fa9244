/*
 * Extends BaseAlphaPlayer with a list of audio entries that plays through mAudioPlayer alongside
 * the base playback. play reads currentEntity.playConfig and, depending on its order, plays either
 * the entry at currentAudioIndex (playWithDefinedAudio) or a time-derived entry (playAudio).
 * pause, resume, stop and release call the base version first and then act on the audio player. A
 * call with auto false installs a listener on mAudioPlayer. That listener forwards start, pause
 * and stop to playConfig.listener, and in AUTO next mode its pause starts a follow-up with auto
 * true, which keeps the same listener. currentAudioIndex is the shared state, and
 * getCurrentPosition reports it.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayNextMode
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayOrder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 用于插件化音视频播放逻辑
 */
class PluginAudioAlphaPlayer : BaseAlphaPlayer() {

    // 当前正在播放的音频index
    @JvmField
    var currentAudioIndex = 0

    /**
     * 同步递增当前播放的音频index
     */
    @Synchronized
    fun increaseAudioIndex() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9065).isSupported) {
            return
        }
        Logger.debug(TAG, "increaseCurrentAudioIndex invoked")
        // The method is synchronized on this instance, so two concurrent increments both take
        // effect.
        currentAudioIndex++
    }

    /**
     * Reports the audio index rather than a playback position; AlphaPlayer.getAudioIndex returns
     * this value.
     */
    override fun getCurrentPosition(): Int = this.currentAudioIndex

    override fun playWithDefinedAudio(index: Int, auto: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(
                    index,
                    auto
                ), this, changeQuickRedirect, false, 9070
            ).isSupported
        ) return
        // Without a current entity or play config, nothing plays and currentAudioIndex is left
        // unchanged.
        val currentEntity = this.currentEntity ?: return
        val playConfig = currentEntity.playConfig ?: return
        // An index at or past the end returns before currentAudioIndex changes. For example, index
        // 3 with three entries is rejected.
        if (playConfig.audioEntities.size < 0 || index >= playConfig.audioEntities.size) {
            Logger.debug(TAG, "mCurrentIndex out of bound")
            return
        }
        // Only a caller-started request (auto false) replaces the listener. Automatic follow-ups
        // pass auto true and keep it, so the chain keeps using the playConfig captured here.
        if (!auto) {
            mAudioPlayer.listener = object : AlphaPlayerListener {
                override fun onStart() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9063)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onStart()
                }

                override fun onPause() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9062)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onPause()
                    // Chaining happens only for PlayNextMode.AUTO. Other modes just forward the
                    // pause.
                    when (playConfig.nextMode) {
                        PlayNextMode.AUTO -> {
                            if (playConfig.loop) {
                                // Loop example with three entries: at index 2 the increment gives
                                // 3, which is past 2, so the index wraps to 0 and the first entry
                                // plays again.
                                increaseAudioIndex()
                                //防止溢出,自动reset autoIndex
                                if (currentAudioIndex > playConfig.audioEntities.size - 1) {
                                    currentAudioIndex = 0
                                    Logger.debug(TAG, "loop restart")
                                }
                                playWithDefinedAudio(currentAudioIndex, true)
                            } else {
                                // Without loop, with three entries: index 0 moves to 1, then to 2.
                                // At 2 the check fails, so the list ends with only a log line.
                                if (currentAudioIndex < playConfig.audioEntities.size - 1) {
                                    increaseAudioIndex()
                                    playWithDefinedAudio(currentAudioIndex, true)
                                } else {
                                    Logger.debug(TAG, "audio list finished ")
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onStop() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9064)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onStop()
                }
            }
        }
        Logger.debug(TAG, "playWithDefinedAudio invoked")
        // The index is recorded before the event is sent, so getCurrentPosition already reports
        // the new entry.
        this.currentAudioIndex = index
        mAudioPlayer
            .onAudioEvent(AudioEffectEvent((playConfig.audioEntities[index])))
    }


    override fun playAudio(auto: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(auto), this, changeQuickRedirect, false, 9069).isSupported) {
            return
        }
        val currentEntity = this.currentEntity ?: return
        val playConfig = currentEntity.playConfig ?: return
        // Same listener setup as playWithDefinedAudio. On AUTO with loop, a pause triggers another
        // time-derived pick. Without loop, nothing further plays.
        if (!auto) {
            mAudioPlayer.listener = object : AlphaPlayerListener {
                override fun onStart() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9060)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onStart()
                }

                override fun onPause() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9059)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onPause()
                    when (playConfig.nextMode) {
                        PlayNextMode.AUTO -> {
                            if (playConfig.loop) {
                                playAudio(true)
                            }
                        }
                        else -> {
                        }
                    }
                }

                override fun onStop() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9061)
                            .isSupported
                    ) {
                        return
                    }
                    playConfig.listener?.onStop()
                }
            }
        }
        Logger.debug(TAG, "playAudioRandomly invoked")
        // The index is the current time in milliseconds modulo the list size. For example, 1005 ms
        // with four entries gives 1. With zero entries, the Long remainder throws
        // ArithmeticException.
        this.currentAudioIndex = (System.currentTimeMillis() % playConfig.audioEntities.size).toInt()
        mAudioPlayer
            .onAudioEvent(AudioEffectEvent((playConfig.audioEntities[currentAudioIndex])))
    }

    override fun play() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9066).isSupported) return
        val currentEntity = this.currentEntity
        val playConfig = currentEntity?.playConfig
        if (playConfig != null) {
            // Audio starts only when currentAudioIndex lies in [0, size). Otherwise only a log
            // line is written.
            if (currentAudioIndex < 0 || currentAudioIndex >= playConfig.audioEntities.size) {
                Logger.debug(TAG, "mCurrentAudioIndex out of bound")
            } else {
                val audioEntity = playConfig.audioEntities[currentAudioIndex]
                // RANDOMLY calls playAudio(false), which installs a new listener and picks a
                // time-derived index. ORDERLY plays the entry at currentAudioIndex.
                when (playConfig.order) {
                    PlayOrder.RANDOMLY -> {
                        this.playAudio(false)
                    }

                    PlayOrder.ORDERLY -> {
                        this.playWithDefinedAudio(currentAudioIndex)
                    }
                }
            }
        }
        // The base playback starts in every case, even with no play config or an out-of-range
        // index.
        super.play()
    }

    override fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9068).isSupported) return
        super.pause()
        Logger.debug(TAG, "pause invoked")
        // The base player pauses first, then the audio player.
        mAudioPlayer.pause()
    }

    override fun resume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9071).isSupported) return
        super.resume()
        Logger.debug(TAG, "resume invoked")
        // Audio resumes by calling play on mAudioPlayer after the base resume.
        mAudioPlayer.play()
    }

    override fun stop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9074).isSupported) return
        super.stop()
        Logger.debug(TAG, "stop invoked")
        mAudioPlayer.stop()
    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9075).isSupported) return
        super.release()
        Logger.debug(TAG, "release invoked")
        // Release stops the audio player after the base release.
        mAudioPlayer.stop()
    }

    override fun clearAllListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9067).isSupported) return
        super.clearAllListeners()
        // mAudioPlayer.clearListener runs after the base listeners are cleared.
        mAudioPlayer.clearListener()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "AlphaPlayerWithPluginAudio"
    }
}
