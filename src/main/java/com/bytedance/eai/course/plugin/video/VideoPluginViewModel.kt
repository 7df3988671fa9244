/*
 * Sets up and steers the video step of a lesson plugin. It builds the player view with its
 * exercise, reward and loading layers, starts playback from a saved resume position at the chosen
 * speed, and turns player callbacks into LiveData events. initMediaView creates the PlayProgress
 * that dragSeekVideo and the finish callback read later, so it has to run first. Before it runs, a
 * drag seek falls back to position 0 and a finished video counts as having no type record. The
 * lesson data and model come from the base class and are read throughout.
 */
package com.bytedance.eai.course.plugin.video

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.course.model.VideoLesson
import com.bytedance.eai.course.plugin.BasePluginStatus
import com.bytedance.eai.course.plugin.BasePluginViewModel
import com.bytedance.eai.course.plugin.PluginEvent
import com.bytedance.eai.course.plugin.video.progress.PlayProgress
import com.bytedance.eai.course.video.QuitCallback
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.course.video.layer.builder.VideoLayerBuilder
import com.bytedance.eai.course.video.layer.exercise.ExerciseLayer
import com.bytedance.eai.course.video.layer.loading.LoadingLayer
import com.bytedance.eai.course.video.layer.reward.RewardLayer
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.bytedance.eai.xspace.player.VideoEngineFactory
import com.bytedance.eai.xspace.player.VideoModelFactory
import com.bytedance.eai.xspace.player.VideoPlayConfiger
import com.bytedance.eai.xspace.player.VideoStateListener
import com.bytedance.edu.campai.model.nano.Exercise
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.android.videoshop.api.stub.e
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.TTVideoEngineLog

class VideoPluginViewModel(application: Application) : BasePluginViewModel<VideoLesson>(application) {

    companion object

    /**
     * Engine factory that takes the engine its parent builds and sets three integer options on it
     * before returning it; initMediaView installs it on the media view.
     */
    class VideoEngineProvider : e() {

        override fun a(context: Context?, i: Int, entity: b?, videoContext: VideoContext?): TTVideoEngine {
            val engine = super.a(context, i, entity, videoContext)
            // Engine options set by numeric id
            engine.setIntOption(402, 1)
            engine.setIntOption(118, 10000)
            engine.setIntOption(509, 1)
            return engine
        }
    }

    /**
     * Null until initMediaView runs. Holds the resume position and the type record that decides
     * what happens when playback ends.
     */
    var playProgress: PlayProgress? = null // 播放进度控制器
    /**
     * Chooses how handleQuitDialog gets its VideoContext: with the fragment as lifecycle owner
     * when true, from the context alone when false.
     */
    var useLifecycleOwner = false

    // 状态改变事件
    var statusLiveData = MutableLiveData<VideoPluginStatusEvent>()

    /**
     * Reacts to the quit dialog closing and returns at once if the context or callback is null.
     * Both layers get the quit state before quitCallback runs. If the user stays, it() is o() is
     * called only when the back press was not handled and no evaluation or reward is showing. For
     * example, an exercise that is being evaluated leaves the video untouched.
     */
    fun handleQuitDialog(context: Context?, fragment: VideoPluginFragment, quitCallback: QuitCallback?, event: QuitDialogEvent) {
        if (context == null || quitCallback == null) {
            return
        }
        ALog.e("VideoPluginViewModel", "FeedBackVideoFragment  onQuitDialog    ${event.shouldQuit}")
        val videoContext = if (useLifecycleOwner) {
            VideoContext.a(context, fragment as LifecycleOwner)
        } else {
            VideoContext.a(context)
        }
        // If no VideoContext is found, nothing happens, not even the layer updates.
        videoContext?.let {
            val exerciseLayer = it.c(LayerType.EXERCISE) as? ExerciseLayer
            exerciseLayer?.setQuitting(event.shouldQuit)
            val rewardLayer = it.c(LayerType.REWARD) as? RewardLayer
            rewardLayer?.setQuitting(event.shouldQuit)
            if (event.shouldQuit) {
                quitCallback.onQuit()
            } else {
                // The || short-circuits: handleBack(false) runs first, and when it returns true
                // the layer states are not read.
                if (quitCallback.handleBack(false)
                    || (exerciseLayer?.isEvaluating == true)
                    || (rewardLayer?.isRewardShowing == true)) {
                    // do nothing
                } else{
                    it.o()
                }
            }
        }
    }

