/*
 * A click handler that calls stopActiveActions on the Chinese container with no audio excluded and
 * then plays the instruction audio, so the stop always runs before the new playback starts.
 */
package com.bytedance.eai.plugin.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InstructionClickListener(private val audioView: InstructionAudioView,
                               private val container: ChinesePictureBookContainer) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15064).isSupported) {
            return
        }
        container.stopActiveActions()
        audioView.playAudio()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
