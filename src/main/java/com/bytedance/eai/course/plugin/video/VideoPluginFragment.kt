/*
 * Hosts a lesson's video step. When the view is created it builds a VideoContext, binds the view
 * model to the lesson model and data, and starts playback in the media view. It gives the view
 * model a callback that routes answers, chest unlocks, coins, toolbar and guide requests back to
 * this fragment and the activity-scoped managers. The view model then drives the flow through two
 * LiveData streams: plugin status moves to the next plugin, and video status shows the evaluation
 * panel or refreshes the plugin. Pause and resume are forwarded with the current context, and
 * onDestroy unregisters the context and clears pending handler work.
 */
package com.bytedance.eai.course.plugin.video

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.course.LessonMainViewModel
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.course.model.VideoLesson
import com.bytedance.eai.course.plugin.AnswerListener
import com.bytedance.eai.course.plugin.BasePluginFragment
import com.bytedance.eai.course.plugin.BasePluginStatus
import com.bytedance.eai.course.plugin.PluginEvent
import com.bytedance.eai.course.plugin.PluginHost
import com.bytedance.eai.course.plugin.video.loader.LoadCallback
import com.bytedance.eai.course.plugin.video.loader.VideoLoader
import com.bytedance.eai.course.video.QuitCallback
import com.bytedance.eai.course.video.layer.evaluation.EvaluationLayout
import com.bytedance.eai.course.video.layer.evaluation.EvaluationListener
import com.bytedance.eai.course.widget.LessonFinishCutToLayout
import com.bytedance.eai.course.widget.SupportVideoSpeed
import com.bytedance.edu.campai.model.nano.EvaluationOption
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.bytedance.eai.network.ApiCallback
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.renrazo.campai.R
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Serves as the PluginHost for a VideoLesson; model and data come from the base class and must
 * both be non-null before prePlayVideo runs.
 */
