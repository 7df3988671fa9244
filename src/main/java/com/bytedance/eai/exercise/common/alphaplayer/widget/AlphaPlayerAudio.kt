/*
 * Plays sound effects alongside an alpha animation through one lazily created AudioPlayback.
 * onAudioEvent records the event's entity and starts it with the duration hint. play() replays the
 * recorded entity unless the player reports itself stopped, pause() acts only while audio is
 * playing, and stop() detaches the listener before stopping. Player callbacks go through an
 * adapter object, which logs each one and, for start and source change, notifies the optional
 * AlphaPlayerListener.
 */
package com.bytedance.eai.exercise.common.alphaplayer.widget

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlphaPlayerAudio (context: Context): LifecycleObserver {
    var playing = false
    var currentEntity : AudioEntity? = null
    var listener: AlphaPlayerListener? = null
    private var started = false
    fun clearListener() {
        listener = null
    }
    /**
     * Built on first access, with a lock so that concurrent first calls share one instance.
     * Deferring creation also means eventListener, declared further down, is already initialised
     * when it is registered as the callback; an eager initializer here would see it still null.
     */
    private val effectAudioPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9145)
        if (proxyResult.isSupported) {
            proxyResult.result as AudioPlayback
        }else{
            AudioPlayback(context).apply {
                this.setCallback(eventListener)
            }
        }
    }

   fun play(){
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9150).isSupported) {
            return
        }else{
            started = true
        if (!effectAudioPlayer.isStopped()){
            effectAudioPlayer.playEntity(currentEntity)
        }
        }
    }


    fun onAudioEvent(event: AudioEffectEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 9155).isSupported) {
            return
        }else{
            // Stored so that a later play() can restart the same entity.
            this.currentEntity = event.entity
            effectAudioPlayer.playEntity(event.entity,event.durationHint)
        }
    }

    fun pause(){
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9151).isSupported) {
            return
        }else{
            // The isPlaying check means pause on an idle or stopped player makes no call.
            if (effectAudioPlayer.isPlaying()){
                effectAudioPlayer.pause()
            }
        }
    }

    fun stop(){
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9156).isSupported) {
            return
        }else{
            // Cleared before stopping, so any callback raised while stopping reaches no listener.
            listener = null
        effectAudioPlayer.stop()
        }
    }
    private val eventListener = object : AudioPlayCallbacks.PlayerListenerAdapter() {

        override fun onPlayStarted(){
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9148).isSupported) {
                return
            }else{
                super.onPlayStarted()
                playing = false
                Logger2.info("play -> " + this.javaClass.getSimpleName(), "onCompletion:" + currentEntity?.mediaId)
                listener?.onPause()
            }
        }

        override fun onPlaySourceChanged(source: String?)   {
            if (PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 9146).isSupported) {
                return
            }else{
                super.onPlaySourceChanged(source)
                Logger2.info("play -> " + this.javaClass.getSimpleName(), "onError:" + currentEntity?.mediaId)

                listener?.onStop()
            }
        }

        override fun onPlayStopped()  {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9147).isSupported) {
                return
            }else{
                super.onPlayStopped()
                Logger2.info("play -> " + this.javaClass.getSimpleName(), "onPaused:" + currentEntity?.mediaId)
            }
        }

        // This object's own field shadows the companion's, so the PatchProxy calls inside the
        // callbacks use it rather than the outer class's field.
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
