/*
 * Hosts the video plugin player as a fragment and implements PluginPlayer for pluginContext. On
 * view creation it calls prePlayVideo, which prepares the VideoContext and asks viewModel to load
 * the plugin data. The SUCCESS emission of initDataLiveData then drives playVideo, which builds
 * the media view layers and starts from the resume position. When rendering starts, the fragment
 * hands videoData and itself to pluginContext, and a NEXT_PLUGIN status resets the stored position
 * and closes the plugin. pluginContext, eventTrack, audioEffectAction and studyTimeAction must be
 * assigned before the view models are first used, since their lazy initializers and the load path
 * read them.
 */
package com.bytedance.eai.plugin

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.api.VideoPluginCallback
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VisibilityListener
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.plugin.layer.VideoLayerHelper
import com.bytedance.eai.plugin.layer.interact.InteractLayer
import com.bytedance.eai.plugin.model.ReadyListener
import com.bytedance.eai.plugin.model.VideoInitDataStatus
import com.bytedance.eai.plugin.model.VideoPluginDataManager
import com.bytedance.eai.plugin.model.VideoPluginStatus
import com.bytedance.eai.plugin.model.VideoReadinessPoller
import com.bytedance.eai.ttvideo.VideoEngineFactory
import com.bytedance.eai.ttvideo.VideoInfoProvider
import com.bytedance.eai.ttvideo.VideoModelParser
import com.bytedance.eai.ttvideo.layer.BasicsPlayLayer
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.playback.FeedbackController
import com.bytedance.eai.xspace.playback.Toggle
import com.bytedance.eai.xspace.playback.VideoPositionStore
import com.bytedance.edu.campai.model.nano.SlidePage
import com.renrazo.campai.R
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttm.player.PlaybackParams

/**
 * desc :视频播放插件使用的fragment
 */
class VideoPluginFragment : BaseFragment(), PluginPlayer {

    /**
     * Must be assigned before onCreate runs with arguments, or at the latest before onViewCreated,
     * since both reach it directly or through viewModel's initializer; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pluginContext: PluginController
    /**
     * This and audioEffectAction are copied into dataViewModel when observeDataStatus first
     * touches it during onViewCreated, so both must be set by then.
     */
    lateinit var eventTrack: VideoPluginCallback
    lateinit var audioEffectAction: ExerciseListener
    /**
     * Read only in playVideo, where it is handed to the layer builder.
     */
    lateinit var studyTimeAction: VisibilityListener

    /**
     * Recreated by every initVideoContext call, then destroyed and nulled in releaseVideoContext;
     * handleQuitDialogEvent does nothing while it is null.
     */
    @JvmField
    var feedBackController: FeedbackController? = null

    /**
     * Replaced by a new dialog on every resultLiveData emission; the quit and retry buttons
     * dismiss whichever dialog is current.
     */
    @JvmField
    var quitDialog: TwoButtonDialog? = null

    /**
     * VideoContext 视频上下文，视频播放控制器，可以通过它进行播放、暂停等操作。
     */
    private var videoContext: VideoContext? = null

    /**
     * Cached in onViewCreated so onDestroy, which runs after the view is gone and requireView()
     * would throw, can still log and clean up the media view.
     */
    private var sceneMediaView: SimpleMediaView? = null

    /**
     * 是否使用本 Fragment 自己的 VideoContext
     */
    private var usingSelfVideoContext: Boolean = true

    /**
     * The also-block runs only on first access and stores pluginContext in the view model; if
     * ViewModelProvider returns an instance kept across recreation, the block overwrites its
     * context with this fragment's current one.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(VideoPluginViewModel::class.java)
            .also {
                it.videoPluginContext = pluginContext
            }
    }

    /**
     * First accessed from observeDataStatus during onViewCreated, which is when the three lateinit
     * values are copied in.
     */
    private val dataViewModel by lazy {
        ViewModelProvider(this).get(VideoDataViewModel::class.java)
            .also {
                it.videoPluginContext = pluginContext
                it.videoEventTrack = eventTrack
                it.audioEffectAction = audioEffectAction
            }
    }

