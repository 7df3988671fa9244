/*
 * Describes one alpha-animation playback job and assembles it through a nested builder. The
 * builder's constructor requires the file name, config model and mp4 path. Everything else starts
 * at a default and may be changed before build(), which copies every builder field into a new
 * request. The request's fields are all vars, so callers can still alter a request after it is
 * built.
 */
package com.bytedance.eai.exercise.common.alphaplayer.bean

import com.bytedance.eai.alphaplayer.AlphaConfigModel
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.FinishListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlphaPlayRequest private constructor(builder: AlphaPlayRequestBuilder) {
    @JvmField
    var fileName: String
    var alphaConfig: AlphaConfigModel
    var mp4Path: String
    var playCount = 1
    /**
     * currentFrame has no builder counterpart, so every new request starts it at 0.
     */
    var currentFrame = 0
    var withAudio = false
    var playNextMode = PlayNextMode.AUTO
    var onComplete: () -> Unit = {}
    var listener: AlphaPlayerListener? = null
    var frameListener: FinishListener? = null
    var playConfig: PlayConfig? = null

    init {
        fileName = builder.fileName
        alphaConfig = builder.alphaConfig
        mp4Path = builder.mp4Path
        playCount = builder.playCount
        withAudio = builder.withAudio
        playNextMode = builder.playNextMode
        onComplete = builder.onComplete
        listener = builder.listener
        frameListener = builder.frameListener
        playConfig = builder.playConfig
    }

    class AlphaPlayRequestBuilder(fileName: String, alphaConfigModel: AlphaConfigModel, mp4Path: String) {
        @JvmField
        val fileName: String = fileName

        @JvmField
        val alphaConfig: AlphaConfigModel = alphaConfigModel

        @JvmField
        val mp4Path: String = mp4Path

        /**
         * playCount, onComplete and listener have no setter methods, so callers assign these
         * public fields directly before build().
         */
        @JvmField
        var playCount = 1

        @JvmField
        var withAudio = false

        @JvmField
        var playNextMode = PlayNextMode.AUTO

        @JvmField
        var onComplete: () -> Unit = {}

        @JvmField
        var listener: AlphaPlayerListener? = null

        @JvmField
        var frameListener: FinishListener? = null

        @JvmField
        var playConfig: PlayConfig? = null
        /**
         * If PatchProxy reports the call as supported, its result is returned and the field is
         * left unchanged. Otherwise the mode is stored and this builder is returned for chaining.
         */
        fun setPlayNextMode(playNextMode: PlayNextMode): AlphaPlayRequestBuilder {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(playNextMode), this, changeQuickRedirect, false, 9131)
            if (proxyResult.isSupported) {
                return proxyResult.result as AlphaPlayRequestBuilder
            } else {
                this.playNextMode = playNextMode
                return this
            }
        }

        fun setPlayConfig(playConfig: PlayConfig?): AlphaPlayRequestBuilder {
            this.playConfig = playConfig
            return this
        }

        fun setWithAudio(withAudio: Boolean): AlphaPlayRequestBuilder {
            this.withAudio = withAudio
            return this
        }

        fun setFrameListener(frameListener: FinishListener?): AlphaPlayRequestBuilder {
            this.frameListener = frameListener
            return this
        }

        fun build(): AlphaPlayRequest {
            // This uses the same PatchProxy check as setPlayNextMode: a supported result is cast
            // to AlphaPlayRequest and returned instead of a fresh instance.
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9135)
            if (proxyResult.isSupported) {
                return proxyResult.result as AlphaPlayRequest
            } else {
                return AlphaPlayRequest(this)
            }
        }

        companion object {
            /**
             * Passed to both PatchProxy calls in this builder, and null until assigned.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