class VideoPluginFragment : BasePluginFragment<VideoLesson>(),
    PluginHost {

    /**
     * Rebuilt from the new context on every initVideoContext call and registered with it against
     * the fragment lifecycle; handed to the view model when a quit dialog event arrives.
     */
    private var videoController: QuitCallback? = null
    /**
     * Null until initVideoContext runs; getExercise and getPluginId return null while it is unset.
     */
    private var videoContext: VideoContext? = null
    /**
     * Read once from the arguments in onCreate. When true, the context is created with this
     * fragment as an extra argument and the media view is given this fragment; otherwise only the
     * activity is used.
     */
    private var usingSelfVideoContext: Boolean = false
    /**
     * Starts true and is cleared once an evaluation is shown; its value at hand-off time is passed
     * to nextPlugin2.
     */
    var isFirstPlay = true

    val viewModel: VideoPluginViewModel by lazy { ViewModelProvider(this).get(VideoPluginViewModel::class.java) }

    /**
     * Each of the three lazy managers reads the activity-scoped LessonMainViewModel on first
     * access, so they are shared across the activity. Each is null when there is no radarModel,
     * and lazy caches that null, so later calls through it are skipped.
     */
    val rewardManager by lazy {
        val lessonViewModel: LessonMainViewModel = ViewModelProvider(requireActivity()).get(LessonMainViewModel::class.java)
        lessonViewModel.radarModel?.chestRepository
    }

    val submitManager by lazy {
        val lessonViewModel: LessonMainViewModel = ViewModelProvider(requireActivity()).get(LessonMainViewModel::class.java)
        lessonViewModel.radarModel?.submitManager
    }

    val reportManager by lazy {
        val lessonViewModel: LessonMainViewModel = ViewModelProvider(requireActivity()).get(LessonMainViewModel::class.java)
        lessonViewModel.radarModel?.reportManager
    }

    /**
     * Carries the delayed hand-off posted by goToNextPlugin; onDestroy removes its pending
     * callbacks.
     */
    private var handler: Handler? = Handler()

    private var mediaView: SimpleMediaView? = null

    override fun needsPermission() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the flag false and the view model's useLifecycleOwner untouched.
        arguments?.let {
            usingSelfVideoContext = it.getBoolean("PARAM_USING_SELF_VIDEO_CONTEXT", false)
            viewModel.useLifecycleOwner = usingSelfVideoContext
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ALog.b("VideoPluginFragment", "LessonActivity_Drag  -->  onViewCreated()")
        if (usingSelfVideoContext) {
            val simpleMediaView = requireView().findViewById<SimpleMediaView>(R.id.yt)
            simpleMediaView.setFragment(this@VideoPluginFragment)
        }
        // Cached here for use in onDestroy; the other methods look the media view up by id each
        // time.
        mediaView = requireView().findViewById<SimpleMediaView>(R.id.yt)
        mediaView?.a(activity)
        // A first play starts at once, without resetting the remaining-time display or waiting for
        // the loader.
        prePlayVideo(true)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause; both hand the view model the current context, which may be null.
        viewModel.resumeExercise(videoContext)
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseExercise(videoContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no context exists yet, one is obtained first so the unregister calls have a target.
        releaseVideoContext()
        ALog.b("VideoPluginFragment", "LessonActivity_Drag  -->  onDestroy()")
        mediaView?.i()
        // Drops the delayed hand-off so it cannot run after the fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.er
    }

    override fun onQuitDialogEvent(event: QuitDialogEvent) {
        super.onQuitDialogEvent(event)
        ALog.e("VideoPluginFragment", "FeedBackVideoFragment  onQuitDialogEvent  -->  isFeedBackVideoShowing:" + isLastPlugin())
        // The base class alone handles the event when this is the last plugin or while the
        // evaluation panel is visible; otherwise the view model handles it with the controller.
        if (isLastPlugin()) {
            return
        }
        if (requireView().findViewById<EvaluationLayout>(R.id.nv).visibility == View.VISIBLE) {
            return
        }
        viewModel.handleQuitDialog(context, this, videoController, event)

    }

    override fun getExercise(): Exercise? {
        // Returns null before initVideoContext has run; otherwise the view model derives the
        // exercise from the context.
        if (videoContext == null) return null
        return viewModel?.getExercise(videoContext!!)
    }

    /**
     * The exercise title serves as the plugin id, and it is null when there is no context.
     */
    override fun getPluginId(): String? {
        if (videoContext == null) return null
        return viewModel?.getExerciseTitle(videoContext!!)
    }

    override fun isSkippable(): Boolean = true

    override fun initViews() {
        // Observers are tied to the view lifecycle, so events stop when the view is destroyed;
        // only NEXT_PLUGIN is acted on here.
        viewModel.pluginStatus.observe(viewLifecycleOwner, Observer { pluginEvent ->
            fun handlePluginEvent(pluginEvent: PluginEvent) {
                when (pluginEvent.status) {
                    BasePluginStatus.NEXT_PLUGIN -> goToNextPlugin()
                    else -> {
                    }
                }
            }
            handlePluginEvent(pluginEvent)
        })
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { progress ->
            fun handleProgress(progress: VideoPluginEvent) {
                val status = progress.status
                when (status) {
                    // Clears isFirstPlay and reports the evaluation. If the play progress carries
                    // an evaluation, the panel is shown for the course id, which is 0 when there
                    // is no model.
                    VideoPluginStatus.SHOW_EVALUATION -> {
                        isFirstPlay = false
                        reportManager?.onShowEvaluation(data)
                        viewModel.playProgress?.evaluation?.let {
                            requireView().findViewById<EvaluationLayout>(R.id.nv)
                                    .apply { visibility = View.VISIBLE }
                                    .bindEvaluation(model?.courseId ?: 0L, viewModel.playProgress?.evaluation!!, object : EvaluationListener {
                                        // The option is submitted, then after 1500 ms the panel is
                                        // hidden and the flow advances. The view model's
                                        // submitEvaluation callback repeats the same steps.
                                        override fun onOptionClick(view: View?, option: EvaluationOption) {
                                            submitManager?.submitEvaluation(option)
                                            mainHandler.postDelayed(object : Runnable {
                                                override fun run() {
                                                    requireView().findViewById<EvaluationLayout>(R.id.nv)
                                                            .apply { visibility = View.GONE }
                                                    goToNextPlugin()
                                                }
                                            }, 1500)

                                        }
                                    })
                        }
                    }
                    // Render start refreshes the plugin; every other video status is ignored.
                    VideoPluginStatus.VIDEO_RENDER_START -> refreshPlugin()
                    else -> {
                    }
                }
            }

            handleProgress(progress)
        })
    }


    /**
     * If the view model allows an evaluation, the cut-to layout shows for 1500 ms before moving
     * on; otherwise the move is immediate. In the delayed case, isFirstPlay is read when the
     * runnable runs, not when it is posted.
     */
    fun goToNextPlugin() {
        if (viewModel.canShowEvaluation()) {
            requireView().findViewById<LessonFinishCutToLayout>(R.id.lz)
                    .apply { visibility = View.VISIBLE }
            handler?.postDelayed(object : Runnable {
                override fun run() {
                    requireView().findViewById<LessonFinishCutToLayout>(R.id.lz)
                            .apply { visibility = View.GONE }
                    nextPlugin2(isFirstPlay)
                }
            }, 1500)
        } else {
            nextPlugin2(isFirstPlay)
        }
    }

    /**
     * Defaults to a replay. The context is recreated on every call. For a replay, the
     * remaining-time display is reset and playback waits for the loader.
     */
    fun prePlayVideo(isFirstPlay: Boolean = false) {
        ALog.e("VideoPluginFragment", "prePlayVideo() --> isFirstPlay:$isFirstPlay")
        initVideoContext()
        if(!isFirstPlay) {
            resetShowRemainTime()
        }
        EventTracker.onVideoPrepare()
        // Throws if model or data is null.
        viewModel.bind(model!!, data!!)
        if(isFirstPlay){
            playVideo()
        }else {
            // Both loader callbacks start playback, so the loader only decides when it begins.
            VideoLoader(data?.videoUrl ?: "", object : LoadCallback {
                override fun onLoadComplete() {
                    ALog.b("VideoPluginFragment", "prePlayVideo() --> onLoadComplite()")
                    playVideo()
                }

                override fun onTimeOut() {
                    ALog.b("VideoPluginFragment", "prePlayVideo() --> onTimeOut()")
                    playVideo()
                }
            })
        }

    }

    fun playVideo() {
        ALog.b("VideoPluginFragment", "playVideo()")
        // Returns when there is no view, which covers a loader callback that arrives after the
        // view is gone.
        if (view?.findViewById<SimpleMediaView>(R.id.yt) == null) return
        // activity!! throws if the fragment is detached at this point.
        viewModel.initMediaView(activity!!, this, requireView().findViewById<SimpleMediaView>(R.id.yt), object : VideoPluginCallback {
            // Each request goes to an activity-scoped manager, and does nothing when that manager
            // is null.
            override fun submitAnswers(pluginId: String, answers: Array<TestAnswer>?, listener: AnswerListener) {
                submitManager?.submitAnswers(pluginId, answers, listener)
            }

            override fun unlockChest(chestId: String, callback: ApiCallback<RespOfUnlockTreasureChest>?) {
                rewardManager?.unlockChest(chestId, callback)
            }

            override fun openBox(boxId: String) {
                this@VideoPluginFragment.openBox(boxId)
            }

            override fun submitEvaluation(option: EvaluationOption) {
                submitManager?.submitEvaluation(option)
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        requireView().findViewById<EvaluationLayout>(R.id.nv)
                                .apply { visibility = View.GONE }
                        goToNextPlugin()

                    }
                }, 1500)
            }

            override fun addLessonCoin(count: Int, isTreasureChestOpened: Boolean) {
                this@VideoPluginFragment.addLessonCoin(count, isTreasureChestOpened)
            }

            // showToolbar makes the toolbar visible, while getCoinCount hides it as a side effect
            // before returning the lesson coin count, or 0 without a model.
            override fun showToolbar() {
                if (provider?.getToolbar()?.visibility == View.VISIBLE) return
                provider?.getToolbar()?.visibility = View.VISIBLE
            }

            override fun getCoinCount(): Int {
                if (provider?.getToolbar()?.visibility != View.GONE) {
                    provider?.getToolbar()?.visibility = View.GONE
                }
                return model?.coinCount ?: 0
            }

            override fun setToolbarLightTheme(lightTheme: Boolean) {
                provider?.getToolbar()?.setLightTheme(lightTheme)
            }

            // Shows the guide if it is hidden and replaces its confirm listener on every call.
            override fun showExerciseGuide(listener: View.OnClickListener?) {
                if (provider?.getExerciseGuide()?.visibility != View.VISIBLE) {
                    provider?.getExerciseGuide()?.visibility = View.VISIBLE
                }
                provider?.getExerciseGuide()?.setOnConfirmClickListener(listener)
            }

            override fun completePlugin() {
                this@VideoPluginFragment.completePlugin()
            }
        })
    }

    fun pauseVideo() {
        requireView().findViewById<SimpleMediaView>(R.id.yt)?.h()
    }


    fun bindMediaView() {
        viewModel.dragSeekVideo(requireView().findViewById<SimpleMediaView>(R.id.yt))
    }

    /**
     * Empty string when data is null.
     */
    fun getLessonId() = data?.lessonId ?: ""

    //当前播放时长
    fun getCurrentPosition() = viewModel?.getLoadingStartTime(videoContext)

    //视频全长
    fun getVideoDuration() = viewModel?.getLoadingEndTime(videoContext)

    /**
     * The speed event gets 0 when the position is null, while the video event passes position and
     * duration through as they are.
     */
    fun reportVideoPause() {
        EventTracker.reportVideoEvent("video_pause", getLessonId(), "course_video", getCurrentPosition(), getVideoDuration())
        EventTracker.reportSpeedEvent("video_pause", model?.videoSpeed, getLessonId(), "course_video", getCurrentPosition() ?: 0L)
    }

    //倍速播放
    fun reportSpeedChange(speed: SupportVideoSpeed) {
        // The speed value itself is used as the event name.
        EventTracker.reportVideoEvent(speed.value, getLessonId(), "course_video", getCurrentPosition(), getVideoDuration())
        EventTracker.reportSpeedEvent("change_speed", model?.videoSpeed, getLessonId(), "course_video", getCurrentPosition() ?: 0L)
    }

    //全屏交互
    fun reportScreenClick() {
        EventTracker.reportVideoEvent("click_screen", getLessonId(), "course_video", getCurrentPosition(), getVideoDuration())
    }

    /**
     * Creates a fresh context and controller, then registers the view model's player listener and,
     * against the fragment lifecycle, the controller.
     */
    private fun initVideoContext() {
        videoContext = when (usingSelfVideoContext) {
            true -> VideoContext.a(activity, this)
            false -> VideoContext.a(activity)
        }

        videoContext?.a(viewModel.playerListener)
        videoController = QuitCallback(videoContext)

        // Feedback counts as showing exactly when this is the last plugin, the same test
        // onQuitDialogEvent uses to return early.
        videoController?.feedbackListener = object : FeedbackStatusListener {
            override fun isFeedbackShowing(): Boolean {
                ALog.e("VideoPluginFragment", "FeedBackVideoFragmentOnFeedBackVideoStatusListener-->   isFeedbackShowing() :" + isLastPlugin())
                return isLastPlugin()
            }
        }
        videoContext?.a(lifecycle, videoController)
    }

    /**
     * Unregisters the lifecycle binding and the player listener that initVideoContext registered
     * on the current context.
     */
    private fun releaseVideoContext() {
        if (videoContext == null) {
            videoContext = when (usingSelfVideoContext) {
                true -> VideoContext.a(activity, this)
                false -> VideoContext.a(activity)
            }
        }
        videoContext?.b(lifecycle)
        videoContext?.b(viewModel.playerListener)
    }

    companion object {
    }
}