    /**
     * Unlike the other two it reads no lateinit field, so startVideoProgressTask can reach it
     * without any setup beyond attachment.
     */
    val eventViewModel by lazy {
        ViewModelProvider(this).get(VideoEventViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Null arguments keep the field default of true, but arguments lacking the key give
            // false; writing viewModel.isLoaded here also forces viewModel's initializer, so
            // pluginContext must already be set.
            usingSelfVideoContext = it.getBoolean(PARAM_USING_SELF_VIDEO_CONTEXT, false)
            viewModel.isLoaded = usingSelfVideoContext
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug(TAG, "Lesson_Drag_Action  -->  onViewCreated()")

        // Only when using its own VideoContext does the fragment register itself on the media
        // view.
        if (usingSelfVideoContext) {
            requireView().findViewById<SimpleMediaView>(R.id.a_l).setFragment(this)
        }

        requireView().findViewById<SimpleMediaView>(R.id.a_l).a(activity)
        sceneMediaView = requireView().findViewById(R.id.a_l)

        initObservers()

        // The first load goes straight to viewModel.initPluginData without the readiness poller.
        prePlayVideo(pluginContext.data, true)
    }


    override fun getContentViewLayoutId(): Int = R.layout.gz


    override fun onDestroyView() {
        // Before the view hierarchy goes away, a view with id am9 in the activity's content root
        // has its VideoContext cleared by reflection and is then removed.
        activity?.findViewById<ViewGroup>(android.R.id.content)?.let { content ->
            val guixVideoView: View? = content.findViewById<View>(R.id.am9)
            guixVideoView?.let {
                try {
                    // Because this is reflective, a missing setVideoContext(VideoContext) shows up
                    // only as a caught NoSuchMethodException that is printed; the view is removed
                    // either way.
                    val setContextMethod = it.javaClass.getDeclaredMethod("setVideoContext", VideoContext::class.java)
                    setContextMethod.invoke(it, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content.removeView(it)
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The context calls come before releaseVideoContext, which still reads videoContext and
        // feedBackController.
        videoContext?.m()
        videoContext?.n()

        releaseVideoContext()

        Logger2.info(TAG, "Lesson_Drag_Action  -->  onDestroy() mSimpleMediaView:${sceneMediaView}")
        if (sceneMediaView != null) {
            Logger2.info(TAG, "Lesson_Drag_Action  -->  onDestroy() layerHostMediaLayout:${sceneMediaView?.layerHostMediaLayout}    ::${videoContext?.a(sceneMediaView)} ")
        }
        // sceneMediaView is cleared last so the log above can still read it.
        sceneMediaView?.l()
        sceneMediaView?.j()
        sceneMediaView = null
    }

    /**
     * Returns early without a context, without feedBackController, or while pluginContext reports
     * the feedback as shown.
     */
    fun handleQuitDialogEvent(isFinishEvent: Boolean) {
        Logger2.error(TAG, " FeedBackVideoFragment onQuitDialogEvent  -->  isFeedBackVideoShowing:${isFeedbackShowing()}")
        if (context == null || feedBackController == null) {
            return
        }
        if (isFeedbackShowing()) {
            return
        }

        Logger2.error("VideoPluginViewModel", " FeedBackVideoFragment onQuitDialog    ${isFinishEvent}")
        // Chosen with the same overload rule as initVideoContext, but kept in a local that shadows
        // the field and used only for the branch and the o() call below.
        var videoContext = if (usingSelfVideoContext) {
            VideoContext.a(context, this)
        } else {
            VideoContext.a(context)
        }
        videoContext?.also {
            // A finish event closes the feedback unconditionally; otherwise tryClose(false)
            // decides, and only a false result leads to o() on the context.
            if (isFinishEvent) {
                feedBackController?.close()
            } else {
                val needHide = feedBackController!!.tryClose(false)
                if (!needHide) {
                    it.o()
                }
            }
        }
    }

    private fun initObservers() {
        // VIDEO_RENDER_START passes videoData and this fragment to pluginContext, after which it
        // can be driven through the PluginPlayer methods below.
        viewModel.pluginStatusLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                VideoPluginStatus.VIDEO_RENDER_START -> {
                    pluginContext.setData(videoData)
                    pluginContext.setListener(this)
                }
                VideoPluginStatus.NEXT_PLUGIN -> {
                    // Resets the position recorded under getUrl() to 0 before the plugin is
                    // released and closed.
                    VideoPositionStore.recordVideoPosition(getUrl(), 0L)
                    pluginContext.release()
                    pluginContext.close()
                }
                else -> {}
            }
        })


        // Only SUCCESS continues to playVideo; every other status is ignored here.
        viewModel.initDataLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                VideoInitDataStatus.SUCCESS -> {
                    playVideo(it.videoDataManager)
                }
                else -> {}
            }
        })

