/*
 * An audio callback that, whenever the audio's target view changes, hides the given SpeakerView's
 * Lottie animation and shows its placeholder; changes of play source are ignored.
 */
package com.bytedance.eai.plugin.widget

import android.view.View
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpeakerStateListener(private val speakerView: SpeakerView): AudioAttachCallback {
    override fun onAttachViewChanged(audio: AudioEntity, view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(audio, view), this, changeQuickRedirect, false, 15086).isSupported) {
            return
        }
        // INVISIBLE keeps the animation's layout space, so swapping in the placeholder does not
        // shift neighbouring views.
        speakerView.lottieView.visibility = View.INVISIBLE
        speakerView.showPlaceholder()
    }

    override fun onPlaySourceChanged(audio: AudioEntity, source: String) {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