    fun initMediaView(context: Context, fragment: VideoPluginFragment, mediaView: SimpleMediaView, listener: VideoPluginCallback?) {
        val videoId = data?.videoId ?: ""
        val videoModel = VideoModelFactory.createVideoModel(videoId)
        // Both model and data are forced non-null here, so they must be set before this call or it
        // throws NullPointerException.
        playProgress = PlayProgress(model!!, data!!)
        // 设置播放点初始化信息
        val resumeTime = playProgress?.resumeTime ?: 0L
        // The tracker starts from the resume position; the finish callback resets it to 0.
        EventTracker.instance.playTime = resumeTime
        ALog.e("VideoPluginViewModel", "VideoPluginFragment, initMediaView() --> getVideoPlayResumeTime:${playProgress?.resumeTime}")

        // The builder gets the same PlayProgress instance that this view model keeps and later
        // reads in dragSeekVideo and on completion.
        VideoLayerBuilder(mediaView)
            .setDataId(data?.dataId ?: "")
            .setModel(videoModel)
            .setCoverUrl(data?.videoPlugin?.video?.firstFrame?.imageUrl?.toString() ?: "")
            .withDefaults()
            .setProgress(playProgress)
            .setListener(listener)
            .build()

        mediaView.apply {
            setPlayUrlConstructor(com.ss.android.videoshop.b.b())
            setVideoPlayConfiger(VideoPlayConfiger())
            setVideoEngineFactory(VideoEngineFactory())
            setTextureLayout(2)
            playEntity.b(resumeTime)
            setVideoEngineFactory(VideoEngineProvider())

            // 控制弹题面板的显示逻辑
            // 1）无习题，不需要进行时间轴控制
            // 2）有习题，判断恢复位置
            if (data?.hasExercise() == true && resumeTime > 0) {
                val exerciseLayer = a(LayerType.EXERCISE) as? ExerciseLayer
                val rewardLayer = a(LayerType.REWARD) as? RewardLayer
                // 进行时间轴控制
                exerciseLayer?.initTimeline(
                    resumeTime,
                    data!!.duration,
                    "VideoPluginViewModel"
                )
                rewardLayer?.initTimeline(resumeTime, data!!.duration, "VideoPluginViewModel")
                applyPlaybackSpeed(this)
                // End time of the exercise timeline, or 0 when there is no exercise layer or no
                // timeline.
                val initStartTime = exerciseLayer?.timeline?.endTime ?: 0L
                if (initStartTime <= 0) {
                    rewardLayer?.timelineEvent
                }
            } else {
                applyPlaybackSpeed(this)
            }
        }
    }

    /**
     * Takes the speed from the model's videoSpeed and falls back to 1f when the model or speed is
     * null. It reuses the view's existing PlaybackParams when there is one, so the view's other
     * playback settings stay as they were; otherwise it starts from a new one.
     */
    private fun applyPlaybackSpeed(mediaView: SimpleMediaView) {
        ALog.b("VideoPluginViewModel", "Video_Speed initMediaView()  mediaView.playBackParams:${mediaView.playBackParams}     coverUrl:${data?.videoPlugin?.video?.firstFrame?.imageUrl}")
        mediaView.g()
        val playbackParams = mediaView.playBackParams ?: PlaybackParams()
        playbackParams.setSpeed(model?.videoSpeed?.value?:1f)
        mediaView.setPlayBackParams(playbackParams)
    }

    /**
     * Returns null when the context is null, or when its exercise layer is missing or is not an
     * ExerciseLayer. The title, resume and pause helpers below follow the same lookup.
     */
    fun getExercise(videoContext: VideoContext?): Exercise? {
        val exerciseLayer = videoContext?.c(LayerType.EXERCISE) as? ExerciseLayer
        return exerciseLayer?.exercise
    }