        observeDataStatus()
    }

    private fun observeDataStatus() {

        // Each emission closes any feedback and shows a fresh dialog: quit finishes the plugin
        // with "exercise_upload_fail", retry resubmits through the interact layer and dismisses
        // the dialog.
        dataViewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            feedBackController?.close()
            val quitClick = View.OnClickListener {
                quitDialog?.dismiss()
                pluginContext.finish("exercise_upload_fail")
            }
            val retryClick = View.OnClickListener {
                // If no interact layer is found, retry only dismisses the dialog.
                getInteractLayer()?.submitInteract(true)
                quitDialog?.dismiss()
            }
            quitDialog = TwoButtonDialog(requireContext(), quitClick, retryClick,
                    "哎呀网络不佳，请重新作答",
                    "", "", "退出", "重试", false)
            quitDialog?.show()
        })

        //error msg
        dataViewModel.messageLiveData.observe(viewLifecycleOwner, Observer { message ->
            if (!TextUtils.isEmpty(message)) {
                // Null and empty messages are filtered out by TextUtils.isEmpty before reaching
                // the toast.
                ToastUtils.showToast(getContext(), message)
            }
        })

    }

    fun prePlayVideo(data: VideoPluginData, isFirstPlay: Boolean) {
        // When the data has a slideBase, eventList must hold an event with eventType 1, or first
        // throws NoSuchElementException; that event's pendant page is preloaded through
        // InteractComponentManager.
        data.slideBase?.also { slideBase ->
            val pendant = data.eventList.first { it.eventType == 1 }.interactivePendant
            if (pendant != null) {
                val slidePage: SlidePage = pendant.slidePage
                val pageIndex = slidePage.pageIndex
                InteractComponentManager.loadData(slideBase.templateUrl, slideBase.dataUrl, pageIndex)
                Logger2.debug(PLUGIN_TAG, "preload : pageIndex[$pageIndex]  dataUrl[${slideBase.dataUrl}]  ")
            }
        }
        Logger2.error(TAG, "prePlayVideo() --> isFirstPlay:${isFirstPlay}")
        // The plugin is hidden and the VideoContext prepared before any data load starts.
        pluginContext.hide()
        initVideoContext()
        // Later loads wait on VideoReadinessPoller, but onReady and onTimeout both call
        // initPluginData, so the data loads either way and the timeout only bounds the wait.
        if (isFirstPlay) {
            viewModel.initPluginData(data)
        } else {//非第一次加载资源使用提前加载
            VideoReadinessPoller(pluginContext, data.videoUrl, object : ReadyListener {
                override fun onReady() {
                    Logger2.debug(TAG, "prePlayVideo() --> onLoadComplite()")
                    viewModel.initPluginData(data)
                }

                override fun onTimeout() {
                    Logger2.debug(TAG, "prePlayVideo() --> onTimeOut()")
                    viewModel.initPluginData(data)
                }
            })
        }
        // Runs immediately, even while initPluginData is still waiting on the poller.
        eventTrack.setVideoData(data)
    }

    fun playVideo(videoManager: VideoPluginDataManager) {
        Logger2.debug(TAG, "playVideo()")
        // getVideoPlayResumeTime is read twice; the event tracker, the event schedule and the play
        // entity all start from that resume time.
        eventTrack.updatePosition(videoManager.getVideoPlayResumeTime())
        val data = videoManager.data
        val position = videoManager.getVideoPlayResumeTime()
        // Set before the layers are built, since the builder receives dataViewModel.
        dataViewModel.videoDataManager = videoManager

        eventViewModel.updateEvents(videoManager, position)


        Logger2.warn("VideoPluginViewModel", "VideoPluginFragment, initMediaView() --> getVideoPlayResumeTime:$position}")
        val videoModel = VideoModelParser.parseModel(data.videoUrl)

        val videoId = data.videoVid
        val coverUri = data.coverUrl
        val view = requireView().findViewById<SimpleMediaView>(R.id.a_l)
        // Builds the layers onto the media view with autoplay enabled; the configuration calls
        // that follow apply to the same view looked up again by id.
        VideoLayerHelper.Builder(view)
                .setVideoId(videoId)
                .setVideoModel(videoModel)
                .setCoverUri(coverUri)
                .enableAutoPlay()
                .setViewModel(dataViewModel)
                .setPluginContext(pluginContext)
                .setStudyTimeAction(studyTimeAction)
                .build()

        //业务config
        requireView().findViewById<SimpleMediaView>(R.id.a_l)
                .setPlayUrlConstructor(com.ss.android.videoshop.b.b())
        requireView().findViewById<SimpleMediaView>(R.id.a_l)
                .setVideoPlayConfiger(VideoInfoProvider())
        requireView().findViewById<SimpleMediaView>(R.id.a_l)
                .setVideoEngineFactory(VideoEngineFactory())
        requireView().findViewById<SimpleMediaView>(R.id.a_l)
                .setTextureLayout(0)

        // The resume position is put on the play entity before initMediaView runs.
        requireView().findViewById<SimpleMediaView>(R.id.a_l).playEntity.b(position)
        // Speed setup in initMediaView comes last, after the entity position and engine
        // configuration are in place.
        requireView().findViewById<SimpleMediaView>(R.id.a_l).also { initMediaView(it) }
    }

    private fun initMediaView(mediaView: SimpleMediaView) {
        Logger2.debug(TAG, "Lesson_Video_Speed initMediaView()  mediaView.playBackParams:${mediaView.playBackParams}     coverUrl:${videoData.coverUrl}")
        mediaView.g()
        // Reuses the existing PlaybackParams when present, otherwise a new one, sets its speed
        // from pluginContext.getProgress() and assigns it back to the view.
        mediaView.playBackParams = (mediaView.playBackParams ?: PlaybackParams()).apply {
            speed = pluginContext.getProgress()
        }
    }

    /**
     * The tracked position is updated before the seek, so eventTrack already holds the target.
     */
    override fun seekTo(pos: Int) {
        eventTrack.updatePosition(pos.toLong())
        requireView().findViewById<SimpleMediaView>(R.id.a_l).a(pos.toLong())
    }

    override fun play() {
        requireView().findViewById<SimpleMediaView>(R.id.a_l).g()
    }

    override fun reset() {
        requireView().findViewById<SimpleMediaView>(R.id.a_l).i()
    }

    override fun pause() {
        requireView().findViewById<SimpleMediaView>(R.id.a_l).i()
    }

    override fun stop() {
        pluginContext.setData(videoData)
    }

    /**
     * Uses view? rather than requireView(), so it returns false once the view is gone instead of
     * throwing like the other player methods; startVideoProgressTask depends on this.
     */
    override fun isPlaying(): Boolean {
        return view?.findViewById<SimpleMediaView>(R.id.a_l)
                ?.h()
                ?: false
    }

    override fun getThumbnail(): Bitmap? {
        return requireView().findViewById<SimpleMediaView>(R.id.a_l)
                .videoFrame
    }

    override fun getDuration(): Long {
        return pluginContext.getStartTime()
    }

    override fun getPosition(): Long {
        return getCurrentPlayPosition()
    }

    override fun getBufferedPosition(): Long {
        return pluginContext.getEndTime()
    }

    /**
     * The video id also serves as the key for VideoPositionStore in the NEXT_PLUGIN branch.
     */
    override fun getUrl(): String {
        return videoData.videoVid
    }

    /**
     * Updates eventTrack and seeks like seekTo, then also calls the same media view method that
     * play() uses.
     */
    fun dragSeekVideo(pos: Long) {
        Logger2.info(TAG, "Lesson_Drag_Action dragSeekVideo() ->  pos: $pos")
        eventTrack.updatePosition(pos)
        requireView().findViewById<SimpleMediaView>(R.id.a_l).a(pos)
        requireView().findViewById<SimpleMediaView>(R.id.a_l).g()
    }

    /**
     * Reads the position from the BASICS_PLAY layer; with no context, or a layer of another type,
     * it returns 0.
     */
    fun getCurrentPlayPosition(): Long {
        return (videoContext?.c(LayerType.BASICS_PLAY) as? BasicsPlayLayer)?.position
                ?: 0L
    }

    /**
     * Null when there is no context or the INTERACT layer is not an InteractLayer.
     */
    fun getInteractLayer(): InteractLayer? {
        return (videoContext?.c(LayerType.INTERACT) as? InteractLayer)
    }

    /**
     * Also backs the Toggle handed to feedBackController in initVideoContext.
     */
    fun isFeedbackShowing(): Boolean {
        return pluginContext.isShown()
    }


    private fun initVideoContext() {
        // The context is created once per fragment, but the listener registration and a new
        // FeedbackController follow on every call, including each prePlayVideo.
        if (videoContext == null) {
            videoContext = if (usingSelfVideoContext) {
                VideoContext.a(activity, this)
            } else {
                VideoContext.a(activity)
            }
        }

        videoContext?.a(viewModel.playerListener)

        // The new controller starts inactive, reports enabled only while pluginContext is shown,
        // and is passed with the fragment lifecycle to the context.
        feedBackController = FeedbackController(videoContext)
        feedBackController?.setActive(false)
        feedBackController?.statusListener = object : Toggle {
            override fun isEnabled(): Boolean {
                Logger2.error(TAG, "FeedBackVideoFragment  OnFeedBackVideoStatusListener-->   isFeedbackShowing() :${isFeedbackShowing()}")
                return isFeedbackShowing()
            }
        }

        videoContext?.a(lifecycle, feedBackController)
    }

    private fun releaseVideoContext() {
        //release videoContext

        if (videoContext == null) {
            // Without a context yet, one is obtained as in initVideoContext, so the calls below
            // receive the same lifecycle and playerListener that initVideoContext passed in.
            videoContext = if (usingSelfVideoContext) {
                VideoContext.a(activity, this)
            } else {
                VideoContext.a(activity)
            }
        }

        videoContext?.b(lifecycle)
        videoContext?.b(viewModel.playerListener)
        feedBackController?.destroy()
        feedBackController = null
    }

    /**
     * Does nothing when the BASICS_PLAY layer is missing or of another type.
     */
    fun applyLayerValue(speed: Float) {
        (videoContext?.c(LayerType.BASICS_PLAY) as? BasicsPlayLayer)?.apply {
            setPlaybackSpeed(speed)
        }
    }

    /**
     * Read afresh from viewModel on every access; the first access forces viewModel's initializer
     * and so needs pluginContext.
     */
    val videoData: VideoPluginData
        get() {
            return viewModel.pluginData
        }

    companion object {
        private const val PARAM_USING_SELF_VIDEO_CONTEXT: String = "PARAM_USING_SELF_VIDEO_CONTEXT"
        private const val TAG: String = "VideoPluginFragment"
        private const val PLUGIN_TAG: String = "VideoPlugin"
    }

}
