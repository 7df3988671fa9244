/*
 * One AudioManager, fetched lazily from ApplicationHolder's application, serves both focus calls.
 * Each public method and the manager lookup first consult PatchProxy, and either stop or use the
 * proxy's value when isSupported is set.
 */
package com.bytedance.eai.audioplay

import android.content.Context
import android.media.AudioManager
import com.bytedance.eai.arch.ApplicationHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.LazyThreadSafetyMode

/**
 * Requests and abandons audio focus on the music stream.
 */
object AudioFocusManager {
    /** The object itself, for callers that write AudioFocusManager.instance. */
    @JvmStatic
    val instance: AudioFocusManager
        get() = this

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Built on first access with no locking and then reused; a proxied result replaces the system
     * service lookup.
     */
    private val audioManagerLazy: Lazy<AudioManager> = lazy(LazyThreadSafetyMode.NONE) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7334)
        if (result.isSupported) result.result as AudioManager
        else ApplicationHolder.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun abandonAudioFocus() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7336).isSupported) {
            return
        }
        // Passes null to match the null listener given in requestAudioFocus.
        getAudioManager().abandonAudioFocus(null)
    }

    fun requestAudioFocus(audioType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(audioType), this, patchRedirect, false, 7338).isSupported) {
            return
        }
        // audioType is passed as the focus duration hint, for example
        // AudioManager.AUDIOFOCUS_GAIN_TRANSIENT; the request's return value is discarded.
        getAudioManager().requestAudioFocus(null, AudioManager.STREAM_MUSIC, audioType)
    }

    /**
     * Routes every use through audioManagerLazy unless the proxy supplies a manager.
     */
    private fun getAudioManager(): AudioManager {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 7335)
        return if (result.isSupported) result.result as AudioManager else audioManagerLazy.value
    }
}