    /**
     * Seeks to the resume position held by playProgress, not to a position passed in. Before
     * initMediaView runs, playProgress is null and the seek goes to 0. The tracker's play time is
     * set to the same value first.
     */
    fun dragSeekVideo(mediaView: SimpleMediaView) {
        ALog.c("VideoPluginViewModel", "LessonActivity_Drag dragSeekVideo() ->  pos: ${playProgress?.resumeTime}")
        val resumeTime = playProgress?.resumeTime ?: 0L
        EventTracker.instance.playTime = resumeTime
        mediaView.a(resumeTime)
        mediaView.g()
    }

    fun getExerciseTitle(context: VideoContext?): String? {
        val exerciseLayer = context?.c(LayerType.EXERCISE) as? ExerciseLayer
        return exerciseLayer?.exerciseTitle
    }

    fun resumeExercise(videoContext: VideoContext?) {
        val exerciseLayer = videoContext?.c(LayerType.EXERCISE) as? ExerciseLayer
        exerciseLayer?.resume()
    }

    fun pauseExercise(context: VideoContext?) {
        val exerciseLayer = context?.c(LayerType.EXERCISE) as? ExerciseLayer
        exerciseLayer?.pause()
    }

    /**
     * The two loading helpers return null when the context or loading layer is missing. The local
     * named videoContext holds the LoadingLayer.
     */
    fun getLoadingStartTime(context: VideoContext?): Long? {
        val videoContext = context?.c(LayerType.LOADING) as? LoadingLayer
        return videoContext?.startTime
    }

    fun getLoadingEndTime(context: VideoContext?): Long? {
        val videoContext = context?.c(LayerType.LOADING) as? LoadingLayer
        return videoContext?.endTime
    }

    /**
     * True only when the model has evaluation turned on and the lesson data has an evaluation; a
     * null model or null data gives false.
     */
    fun canShowEvaluation(): Boolean {
        return model?.isEvaluationOpen == true && data?.hasEvaluation() == true
    }

    /**
     * Maps player callbacks to events. One callback posts VIDEO_RENDER_START on statusLiveData,
     * completion either moves the plugin on or asks for the evaluation, and the info and error
     * callbacks only log.
     */
    val playerListener: VideoStateListener = object : VideoStateListener() {
        override fun b(videoStateInquirer: o?, entity: b?) {
            super.b(videoStateInquirer, entity)
            statusLiveData.value = VideoPluginStatusEvent(VideoPluginStatus.VIDEO_RENDER_START)
        }


        // Reports the finish event with speed, dataId and duration, using an empty id and 0 when
        // data is null, then resets the tracker's play time to 0. With no type record, the base
        // class's pluginStatus gets NEXT_PLUGIN; otherwise statusLiveData gets SHOW_EVALUATION.
        // Both use setValue, so this must run on the main thread.
        override fun a(videoStateInquirer: o, entity: b) {
            EventTracker.instance.reportEvent("video_play_finish", model?.videoSpeed, data?.dataId ?: "", "course_video", data?.duration ?: 0)
            EventTracker.instance.playTime = 0
            // 播放完毕后通知下一个插件
            if (playProgress?.typeRecord == null) {
                pluginStatus.setValue(PluginEvent(BasePluginStatus.NEXT_PLUGIN))
            } else {
                statusLiveData.value = VideoPluginStatusEvent(VideoPluginStatus.SHOW_EVALUATION)
            }
        }

        override fun a(videoStateInquirer: o?, entity: b?, infos: VideoEngineInfos?) {
            if (infos != null) {
                TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:key:" + infos.key)
                // Cache-hit details are logged only for the info whose key is mdlhitcachesize.
                if (infos.key == "mdlhitcachesize") {
                    TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:usingKey:" + infos.usingMDLPlayTaskKey + "  hitCacheSize:" + infos.usingMDLHitCacheSize)
                }
            }
        }

        // The parent's handling runs first, then the error code and description are logged; a null
        // error logs null for both.
        override fun a(videoStateInquirer: o?, entity: b?, error: com.ss.ttvideoengine.utils.Error?) {
            super.a(videoStateInquirer, entity, error)
            TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:onError:${error?.code} ${error?.description}")
        }
    }
}
