/*
 * Adapts a VideoPluginFragment to the VideoPluginView interface by forwarding most calls to the
 * wrapped fragment. Seeks go to seekTo, data updates to prePlayVideo, volume to applyLayerValue
 * and setExpanded to handleQuitDialogEvent. The enabled, click-listener and expanded queries
 * return fixed values without touching the fragment.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VideoPluginView
import com.bytedance.eai.plugin.VideoPluginFragment
import com.renrazo.campai.R
import com.ss.android.videoshop.mediaview.SimpleMediaView

class FragmentBridge(private val fragment: VideoPluginFragment) : VideoPluginView {

    override fun getContentView(): Fragment = get

    override fun getPosition(): Int = fragment.videoData.pluginType

    override fun getDuration(): Long = fragment.getCurrentPlayPosition()

    override fun seekTo(position: Long) {
        // toInt() keeps only the low 32 bits, so a position above Int.MAX_VALUE wraps instead of
        // clamping.
        fragment.seekTo(position.toInt())
    }

    override fun setVideoData(pluginData: VideoPluginData) {
        fragment.prePlayVideo(pluginData, false)
    }

    override fun setEnabled(enable: Boolean) {
    }

    override fun isEnabled(): Boolean = false

    override fun getClickListener(): View.OnClickListener? {
        return null
    }

    override fun isExpanded(): Boolean {
        return true
    }

    // Null while the fragment has no view yet
    override fun getVideoView(): View? {
        return fragment.view?.findViewById<SimpleMediaView>(R.id.a_l)
    }

    override fun setVolume(volume: Float) {
        fragment.applyLayerValue(volume)
    }

    override fun setExpanded(isExpanded: Boolean) {
        fragment.handleQuitDialogEvent(isExpanded)
    }

    val get: Fragment
        get() = fragment
}
