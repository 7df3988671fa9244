/*
 * Sets up a SimpleMediaView for feedback video playback: Builder gathers the lesson, title, cover,
 * progress and video model, then build creates a helper that attaches a fresh play entity to the
 * view. The helper writes video info into one lazily created Bundle on that entity, sets the start
 * position and video model, and finally installs the layer list. Layers are only assembled when
 * enableFragment was called; otherwise an empty list is installed. Each method first asks
 * PatchProxy whether the call is supported and, if so, returns without running its body.
 */
package com.bytedance.eai.course.video.feedback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.time.StayTimeCallback
import com.bytedance.eai.course.video.layer.playcontrol.PlayControlLayer
import com.bytedance.eai.course.video.layer.poster.PosterView
import com.bytedance.eai.ttvideo.layer.BasicsPlayLayer
import com.bytedance.eai.ttvideo.layer.LayerIndex
import com.bytedance.eai.ttvideo.layer.PlaybackCallback
import com.bytedance.eai.ttvideo.layer.cover.CoverLayer
import com.bytedance.eai.ttvideo.layer.loadfail.LoadFailLayer
import com.bytedance.eai.ttvideo.layer.loading.LoadingLayer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.h.a_2
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.model.VideoModel

/**
 * The entity is created here and set on the view in init, so every later setter acts on the entity
 * the view already holds.
 */
class FeedBackVideoLayerInitHelper (mSimpleMediaView: SimpleMediaView, playSettings: a_2) {
    private val mediaView: SimpleMediaView = mSimpleMediaView
    private val playEntity: b = b()
    private var playBundle: Bundle? = null

    init {
        playEntity.a(playSettings)
        this.mediaView.setPlayEntity(playEntity)
    }

    /**
     * Creates the Bundle on first use and hands it to playEntity once; later calls return the same
     * instance, so the separate puts in setVideoInfo all go into one Bundle.
     */
    private fun getBundle(): Bundle {
        // When the proxy reports support, its result is returned instead of the Bundle below.
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8051)
        if (patch.isSupported) {
            return patch.result as Bundle
        }

