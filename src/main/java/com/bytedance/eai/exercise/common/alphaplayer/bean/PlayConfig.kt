/*
 * Bundles the audio entities and the playback rules (loop, order, next mode, listener) that an
 * alpha request can carry, built through a nested builder. The builder keeps the list it was
 * given, and the config stores that same reference. Later edits to that list therefore show up in
 * the built config as well.
 */
package com.bytedance.eai.exercise.common.alphaplayer.bean

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayConfig private constructor(builder: PlayConfigBuilder) {

    @JvmField
    var audioEntities: MutableList<AudioEntity>
    var loop = false
    var order = PlayOrder.RANDOMLY
    var nextMode = PlayNextMode.AUTO
    var listener: AlphaPlayerListener? = null

    init {
        audioEntities = builder.audioEntities
        audioEntities = builder.audioEntities
        loop = builder.loop
        order = builder.order
        nextMode = builder.nextMode
        listener = builder.listener
    }

    class PlayConfigBuilder(audioPlayEntityList: MutableList<AudioEntity>) {
        @JvmField
        val audioEntities: MutableList<AudioEntity> = audioPlayEntityList

        /**
         * loop, order and nextMode have no setters, so assign the fields directly. The defaults
         * are no looping, random order and automatic advance to the next item.
         */
        @JvmField
        var loop = false

        @JvmField
        var order = PlayOrder.RANDOMLY

        @JvmField
        var nextMode = PlayNextMode.AUTO

        @JvmField
        var listener: AlphaPlayerListener? = null

        fun setListener(listener: AlphaPlayerListener?): PlayConfigBuilder {
            this.listener = listener
            return this
        }

        fun build(): PlayConfig {
            // A supported PatchProxy result is returned in place of a new PlayConfig.
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9123)
            if (proxyResult.isSupported) {
                return proxyResult.result as PlayConfig
            } else {
                return PlayConfig(this)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
