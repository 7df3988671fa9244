/*
 * Shows a lesson's explanation video as feedback and acts as the PluginPlayer that the lesson's
 * layer widget drives once frames render. playFeedBackVideo is the entry point: it stores the
 * item, sets feedBackActive, wires the VideoContext and FeedbackController, and updates the title
 * bar. It then either runs the explain animation first (isFirst) or goes straight to playVideo,
 * which binds the item to the view model and configures the SimpleMediaView. The flags dialogShow,
 * inBackground and pendingResume are shared by the bus subscriber, the lifecycle callbacks and the
 * animation listener, which use them to choose between i() and g() on the media view when the
 * animation ends. Nearly every method first offers its call to PatchProxy and returns early, with
 * the proxy's result where it has one, when isSupported is true.
 */
package com.bytedance.eai.course.video.feedback

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.api.FeedBackVideoTitleBarStatus
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.course.LessonMainViewModel
import com.bytedance.eai.course.analytics.CourseEventReporter
import com.bytedance.eai.course.lesson.LessonView
import com.bytedance.eai.course.lesson.PageActions
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.time.StayTimeCallback
import com.bytedance.eai.course.video.layer.playcontrol.PlayControlLayer
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.ttvideo.VideoEngineFactory
import com.bytedance.eai.ttvideo.VideoInfoProvider
import com.bytedance.eai.ttvideo.VideoModelParser
import com.bytedance.eai.ttvideo.layer.BasicsPlayLayer
import com.bytedance.eai.ttvideo.layer.VideoLayerType
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.playback.FeedbackController
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.bytedance.lighten.core.ScaleType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttm.player.PlaybackParams

/**
 * onViewCreated registers with BusProvider and onDestroy unregisters, so onQuitDialogEventInternal
 * only receives DialogEvents between those two callbacks.
 */
class FeedBackVideoFragment : BaseFragment(), PluginPlayer {

    companion object {
        /**
         * Shared by every PatchProxy.proxy call in the class, including those inside the anonymous
         * listeners, where the name resolves to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val Log_TAG = "FeedBackVideoFragment"
    }

    /**
     * Scoped to this fragment, so it outlives the view; it is first read in observeViewModel
     * during onViewCreated.
     */
    private val viewModel : FeedBackVideoViewModel by lazy {
        val patchResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8005)
        if (patchResult.isSupported) {
            return@lazy patchResult.result as FeedBackVideoViewModel
        }
        ViewModelProvider(this).get(FeedBackVideoViewModel::class.java)
    }
    /**
     * Replaced with a new FeedbackController on each initVideoContext call, so each played item
     * gets its own controller passed to the context along with the lifecycle.
     */
    private lateinit var autoLifeCycleHandler: FeedbackController

