package com.renrazo.campai.ve.game

import android.content.Context
import com.renrazo.campai.course.plugin.PluginData

/**
 * The word game: once the view is up the camera surface is added; the picture starts the game
 * (the bottom bar hides while it plays) and a second tap stops it. refresh() stops a running game.
 */
class WordGamePresenter(context: Context) : PluginData<WordGameView>(context) {

    var playing = false
        private set

    fun onViewReady() {
        val view = mvpView ?: return
        view.addSurfaceView()
        view.setBottomVisible(true)
    }

    fun onImageClick() {
        val view = mvpView ?: return
        playing = !playing
        view.setBottomVisible(!playing)
        if (playing) view.onStartPlay() else view.onStopPlay()
    }

    fun refresh() {
        if (playing) onImageClick()
    }
}
