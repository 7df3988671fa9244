/*
 * Configures a media view for an old-generation video scene in builder style. The setters only
 * store values, and nothing touches the view until build. build sets the play entity, tagged with
 * the data id. Only after withDefaults does it add the cover, loading, question and chest layers,
 * which are fed by the progress's timeline events.
 */
package com.bytedance.eai.course.video.layer.builder

import android.os.Bundle
import com.bytedance.eai.course.plugin.video.VideoPluginCallback
import com.bytedance.eai.course.plugin.video.progress.PlayProgress
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.course.video.layer.exercise.ExerciseLayer
import com.bytedance.eai.course.video.layer.loading.LoadingLayer
import com.bytedance.eai.course.video.layer.poster.PosterView
import com.bytedance.eai.course.video.layer.reward.RewardLayer
import com.bytedance.eai.ttvideo.layer.cover.CoverLayer
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.model.VideoModel

/**
 * Sets up the old video scene's media view: the play entity for the video model and, with the defaults, the cover,
 * loading, question and chest layers over it. A model without a length gets the scene's (from its progress).
 */
class VideoLayerBuilder(private val mediaView: SimpleMediaView) {
    private var dataId = ""
    private var model: VideoModel? = null
    private var coverUrl: String? = null
    private var defaults = false
    private var progress: PlayProgress? = null
    private var listener: VideoPluginCallback? = null

    fun setDataId(dataId: String) = apply { this.dataId = dataId }

    fun setModel(model: VideoModel) = apply { this.model = model }

    fun setCoverUrl(coverUrl: String) = apply { this.coverUrl = coverUrl }

    fun withDefaults() = apply { defaults = true }

    fun setProgress(progress: PlayProgress?) = apply { this.progress = progress }

    fun setListener(listener: VideoPluginCallback?) = apply { this.listener = listener }

    fun build() {
        val ref = model?.videoRef
        // Fills in a missing length from progress. The stored value is the progress in ms divided
        // by 1000, so 90000 becomes 90.0.
        if (ref != null && ref.mVideoDuration <= 0 && (progress?.duration ?: 0L) > 0L) {
            ref.mVideoDuration = progress!!.duration / 1000.0
        }
        // The data id travels with the entity in a bundle under data_id.
        mediaView.playEntity = com.ss.android.videoshop.c.b().a(model).a(Bundle().apply { putString("data_id", dataId) })
        mediaView.l()
        // Without withDefaults, the view gets no layers from here.
        if (!defaults) return
        // With no progress, the question and chest layers get an empty event list.
        val events = progress?.events ?: emptyArray()
        mediaView.a(listOf(
            CoverLayer(PosterView(mediaView.context), coverUrl, LayerType.COVER),
            LoadingLayer(),
            ExerciseLayer(events, listener),
            RewardLayer(events)
        ))
    }
}
