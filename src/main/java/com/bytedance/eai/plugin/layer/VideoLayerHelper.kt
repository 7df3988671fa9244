/*
 * Sets up playback for a SimpleMediaView. The Builder collects the video id, model, cover,
 * listeners and options, and build() creates a VideoLayerHelper that attaches a play entity to the
 * view. It then applies video info, play mode, optional default layers, the reconfiguration
 * handler, the video model and finally the layer list. Default layers are added only when
 * auto-play is enabled. They link playback start and completion to the study-time listener and
 * progress to a PlayDurationTracker, then append controller-supplied layers, a failure layer and,
 * when playable items exist, an interaction layer.
 */
package com.bytedance.eai.plugin.layer

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.VisibilityListener
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin.VideoDataViewModel
import com.bytedance.eai.plugin.layer.interact.InteractLayer
import com.bytedance.eai.ttvideo.layer.BasicsPlayLayer
import com.bytedance.eai.ttvideo.layer.LayerIds
import com.bytedance.eai.ttvideo.layer.PlaybackCallback
import com.bytedance.eai.ttvideo.layer.loadfail.LoadFailLayer
import com.bytedance.eai.ttvideo.layer.loading.LoadingLayer
import com.bytedance.eai.xspace.playback.PlayDurationTracker
import com.ss.android.videoshop.api.l
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.model.VideoModel

/**
 * The constructor is private, so instances come only from Builder.build(). The init block runs
 * before any setter, so playEntity is already set on mediaView when later calls change it.
 */
class VideoLayerHelper private constructor(private val mediaView: SimpleMediaView, playSettings: com.ss.android.videoshop.h.a_2) {

    private val playEntity = com.ss.android.videoshop.c.b()

    private var extras: Bundle? = null

    /**
     * The bundle is created on first access and handed to playEntity once. If setVideoInfo gets
     * duration 0 and two nulls, extras stays null and no bundle is ever passed.
     */
    private val extrasObj: Bundle
        get() {
            if (extras == null) {
                extras = Bundle()
                playEntity.a(extras)
            }
            return extras!!
        }

    init {
        playEntity.a(playSettings)
        mediaView.setPlayEntity(playEntity)
    }

    fun setVideoModel(model: VideoModel?) {
        playEntity.a(model)
    }

    fun setPlayMode(mode: Int) {
        playEntity.a(mode)
    }

    fun setReconfigHandler(handler: l?) {
        mediaView.setPlaySettingsReconfigHandler(handler)
    }

    fun setLayers(layers: List<com.ss.android.videoshop.e.a.a_2>?) {
        mediaView.l()
        mediaView.a(layers)
    }

    fun setVideoInfo(duration: Int, coverUri: String?, speedOptions: ArrayList<Int>?) {
        // A zero duration is skipped. For example, duration 0 with a non-null cover writes only
        // the video_cover_uri key.
        if (duration != 0) {
            extrasObj.putInt("video_duration", duration)
        }
        if (coverUri != null) {
            extrasObj.putString("video_cover_uri", coverUri)
        }
        if (speedOptions != null) {
            extrasObj.putIntegerArrayList("video_speed_options", speedOptions)
        }
    }

    companion object {

        private val TAG: String = VideoLayerHelper::class.java.simpleName

        val tag: String
            get() = TAG
    }

    /**
     * mediaView may be null; build() then does nothing and no helper is created. Each setter
     * returns this Builder so calls can be chained.
     */
    class Builder(private val mediaView: SimpleMediaView?) {

        private val layers = mutableListOf<com.ss.android.videoshop.e.a.a_2>()

        private var duration = 0

        private var coverUri: String? = null

        private var speedOptions: ArrayList<Int>? = null

        private var reconfigHandler: l? = null
        private var viewModel: VideoDataViewModel? = null
        private var pluginContext: PluginController? = null
        private var videoId: String? = null
        private var studyTimeAction: VisibilityListener? = null

        /** When set, build() adds the default layers */
        private var autoPlay: Boolean = false

        private var playMode: Int = 0

