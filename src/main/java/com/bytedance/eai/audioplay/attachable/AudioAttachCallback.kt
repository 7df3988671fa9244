/*
 * Notifies a holder of an audio entity when that entity's play source changes or it moves to
 * another view.
 */
package com.bytedance.eai.audioplay.attachable

import android.view.View
import com.bytedance.eai.audioplay.entity.AudioEntity

interface AudioAttachCallback {
    fun onPlaySourceChanged(
        entity: AudioEntity,
        newSource: String
    )

    fun onAttachViewChanged(
        entity: AudioEntity,
        targetView: View
    )
}