    /**
     * Read from the activity-scoped LessonMainViewModel, so it is the same lesson other fragments
     * of the activity see; it may be null, and initMediaView then falls back to speed 1.
     */
    private val lessonData : LessonModel? by lazy {
        val patchResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8001)
        if (patchResult.isSupported) {
            return@lazy patchResult.result as LessonModel
        }
        ViewModelProvider(requireActivity()).get(LessonMainViewModel::class.java).lessonModel
    }

    /**
     * Set from outside; every use goes through ?., so a null host just skips the toolbar and buddy
     * layout changes.
     */
    var lessonLayerHost: LessonView? = null

    /**
     * Gates play, reset and pause: they do nothing unless isLessonLoaded() returns true, and a
     * null controller counts as not loaded.
     */
    var videoController: PageActions? = null
    /**
     * Passed to the layer builder in initMediaView as the time listener, so it must be set before
     * playVideo to reach that item's layers.
     */
    var timeTracker: StayTimeCallback? = null

    /**
     * The item currently shown; replaced in playFeedBackVideo and read by the title bar, close
     * button and resume logic.
     */
    var feedBackItem:FeedbackVideoItem? = null

    /**
     * True from playFeedBackVideo until stopPlayback; onResume and the dialog subscriber ignore
     * events while it is false.
     */
    var feedBackActive: Boolean = false

    /**
     * Created lazily in initVideoContext and reused for later items; setVolume and
     * getLayerPosition read its BASICS_PLAY layer and do nothing or return 0 when it is null.
     */
    private var videoContext: VideoContext? = null

    /**
     * Mirrors the last DialogEvent; while true, the animation end calls i() instead of g(), and
     * onResume skips g().
     */
    var dialogShow = false

    /**
     * True between onStop and onResume; onStepTwo reads it to decide whether to defer to onResume.
     */
    var inBackground = false

    // Set when the explain animation ends while the fragment is stopped; playback resumes in onResume
    var pendingResume = false

    override fun getContentViewLayoutId(): Int {
        return R.layout.gt
    }

    /**
     * observeViewModel has to run here rather than earlier because it observes with
     * viewLifecycleOwner, which exists only once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 8020).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        BusProvider.register(this)
        observeViewModel()
        view.findViewById<SimpleMediaView>(R.id.aan).setFragment(this)
        view.findViewById<SimpleMediaView>(R.id.aan).a(context)
    }

    /**
     * Only the first-item path, through onStepTwo, can leave pendingResume set, so only that case
     * calls g() here, and only when no dialog is showing. The flag is cleared on every resume so
     * that a stale value never fires on a later one.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8027).isSupported) {
            return
        }
        super.onResume()
        inBackground = false
        if (feedBackActive) {
            feedBackItem?.apply {
                if (this.isFirst) {
                    if (!dialogShow && pendingResume) {
                        this@FeedBackVideoFragment.view?.findViewById<SimpleMediaView>(R.id.aan)?.g()
                    }
                }
            }

        }
        pendingResume = false
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8006).isSupported) {
            return
        }
        super.onStop()
        inBackground = true
    }

    /**
     * Removes the view with id am9 from the activity's content root, first calling its
     * setVideoContext(VideoContext) by reflection with null; a lookup or invoke failure is
     * printed, and the view is still removed.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8033).isSupported) {
            return
        }
        activity?.findViewById<ViewGroup>(android.R.id.content)?.let { group ->
            group.findViewById<View>(R.id.am9)?.let {
                // Detach the video context from the view before it is removed
                try{
                    // getDeclaredMethod searches only the runtime class itself, not its
                    // superclasses, so a class that inherits the method without declaring it ends
                    // up in the catch.
                    val setVideoContext = it::class.java.getDeclaredMethod("setVideoContext", VideoContext::class.java)
                    setVideoContext.invoke(it, null)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                group.removeView(it)
            }
        }
        view?.findViewById<SimpleMediaView>(R.id.aan)?.j()
        super.onDestroyView()
    }

    /**
     * The bus unregister here pairs with the register in onViewCreated.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8014).isSupported) {
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
        videoContext?.m()
        videoContext?.n()
        releaseVideoContext()
        view?.findViewById<SimpleMediaView>(R.id.aan)?.j()
    }

    /**
     * Tracks quit-dialog visibility. When shown, it disables play on the PLAY_CONTROL layer and
     * calls close() on the controller. When hidden, it re-enables play and calls o() on the
     * context only if tryClose(false) returns false.
     */
    @Subscriber
    private fun onQuitDialogEventInternal(event: DialogEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 8022).isSupported) {
            return
        }

        // feedBackActive is only true after playFeedBackVideo has run initVideoContext, so this
        // check also keeps the lateinit autoLifeCycleHandler from being read uninitialized.
        if (!feedBackActive) {
            return
        }

        Logger2.debug(Log_TAG,"  onQuitDialogEvent()   dialogShow:${event.dialogShow}")
        dialogShow = event.dialogShow
        // Looks the context up through viewLifecycleOwner instead of using the videoContext field;
        // a null result skips every step below.
        val ctx = VideoContext.a(context, viewLifecycleOwner)
        ctx?.apply {
            (this.c(VideoLayerType.PLAY_CONTROL) as? PlayControlLayer)?.setPlayEnabled(!event.dialogShow)
            if (event.dialogShow) {
                autoLifeCycleHandler.close()
            } else {
                if (!autoLifeCycleHandler.tryClose(false)) {
                    ctx.o()
                }
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again if onViewCreated runs again.
     */
    private fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8016).isSupported) {
            return
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner, object : Observer<FeedBackVideoEvent> {
            override fun onChanged(event: FeedBackVideoEvent) {
                if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 7999).isSupported) {
                    return
                }

                when (event.status) {
                    // Hides the first-frame image eo that onStepOne showed, then registers this
                    // fragment as the layer widget's video control listener, so controls reach it
                    // only once rendering has begun.
                    FeedBackVideoStatus.VIDEO_RENDER_START ->{
                        requireView().findViewById<EZImageView>(R.id.eo).setVisibility(View.GONE)
                        lessonLayerHost?.layerWidget?.setVideoControlListener(this@FeedBackVideoFragment)

                        Logger2.debug(Log_TAG,"  VIDEO_RENDER_START isFirstFeedBack:${feedBackItem?.isFirst}")
                    }

                    else -> {
                    }
                }
            }
        })

        // When an item ends, hides the buddy layout, restores the toolbar with coins visible and a
        // light theme, and passes the current frame with flag 0 to onSaveScreenshot; the close
        // button passes an empty vid, a null frame and flag 1 instead.
        viewModel.itemOverLiveData.observe(viewLifecycleOwner, object : Observer<FeedBackVideoItemOverEvent> {
            override fun onChanged(event: FeedBackVideoItemOverEvent) {
                if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 8000).isSupported) {
                    return
                }

                lessonLayerHost?.layerWidget?.hideBuddyLayout()
                lessonLayerHost?.toolbar?.setCoinViewVisible(true)
                lessonLayerHost?.toolbar?.setLightTheme(true)
                videoController?.onSaveScreenshot(event.vid, view?.findViewById<SimpleMediaView>(R.id.aan)?.getVideoFrame(), 0)
            }
        })
    }

    /**
     * Resets the reported explain time to 0 before seeking; the Int time is widened to Long for
     * the view.
     */
    override fun seekTo(time: Int) {
        if (PatchProxy.proxy(arrayOf(time), this, changeQuickRedirect, false, 8023).isSupported) {
            return
        }

        CourseEventReporter.setExplainVideoTime(0)
        view?.findViewById<SimpleMediaView>(R.id.aan)?.a(time.toLong())

    }

    override fun play() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8007).isSupported) {
            return
        }

        // `!= true` treats both a null controller and a false result as not loaded.
        if (videoController?.isLessonLoaded() != true) {
            return
        }

        view?.findViewById<SimpleMediaView>(R.id.aan)?.g()
    }

    override fun reset() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8036).isSupported) {
            return
        }

        if (videoController?.isLessonLoaded() != true) {
            return
        }

        view?.findViewById<SimpleMediaView>(R.id.aan)?.i()
    }

    override fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8034).isSupported) {
            return
        }

        if (videoController?.isLessonLoaded() != true) {
            return
        }

        view?.findViewById<SimpleMediaView>(R.id.aan)?.i()
    }

    override fun stop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8035).isSupported) {
            return
        }

        videoController?.onFinishActivity()
    }

    /**
     * requireView throws IllegalStateException when there is no view, unlike the null-safe
     * controls above.
     */
    override fun isPlaying(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8024)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return requireView().findViewById<SimpleMediaView>(R.id.aan).h()
    }

    override fun getThumbnail(): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8008)
        if (result.isSupported) {
            return result.result as Bitmap?
        }

        return requireView().findViewById<SimpleMediaView>(R.id.aan).getVideoFrame()
    }

    override fun getDuration(): Long {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8026)
        if (result.isSupported) {
            return result.result as Long
        }

        return videoController?.getLessonId() ?: 0L
    }

    override fun getPosition(): Long {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8010)
        if (result.isSupported) {
            return result.result as Long
        }

        return getLayerPosition()
    }

    override fun getBufferedPosition(): Long {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8029)
        if (result.isSupported) {
            return result.result as Long
        }

        return feedBackItem?.studyId ?: 0L
    }

    override fun getUrl(): String {
        // Returns an empty string rather than null when there is no item or no vid.
        return feedBackItem?.vid ?: ""
    }

    /**
     * Must run after onViewCreated, since the title bar and the animation steps use requireView.
     */
    fun playFeedBackVideo(item: FeedbackVideoItem) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 8021).isSupported) {
            return
        }

        // TextUtils.isEmpty also covers null. This guard is what keeps the !! in initMediaView
        // from throwing on this path.
        if (TextUtils.isEmpty(item.videoModel)) {
            return
        }

        // The buddy layout is shown only when canExit() returns true; otherwise it is left as it
        // is.
        if (videoController?.canExit() == true) {
            lessonLayerHost?.layerWidget?.showBuddyLayout()
        }

        CourseEventReporter.setExplainVideoTime(0)

        // Set before updateTitleBar and showCloseButton, which read titleBarStatus from this field
        // rather than from the item argument.
        feedBackItem = item

        feedBackActive = true

        // Runs before either branch so that autoLifeCycleHandler exists and the player listener is
        // attached before any play call.
        initVideoContext()
        updateTitleBar()

        Logger2.error(Log_TAG,"  onPlayFeedBackVideo   event.isFitst:${item.isFirst}")
        // Example: with isFirst=true the animation runs and playVideo waits for its second step;
        // with isFirst=false playVideo runs right away.
        if (item.isFirst) {
            showExplainAnimation(item)
        } else {
            playVideo(item)
        }

        // Reported once per call whichever branch was taken, with an empty vid when it is null.
        CourseEventReporter.reportVideoOn("explain_video", item.vid ?: "", feedBackItem?.questionId)
    }

    /**
     * During the animation the media view is made INVISIBLE rather than GONE, so it keeps its
     * layout. Step one shows it again under the first-frame image eo and plays the explain sound.
     * Step two hides the explain layer and starts the item.
     */
    private fun showExplainAnimation(event: FeedbackVideoItem) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 8009).isSupported) {
            return
        }
        view?.findViewById<ExerciseExplainLayerLayout>(R.id.y0)?.setVisibility(View.VISIBLE)
        requireView().findViewById<SimpleMediaView>(R.id.aan).setVisibility(View.INVISIBLE)
        view?.findViewById<ExerciseExplainLayerLayout>(R.id.y0)
            ?.showExplain(event.bgLoadUrl, object : ExplainStepListener {
                override fun onStepOne() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8002).isSupported) {
                        return
                    }

                    requireView().findViewById<SimpleMediaView>(R.id.aan).setVisibility(View.VISIBLE)

                    requireView().findViewById<EZImageView>(R.id.eo).setVisibility(View.VISIBLE)
                    requireView().findViewById<EZImageView>(R.id.eo).setActualImageScaleType(ScaleType.CENTER_INSIDE)
                    ImageLoaderUtils.loadImage(requireView().findViewById<EZImageView>(R.id.eo), event.firstFrame)

                    playAssetAudio(this@FeedBackVideoFragment, "audio/lesson_feed_back_explain.mp3")
                }

                override fun onStepTwo() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8003).isSupported) {
                        return
                    }

                    Logger2.debug(Log_TAG,"  onPlayFeedBackVideo  animationEnd()   dialogShow:${dialogShow}")
                    view?.findViewById<ExerciseExplainLayerLayout>(R.id.y0)?.setVisibility(View.GONE)
                    showCloseButton()
                    // playVideo already calls g() inside initMediaView, so the branches below set
                    // the final state with a further i() or g() call.
                    playVideo(event)

                    // Example: the animation ends while the fragment is stopped, so pendingResume
                    // is set and i() is called; onResume then calls g() if no dialog is showing by
                    // then.
                    if (inBackground) {
                        pendingResume = true
                        view?.findViewById<SimpleMediaView>(R.id.aan)?.i()
                        return
                    }

                    if (dialogShow) {
                        view?.findViewById<SimpleMediaView>(R.id.aan)?.i()
                    } else {
                        view?.findViewById<SimpleMediaView>(R.id.aan)?.g()
                    }
                }

            })
    }

    /**
     * Shows and wires the close button only for CLOSE; for other statuses the button keeps the
     * visibility updateTitleBar gave it. On the first-item path it runs twice, and each
     * setOnClickListener replaces the previous listener.
     */
    fun showCloseButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8028).isSupported) {
            return
        }

        if (feedBackItem?.titleBarStatus == FeedBackVideoTitleBarStatus.CLOSE) {
            requireView().findViewById<ImageView>(R.id.ng).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.ng).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8004).isSupported) {
                        return
                    }

                    requireView().findViewById<SimpleMediaView>(R.id.aan).i()
                    videoController?.onSaveScreenshot("", null, 1)

                    Logger2.debug(Log_TAG,"playFeedBackVideo()  --> closeBtn  Click()")
                }
            })
        }
    }

    /**
     * The item and lesson are bound to the view model before the media view is configured.
     */
    fun playVideo(event: FeedbackVideoItem) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 8017).isSupported) {
            return
        }

        viewModel.bindItem(event, lessonData)
        showCloseButton()
        initMediaView(requireView().findViewById<SimpleMediaView>(R.id.aan), event, lessonData)
    }

    /**
     * Builds the layers through FeedBackVideoLayerInitHelper, installs the URL constructor, config
     * and engine factory, calls b(0L) on the play entity, then g(), and only after that sets the
     * playback speed.
     */
    private fun initMediaView(mediaView: SimpleMediaView, item: FeedbackVideoItem, course: LessonModel?) {
        if (PatchProxy.proxy(arrayOf(mediaView, item, course), this, changeQuickRedirect, false, 8018).isSupported) {
            return
        }

        // Throws if videoModel is null. playFeedBackVideo rejects empty models before reaching
        // here.
        val videoInfo = VideoModelParser.parseModel(item.videoModel!!)
        FeedBackVideoLayerInitHelper.Builder(mediaView)
            .setTitle(item.vid ?: "")
            .setVideoModel(videoInfo)
            .setCoverUri(item.cover.toString())
            .setProgress(item.questionId ?: 0L)
            .setCourse(course)
            .setTimeListener(timeTracker)
            .enableFragment()
            .build()
        mediaView.setPlayUrlConstructor(com.ss.android.videoshop.b.b())
        mediaView.setVideoPlayConfiger(VideoInfoProvider())
        mediaView.setVideoEngineFactory(VideoEngineFactory())
        mediaView.setTextureLayout(0)
        val playEntity = mediaView.playEntity
        playEntity.b(0L)
        Logger2.debug(Log_TAG,"Lesson_Video_Speed initMediaView()  mediaView.playBackParams:${mediaView.getPlayBackParams()}")
        mediaView.g()
        // Reuses the view's existing params when it has them, otherwise creates new ones; the
        // speed is the lesson's playbackRate, or 1f when the lesson or the rate is null.
        val params = mediaView.getPlayBackParams() ?: PlaybackParams()
        params.setSpeed(course?.playbackRate ?: 1f)
        mediaView.setPlayBackParams(params)
    }

    /**
     * CLOSE shows ng and hides the toolbar; HIDE hides both; DEFAULT or no item hides ng and shows
     * the toolbar with coins hidden and a light theme; any other value changes nothing.
     */
    private fun updateTitleBar() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8030).isSupported) {
            return
        }

        when(feedBackItem?.titleBarStatus) {
            FeedBackVideoTitleBarStatus.CLOSE -> {
                requireView().findViewById<ImageView>(R.id.ng).setVisibility(View.VISIBLE)

                lessonLayerHost?.toolbar?.setVisibility(View.GONE)
            }

            FeedBackVideoTitleBarStatus.HIDE -> {
                requireView().findViewById<ImageView>(R.id.ng).setVisibility(View.GONE)

                lessonLayerHost?.toolbar?.setVisibility(View.GONE)
            }

            FeedBackVideoTitleBarStatus.DEFAULT,
            null -> {
                requireView().findViewById<ImageView>(R.id.ng).setVisibility(View.GONE)
                lessonLayerHost?.toolbar?.setVisibility(View.VISIBLE)
                lessonLayerHost?.toolbar?.setCoinViewVisible(false)
                lessonLayerHost?.toolbar?.setLightTheme(true)
            }

            else -> {
            }
        }
    }

    /**
     * Clears feedBackActive first so the dialog subscriber and onResume stop acting on this item;
     * the videoContext field is kept for reuse by the next initVideoContext.
     */
    fun stopPlayback() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8025).isSupported) {
            return
        }

        feedBackActive = false

        releaseVideoContext()
    }

    fun setVolume(volume : Float) {
        if (PatchProxy.proxy(arrayOf(volume), this, changeQuickRedirect, false, 8019).isSupported) {
            return
        }

        (videoContext?.c(VideoLayerType.BASICS_PLAY) as? BasicsPlayLayer)?.setPlaybackSpeed(volume)
    }

    /**
     * Returns 0 when there is no context or when the BASICS_PLAY layer is missing or of another
     * type.
     */
    private fun getLayerPosition(): Long {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8012)
        if (result.isSupported) {
            return result.result as Long
        }

        return (videoContext?.c(VideoLayerType.BASICS_PLAY) as? BasicsPlayLayer)?.position ?: 0L
    }

    /**
     * The context is created only once, but the view model's listener and a new FeedbackController
     * are registered on every call.
     */
    private fun initVideoContext() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8011).isSupported) {
            return
        }

        if (videoContext == null) {
            videoContext = VideoContext.a(activity, this)
        }
        videoContext?.a(viewModel.playerListener)
        autoLifeCycleHandler = FeedbackController(videoContext)
        videoContext?.a(lifecycle, autoLifeCycleHandler)
    }

    /**
     * Removes the lifecycle and listener registrations made in initVideoContext, looking the
     * context up again instead of reading the field.
     */
    private fun releaseVideoContext() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8037).isSupported) {
            return
        }

        val context = VideoContext.a(activity, this)
        context.b(lifecycle)
        context.b(viewModel.playerListener)
    }

    override fun needLoadOnVisible(): Boolean {
        return true
    }
}
