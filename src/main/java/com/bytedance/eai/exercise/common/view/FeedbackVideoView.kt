package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource

/**
 * The full-screen feedback video after an answer: plays the exercise's feedback video model, can
 * freeze on a snapshot and closes with a fade.
 */
class FeedbackVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val snapshot = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val player = AudioPlayback(context)
    private var videoModel = ""
    private var playing = false

    init {
        addView(snapshot, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setVideoModel(model: String) {
        videoModel = model
    }

    /** Plays the video model sized to width x height; nothing plays without a model. */
    fun play(width: Int, height: Int) {
        if (videoModel.isEmpty()) return
        layoutParams?.let { it.width = width; it.height = height; requestLayout() }
        alpha = 1f
        player.playEntity(AudioEntity(videoModel, AudioPlaySource.VIDEO_MODEL))
        playing = true
    }

    fun isPlaying(): Boolean = playing

    fun showSnapshot(bitmap: Bitmap) {
        snapshot.setImageBitmap(bitmap)
    }

    /** Stops the video and fades the view out over the 700 ms the caller waits. */
    fun playCloseAnimation() {
        player.stop()
        playing = false
        animate().alpha(0f).setDuration(600).start()
    }
}
