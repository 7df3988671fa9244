/*
 * Wraps one of two BaseAlphaPlayer implementations in a FrameLayout so callers get a single play,
 * pause, resume and stop API. Each constructor inflates the same layout into this view.
 * setupPlayer must then run: it picks OriginAlphaPlayer or PluginAudioAlphaPlayer from the mode,
 * initialises it with the request map, attaches its mAlphaPlayer view as a child and sets the
 * initialized flag. Every later method checks that flag first, so before setupPlayer or after
 * release they do nothing or return -1. Each method first asks PatchProxy and returns early when
 * it reports the call as supported.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * @description: 封装播放器，对业务层面使用，屏蔽底层逻辑差异
 */
class AlphaPlayer : FrameLayout {

    /**
     * Assigned only in setupPlayer. Reading it earlier would throw, which is why every access goes
     * through isPlayerInitialized.
     */
    private lateinit var baseAlphaPlayer: BaseAlphaPlayer

    /**
     * Stays true from the end of setupPlayer until release.
     */
    private var initialized = false

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.m2, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.m2, this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.m2, this, true)
    }

    /**
     * 初始化播放器
     *
     * @param mode 用于分辨是否插件化
     * @param alphaPlayerEntityMap 播放对象
     */
    fun setupPlayer(
        mode: AlphaPlayerAudioPlayMode,
        alphaPlayerEntityMap: Map<String, AlphaPlayRequest>
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    mode,
                    alphaPlayerEntityMap
                ), this, changeQuickRedirect, false, 9046
            ).isSupported
        ) return
        // The when is used as an expression without an else, so its two branches cover every mode.
        val alphaPlayer = when (mode) {
            AlphaPlayerAudioPlayMode.ORIGIN_MODE -> OriginAlphaPlayer()
            AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE -> PluginAudioAlphaPlayer()
        }
        // init runs before addView, so mAlphaPlayer is read only after the player has been given
        // the context, mode and request map.
        alphaPlayer.init(context, mode, alphaPlayerEntityMap)
        baseAlphaPlayer = alphaPlayer
        addView(this.baseAlphaPlayer.mAlphaPlayer)
        initialized = true
    }

    /**
     * 播放函数
     */
    fun play() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9047).isSupported) return
        Logger.debug(TAG, "play func invoked")
        if (isPlayerInitialized()) {
            baseAlphaPlayer.play()
        }
    }

    /**
     * 返回当前的index，未初始化时返回-1
     */
    fun getIndex(): Int {
        // When PatchProxy handles the call, its result is returned instead of the player's index.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9038)
        if (proxy.isSupported) return proxy.result as Int
        Logger.debug(TAG, "getIndex func invoked")
        // Returns the player's currentIndex, or -1 if setupPlayer has not run or release has
        // cleared the flag.
        return if (isPlayerInitialized()) {
            return baseAlphaPlayer.currentIndex
        } else -1
    }

    /**
     * 返回当前播放音频index
     */
    fun getAudioIndex(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9048)
        if (proxy.isSupported) return proxy.result as Int
        Logger.debug(TAG, "getAudioIndex func invoked")
        // Delegates to getCurrentPosition, which for PluginAudioAlphaPlayer is its current audio
        // index.
        return if (isPlayerInitialized()) {
            return baseAlphaPlayer.getCurrentPosition()
        } else -1
    }

    /**
     * 暂停
     */
    fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9049).isSupported) return
        Logger.debug(TAG, "pause func invoked")
        if (isPlayerInitialized()) {
            baseAlphaPlayer.pause()
        }
    }

    /**
     * 恢复，实现暂停的继续操作
     */
    fun resume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9053).isSupported) return
        Logger.debug(TAG, "resume func invoked")
        if (isPlayerInitialized()) {
            baseAlphaPlayer.resume()
        }
    }

    /**
     * 停止
     */
    fun stop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9055).isSupported) return
        Logger.debug(TAG, "stop func invoked")
        if (isPlayerInitialized()) {
            baseAlphaPlayer.stop()
        }
    }

    /**
     * 重置AlphaPlayer 播放请求
     */
    fun reset() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9056).isSupported) return
        // Only clears the progress listener. The player stays initialised, so play still works
        // afterwards without calling setupPlayer again.
        if (isPlayerInitialized()) baseAlphaPlayer.clearProgressListener()
    }

    /**
     * 完全清除这个播放器
     */
    fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9058).isSupported) return
        Logger.debug(TAG, "release func invoked")
        if (isPlayerInitialized()) {
            baseAlphaPlayer.release()
            // Clearing the flag turns every later call into a no-op, or -1, until setupPlayer runs
            // again. A second release does nothing.
            initialized = false
        }
    }

    private fun isPlayerInitialized(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9051)
        if (proxy.isSupported) return proxy.result as Boolean
        // Logs on every check, so each guarded call writes one extra debug line.
        return if (initialized) {
            Logger.debug(TAG, "baseAlphaPlayer is initialized")
            true
        } else {
            Logger.debug(TAG, "baseAlphaPlayer is not initialized")
            false
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "AlphaPlayer"
    }
}