        private var loopEnabled: Boolean = false

        private var helper: VideoLayerHelper? = null

        private var videoModel: VideoModel? = null

        fun setVideoId(id: String?): Builder {
            this.videoId = id
            return this
        }

        fun setViewModel(viewModel: VideoDataViewModel): Builder {
            this.viewModel = viewModel
            return this
        }

        fun setPluginContext(videoPluginContext: PluginController): Builder {
            this.pluginContext = videoPluginContext
            return this
        }

        fun setStudyTimeAction(studyTimeAction: VisibilityListener): Builder {
            this.studyTimeAction = studyTimeAction
            return this
        }

        fun setVideoModel(videoModel: VideoModel?): Builder {
            this.videoModel = videoModel
            return this
        }

        fun setCoverUri(uri: String?): Builder {
            coverUri = uri
            return this
        }

        fun enableAutoPlay(): Builder {
            autoPlay = true
            return this
        }

        /**
         * The result is kept only in the private helper field. setLayers runs last so that it
         * receives the list already filled by addDefaultLayers. With the Builder's starting
         * values, setVideoInfo gets duration 0 and null speed options, so at most the cover URI is
         * stored.
         */
        fun build() {
            mediaView?.let { view ->
                helper = VideoLayerHelper(view, buildConfig())
                helper?.apply {
                    setVideoInfo(duration, coverUri, speedOptions)
                    setPlayMode(playMode)
                    if (autoPlay) {
                        addDefaultLayers(view.fragment)
                    }
                    reconfigHandler?.let { setReconfigHandler(reconfigHandler!!) }
                    videoModel?.let { setVideoModel(videoModel) }
                    setLayers(layers)
                }
            }
        }

        private fun buildConfig(): com.ss.android.videoshop.h.a_2 {
            val builder = com.ss.android.videoshop.h.a_2.a_3()
            builder.a(16)
            builder.a(false).b(loopEnabled)
            return builder.a()
        }

        private fun addDefaultLayers(fragment: Fragment) {
            Logger2.info(VideoLayerHelper.tag, "addDefaultLayers()")
            val viewModel = viewModel
            val videoDataManager = viewModel?.videoDataManager

            // Clearing first means a second build() call does not duplicate the default layers.
            layers.clear()
            val tracker = PlayDurationTracker(videoId?: "")
            // One tracker is shared by both progress callbacks. Playback start calls onHide and
            // completion calls onShow on the study-time listener, and neither does anything when
            // studyTimeAction is null.
            layers.add(BasicsPlayLayer(object : PlaybackCallback {
                override fun onPlayStart() {
                    studyTimeAction?.onHide()
                }

                override fun onPlayComplete() {
                    studyTimeAction?.onShow()
                }

                override fun onProgressChanged(current: Long, total: Long) {
                    tracker.recordPosition(current, total)
                }

                override fun onPositionChanged(position: Long) {
                    tracker.pauseRecordPosition(position)
                }
            }))
            layers.add(LoadingLayer(videoId))
            // Controller layers go between LoadingLayer and LoadFailLayer in the order returned.
            // Each one is cast, so an element of another type throws ClassCastException here.
            val exLayerManager = pluginContext?.collectFragmentItems(fragment)
            exLayerManager?.let {
                for (layer in exLayerManager) {
                    layers.add(layer as com.ss.android.videoshop.e.a.a_2)
                }
            }
            // add failed layer
            layers.add(LoadFailLayer(LayerIds.layerId))
            Logger2.info(tag, " addDefaultLayers()  exercise layer event.length: ${videoDataManager?.allItems?.size} MainVideo-vid:${videoId}")
            // InteractLayer is added last, and only when playableItems is non-null and non-empty.
            // A non-null videoDataManager came from a non-null viewModel, so viewModel!! does not
            // throw here.
            if (videoDataManager?.playableItems != null && videoDataManager.playableItems!!.isNotEmpty()) {
                layers.add(InteractLayer(viewModel!!, videoDataManager))
            }
        }
    }
}