        if (playBundle == null) {
            playBundle = Bundle()
            playEntity.a(playBundle)
        }
        return playBundle!!
    }

    /**
     * Build calls this last, after the video model is set; l is invoked on the view before the
     * list is passed to a.
     */
    fun setLayers(layers: List<com.ss.android.videoshop.e.a.a_2>?) {
        if (PatchProxy.proxy(arrayOf(layers), this, changeQuickRedirect, false, 8048).isSupported) {
            return
        }

        mediaView.l()
        mediaView.a(layers)
    }

    fun setVideoInfo(
            videoDuration: Int,
            coverUri: String?,
            speedOptions: ArrayList<Int>?
    ) {
        if (PatchProxy.proxy(arrayOf(videoDuration, coverUri, speedOptions), this, changeQuickRedirect, false, 8049).isSupported) {
            return
        }

        // Zero counts as no duration, so with 0 the key stays unset while 120 would be stored;
        // null cover or speed options likewise leave their keys untouched.
        if (videoDuration != 0) {
            getBundle().putInt("video_duration", videoDuration)
        }
        if (coverUri != null) {
            getBundle().putString("video_cover_uri", coverUri)
        }
        if (speedOptions != null) {
            getBundle().putIntegerArrayList("video_speed_options", speedOptions)
        }
    }

    fun setStartPosition(startPosition: Int) {
        if (PatchProxy.proxy(arrayOf(startPosition), this, changeQuickRedirect, false, 8050).isSupported) {
            return
        }

        playEntity.a(startPosition)
    }

    fun setVideoModel(videoModel: VideoModel?) {
        if (PatchProxy.proxy(arrayOf(videoModel), this, changeQuickRedirect, false, 8052).isSupported) {
            return
        }

        playEntity.a(videoModel)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        private val TAG = FeedBackVideoLayerInitHelper::class.java.simpleName
    }

    /**
     * Chained setters only record values and return this; nothing reaches the view until build,
     * and build does nothing when the media view is null.
     */
    class Builder (private val mediaView: SimpleMediaView?) {
        private var course: LessonModel? = null
        private var title: String? = null
        private var videoModel: VideoModel? = null
        private var coverUri: String? = null
        private var videoDuration: Int = 0
        private var startPosition: Int = 0
        private var fragmentEnabled: Boolean = false
        private var progress: Long = 0
        /**
         * Filled only by addLayers and passed whole to setLayers, so it stays empty unless
         * enableFragment was called.
         */
        private val layers: MutableList<com.ss.android.videoshop.e.a.a_2> = ArrayList()

        /**
         * The playback callbacks read this at call time, so a listener set directly or after build
         * is still used.
         */
        @JvmField
        var timeListener: StayTimeCallback? = null

        private var helper: FeedBackVideoLayerInitHelper? = null

        fun enableFragment() : Builder {
            this.fragmentEnabled = true
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setVideoModel(videoModel: VideoModel?): Builder {
            this.videoModel = videoModel
            return this
        }

        fun setCourse(course: LessonModel?): Builder {
            this.course = course
            return this
        }

        fun setTimeListener(timeListener: StayTimeCallback?): Builder {
            this.timeListener = timeListener
            return this
        }

        fun setCoverUri(coverUri: String?) : Builder{
            this.coverUri = coverUri
            return this
        }

        fun setProgress(progress: Long): Builder {
            this.progress = progress
            return this
        }

        /**
         * Order: the helper's init attaches the entity, then info and start position, then
         * optional layers, the video model if present, and setLayers last. Each call creates a new
         * helper.
         */
        fun build() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8045).isSupported) {
                return
            }
            if (mediaView != null) {
                helper = FeedBackVideoLayerInitHelper(mediaView, createPlaySettings())
                // Speed options are passed as null, so that key is never written from here.
                helper?.setVideoInfo(videoDuration, coverUri, null)
                helper?.setStartPosition(startPosition)
                if (fragmentEnabled) {
                    addLayers(mediaView.fragment)
                }

                if (videoModel != null) {
                    helper?.setVideoModel(videoModel!!)
                }
                helper?.setLayers(layers)
            }
        }

        /**
         * Appends five layers in a fixed order: playback callbacks, loading, load failure, play
         * control and cover. It is only reached from build inside the non-null mediaView branch,
         * which the !! below depends on.
         */
        private fun addLayers(fragment: Fragment?) {
            if (PatchProxy.proxy(arrayOf(fragment), this, changeQuickRedirect, false, 8047).isSupported) {
                return
            }

            layers.add(
                    BasicsPlayLayer(
                            object : PlaybackCallback {
                                override fun onPositionChanged(position: Long) {

                                }

                                override fun onProgressChanged(position: Long, duration: Long) {

                                }

                                // Starts timing on the listener; with no listener nothing happens.
                                override fun onPlayStart() {
                                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8044).isSupported) {
                                        return
                                    }

                                    this@Builder.timeListener?.onTimeStart()
                                }

                                // Stops timing when playback completes, pairing with onPlayStart.
                                override fun onPlayComplete() {
                                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8043).isSupported) {
                                        return
                                    }

                                    this@Builder.timeListener?.onTimeStop()
                                }
                            }
                    )
            )

            layers.add(LoadingLayer(title))
            layers.add(LoadFailLayer(LayerIndex.LOAD_FAIL))
            // A null title becomes an empty string here, while LoadingLayer receives it unchanged.
            layers.add(PlayControlLayer(course, title ?: "", false, fragment, progress))
            layers.add(CoverLayer(PosterView(mediaView!!.context), coverUri, LayerIndex.COVER))
        }

        private fun createPlaySettings() : a_2  {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8046)
            if (patch.isSupported) {
                return patch.result as a_2
            }

            val builder = a_2.a_3()
            builder.a(16)
            builder.a(false).b(false)
            return builder.a()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
