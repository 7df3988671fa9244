package com.renrazo.campai.course.plugin.oralgame

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.renrazo.campai.course.plugin.PluginView

/** The oral phone-call game's screen (type 5): the call, the camera surface, the game's result. */
interface OralGameView : PluginView {
    fun setupViews(view: View?) {
    }

    fun asFragment(): Fragment
    fun addSurfaceView()
    fun getSurfaceView(): SurfaceView
    /** Loading is over: the call rings (the invitation starts). */
    fun stopAnswerPhone()
    fun getPlaceHolder(): View
    fun getRecordPanel(): FrameLayout
    fun onGameOver()
    fun onFileReady(filePath: String)
    fun releaseResources()
    fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?)
    fun onPermission(permission: String)
}
