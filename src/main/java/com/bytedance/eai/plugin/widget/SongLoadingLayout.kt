/*
 * Shows a loading progress bar beside an alpha-video player that plays up to two clips in sequence
 * on the same view. showLoading sets the bar's range and hands both entities to startPlayback.
 * startPlayback loads the first clip without looping and installs a listener. When the first clip
 * pauses or stops, that listener loads the second clip and restarts the player through
 * restartPlayback. updateProgress moves the bar independently of playback, and resetPlayer tears
 * the player down.
 */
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

    fun showLoading(firstEntity:AlphaPlayerEntity?,secondEntity:AlphaPlayerEntity?){
        (getCachedView(R.id.loadSeekBar) as LessonSeekBar).max = 100
        firstEntity?:return
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).init(true)

        startPlayback(firstEntity,secondEntity)
    }

    /**
     * Tears down in this order: stop, detach the listener, release. A later showLoading runs init
     * on the player again before playing.
     */
    fun resetPlayer(){
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).stop()
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).clearVideoActionListener()
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).release()
    }

    fun updateProgress(progress:Int) {
        // Values above 100 are clamped, so 130 shows as 100. Any value up to 100, negatives
        // included, is passed through unchanged.
        if (progress>100){
            (getCachedView(R.id.loadSeekBar) as LessonSeekBar).setProgress(100)
            return
        }
        (getCachedView(R.id.loadSeekBar) as LessonSeekBar).setProgress(progress)
    }

    /**
     * Plays firstEntity once, then switches the same view to secondEntity when firstEntity pauses
     * or stops. If firstEntity has no model, nothing starts.
     */
    private fun startPlayback(firstEntity: AlphaPlayerEntity, secondEntity: AlphaPlayerEntity?) {
        // Logs before the model check, so a call that plays nothing still leaves a trace.
        Logger2.debug("SongLoadingLayout", "SongPluginFragment   SHOW()  entity${firstEntity.model}" + "  second:${secondEntity?.model}")
        firstEntity.model?:return
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setLoop(false)
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).init(true)
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
            firstEntity.model!!,
            firstEntity.videoPath
        )

        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoActionListener(object : AlphaPlayerListener {
            // Nothing happens at start; only pause and stop move playback on to the second clip.
            override fun onStart() {
            }

            // Either callback can start secondEntity. If secondEntity is null, playback ends after firstEntity.
            override fun onPause() {
                // Either check ends the chain silently: a missing second entity or model leaves
                // the player on the first clip.
                secondEntity ?: return
                secondEntity.model ?: return
                (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
                    secondEntity.model!!,
                    secondEntity.videoPath
                )
                // The listener stays attached, so if the second clip later pauses or stops, this
                // same callback reloads and restarts the second clip.
                restartPlayback(secondEntity)
            }

            override fun onStop() {
                secondEntity?:return
                secondEntity.model?:return
                (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).setVideoSource(
                    secondEntity.model!!,
                    secondEntity.videoPath
                )
                restartPlayback(secondEntity)
            }

        })
        (getCachedView(R.id.loadingPlayerView) as AlphaPlayerView).start()
    }

    fun restartPlayback(entity:AlphaPlayerEntity){
        // Returns without touching the player when the entity has no model. Otherwise it only
        // turns off looping and starts, because the caller has already set the source.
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
