/*
 * Callbacks the word game presenter drives: WordGamePresenter calls addSurfaceView and
 * setBottomVisible when ready, then onStartPlay or onStopPlay on each image tap.
 */
package com.renrazo.campai.ve.game

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.Fragment
import com.renrazo.campai.course.plugin.PluginView

/** The word game's screen: the camera surface, the bottom bar, and the play state. */
interface WordGameView : PluginView {
    fun onContentViewReady(contentView: View, savedInstanceState: Bundle?)
    fun asFragment(): Fragment
    fun setBottomVisible(visible: Boolean)
    fun addSurfaceView()
    fun getSurfaceView(): SurfaceView
    fun refreshContent()
    fun onPermissionRequested(permission: String)
    fun onFilePathSelected(filePath: String)
    fun onStartPlay()
    fun onStopPlay()

    /**
     * The default body just forwards the flag to onVisibilityChanged, inherited through
     * PluginView.
     */
    fun notifyVisibility(visible: Boolean) {
        onVisibilityChanged(visible)
    }
}
