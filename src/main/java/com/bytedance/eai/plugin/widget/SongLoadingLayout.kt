package com.bytedance.eai.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.load.AlphaPlayerEntity
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.lesson.LessonSeekBar
import com.renrazo.campai.R

import java.util.HashMap

class SongLoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_song_loading, this, true)
    }

    /**
     * The seek bar max is set before the null check, so updateProgress still works when no clip
     * plays.
     */
    fun showLoading(c1:AlphaPlayerEntity?,c2:AlphaPlayerEntity?){
        (getCachedView(R.id.loadSeekBar) as LessonSeekBar).max = 100
        c1?:return
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).init(true)

        startPlayback(c1,c2)
    }

    /**
     * After release, showLoading must run again so the view is initialised before it plays.
     */
    fun resetPlayer(){
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).stop()
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).clearVideoActionListener()
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).release()
    }

    /**
     * Values above 100 are clamped to the max set in showLoading. Any other value is passed on
     * unchanged.
     */
    fun updateProgress(progress:Int) {
        if (progress>100){
            (getCachedView(R.id.loadSeekBar) as LessonSeekBar).setProgress(100)
            return
        }
        (getCachedView(R.id.loadSeekBar) as LessonSeekBar).setProgress(progress)
    }

    /**
     * Plays c1 once, then switches the same view to c2 when c1 pauses or stops. If c1 has no
     * model, nothing starts.
     */
    private fun startPlayback(c1: AlphaPlayerEntity, c2: AlphaPlayerEntity?) {
        Logger2.debug("SongLoadingLayout", "SongPluginFragment   SHOW()  entity${c1.model}" + "  second:${c2?.model}")
        c1.model?:return
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setLoop(false)
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).init(true)
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
            c1.model!!,
            c1.videoPath
        )

        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoActionListener(object : AlphaPlayerListener {
            override fun onStart() {
            }

            // Either callback can start c2. If c2 is null, playback ends after c1.
            override fun onPause() {
                c2 ?: return
                c2.model ?: return
                (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
                    c2.model!!,
                    c2.videoPath
                )
                restartPlayback(c2)
            }

            override fun onStop() {
                c2?:return
                c2.model?:return
                (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
                    c2.model!!,
                    c2.videoPath
                )
                restartPlayback(c2)
            }

        })
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).start()
    }

    /**
     * This sets no source, so the caller must already have called setVideoSource for this entity.
     */
    fun restartPlayback(entity:AlphaPlayerEntity){
        entity?.model?:return
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setLoop(false)
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).start()
    }

    // Finds child views by id once and caches them.
    fun getCachedView(index: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(index, { findViewById(index) })
    }

    companion object
}
