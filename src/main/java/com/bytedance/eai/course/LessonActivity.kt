/*
 * Runs a lesson screen in which a view model decides which scene comes next and the activity
 * mounts a plugin fragment for it. Around that plugin it manages a feedback-video overlay, a video
 * toolbar, quit and retry dialogs, and page-timing analytics. In onCreate the toolbar and feedback
 * fragment are set up, then observers are attached; each SwitchSceneEvent resets the layer widget,
 * configures the video toolbar and calls initPlugin. initPlugin hands the plugin the four callback
 * objects declared below, and the plugin's bindPlugin call closes a timing chain. That chain runs
 * through the shared timestamps startTime, loadStartTime, loadEndTime and switchSceneTime, which
 * are filled in that order.
 */
package com.bytedance.eai.course

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.ExerciseGroupPresenter
import com.bytedance.eai.api.ExercisePresenter
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.GamePluginApi
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VideoPluginView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.observers.AudioObserver
import com.bytedance.eai.audioplay.observers.AudioPlayer
import com.bytedance.eai.course.analytics.CourseEventReporter
import com.bytedance.eai.course.analytics.buildExerciseLog
import com.bytedance.eai.course.analytics.LessonApmTracker
import com.bytedance.eai.course.analytics.LessonPluginHelper
import com.bytedance.eai.course.analytics.isPluginTypeThree
import com.bytedance.eai.course.dialog.LessonDebugDialog
import com.bytedance.eai.course.dialog.QuitDialog
import com.bytedance.eai.course.dialog.QuitDialogType
import com.bytedance.eai.course.lesson.LessonReport
import com.bytedance.eai.course.lesson.LessonView
import com.bytedance.eai.course.lesson.PageActions
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.time.StayTimeCallback
import com.bytedance.eai.course.video.feedback.FeedBackVideoFragment
import com.bytedance.eai.course.widget.LessonVideoToolBarLayout
import com.bytedance.eai.course.widget.MediaViewProvider
import com.bytedance.eai.course.widget.VideoControl
import com.bytedance.eai.course.widget.lessonlayer.LessonLayerWidget
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.ttvideo.SpeedSetting
import com.bytedance.eai.ttvideo.SupportVideoSpeed
import com.bytedance.eai.uikit.util.StatusBarUtils
import com.bytedance.eai.ui.toolbar.LessonToolbar
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.NetWorkEvent
import com.bytedance.eai.xspace.mvvm.NetWorkStatus
import com.bytedance.edu.campai.model.nano.Exercise
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.videoshop.mediaview.SimpleMediaView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class LessonActivity : BaseActivity(), AudioPlayer {

    companion object {
    }

    override fun enableSwipeBack()= false
    override fun getContentViewLayoutId(): Int = R.layout.h7

    ///////////////////////////////////////////////////////////////////////////
    // 业务属性
    ///////////////////////////////////////////////////////////////////////////

    val viewModel by lazy {
        // Scoped to this activity, so configuration changes get the same instance; it is created
        // lazily on first access, which happens in onCreate.
        ViewModelProvider(this).get(LessonMainViewModel::class.java)
    }

    //当前场景的插件
    var plugin: PluginItemView<out PluginData, Fragment>? = null
    /**
     * Created or reused by initFeedBack; its view lives in the s2 container, and onEnterPage
     * relies on it being non-null after initFeedBack runs.
     */
    var feedBackFragment: FeedBackVideoFragment? = null
    /**
     * Set when a feedback item is entered and cleared when its screenshot callback arrives;
     * exposed to plugins through isLessonLoaded.
     */
    var feedBackShowing = false
    /**
     * Ensures showToolBar is called only for the first video scene; later video scenes only rebind
     * and update the duration.
     */
    var toolbarInitialized = false

    var startTime: Long = 0   //页面启动时间，页面onCreate时间
    var loadStartTime: Long = 0   //页面开始加载数据的时间
    var loadEndTime: Long = 0     //页面数据加载完成时间
    var switchSceneTime: Long = 0 //场景切换时间

    //插件组件
    private val audioObserver = AudioObserver()
    /**
     * Routes the plugin's stay-time start, stop and clear signals straight to the view model's
     * timing methods.
     */
    private val timeListener = object : StayTimeCallback{
        override fun onTimeStart() {
            viewModel.startTiming()
        }

        override fun onTimeStop() {
            viewModel.submitStayTime()
        }

        override fun onTimeClear() {
            viewModel.submitAndRestart()
        }
    }
    /**
     * Given to plugins so that finishing an exercise advances the lesson, and so they can build
     * the exercise log for the current plugin.
     */
    val exerciseDataProvider = object : LessonReport{
        override fun sendReport() {
            viewModel.moveToNextScene()
        }

        // Returns null when there is no plugin or its fragment is not added; otherwise a log is
        // always built, with exercise null and index -1 if the plugin implements neither presenter
        // interface.
        override fun getReportParams(): JSONObject?{
            plugin?.let{
                it.getContentView()?.let { fragment ->
                    if(fragment.isAdded){
                        var exercise : Exercise? = null
                        var index: Int = -1
                        if(it is ExercisePresenter){
                            exercise = it.getExercise()
                            index = it.getIndex()
                        }
                        // Checked after ExercisePresenter, so a plugin implementing both
                        // interfaces reports its group exercise and index.
                        if(it is ExerciseGroupPresenter){
                            exercise = it.getExercise()
                            index = it.getIndex()
                        }
                        return buildExerciseLog(viewModel.lessonModel, viewModel.pluginData,exercise,index)
                    }
                }
            }
            return null
        }
    }
    /**
     * Each property is a getter that calls findViewById on every access rather than caching the
     * view.
     */
    private val layerCallback = object : LessonView{
        override val toolbar: LessonToolbar get() = findViewById<LessonToolbar>(R.id.aeb)
        override val layerWidget: LessonLayerWidget get() = findViewById<LessonLayerWidget>(R.id.y1)
        override fun getView() = findViewById<LinearLayout>(R.id.aba)

        // Non-positive coin counts are ignored entirely.
        override fun addLessonCoin(coins: Int, withAnimation: Boolean) {
            if (coins <= 0) return
            // The toolbar first shows the total minus the new coins; the animation then accounts
            // for them. Example: a study index of 12 with 3 coins shows 9 before the animation
            // plays with 3.
            val total = viewModel.getStudyIndex() - coins
            toolbar.updateCoinCount(total)
            // Without the layer animation, the toolbar's own coin animation plays at once;
            // otherwise it plays from the layer widget's callback after coins fly to the toolbar's
            // coin centre.
            if (!withAnimation) {
                toolbar.playCoinAnimation(coins)
                return
            }

            findViewById<LessonLayerWidget>(R.id.y1).playAnimation(toolbar.getCoinCenterPoint(), coins, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    toolbar.playCoinAnimation(coins)
                }
            })
        }

        // Called when a plugin is bound, and reports phase durations from the stored timestamps.
        override fun bindPlugin(pluginData: PluginData) {
            val switchTime = System.currentTimeMillis()
            // Example: start 1000, load start 1050, load end 1400, scene switch 1450 and bind at
            // 1600 give t1=50, t2=350, t3=50 and t4=150 ms.
            val t1 = loadStartTime - startTime
            val t2 = loadEndTime - loadStartTime
            val t3 = switchSceneTime - loadEndTime
            val t4 = switchTime - switchSceneTime
            // Only the first selected plugin hides the loading view and sends first-frame and
            // first-switch metrics; later scenes report just the switch time t4.
            if(pluginData != null && pluginData.isFirstSelectPlugin){
                findViewById<ExceptionView>(R.id.zl)?.hide()
                LessonApmTracker.sendCreatePageFirstFrameTime(getLessonId(),pluginData,t4)
                LessonApmTracker.sendSwitchPageFirst(getLessonId()?:0,pluginData,t1,t2,t3,t4)
            }else{
                LessonApmTracker.sendSwitchPageTime(getLessonId()?:0,pluginData,t4)
            }
        }
    }
    /**
     * Lets plugins and the feedback fragment exit the lesson, query its state and drive the
     * feedback overlay.
     */
    private val feedBackCallback = object : PageActions {
        override fun onFinishActivity(leaveType: String) {
            exitLesson(leaveType)
        }

        override fun isLessonLoaded() = feedBackShowing

        // Exit is allowed only when a model exists and reports finished; false while the model is
        // still null.
        override fun canExit(): Boolean {
            return viewModel.lessonModel?.isFinished ?: false
        }

        override fun getLessonId(): Long? {
            return this@LessonActivity.getLessonId()
        }

        override fun handleEvent(res: PreLoadRes): Boolean {
            return viewModel.dispatchResponse(res)
        }

        // A null item is ignored. initFeedBack runs first so the fragment exists before the
        // non-null assertion below.
        override fun onEnterPage(item: FeedbackVideoItem?) {
            if (item == null) return
            feedBackShowing = true
            initFeedBack()
            val fragment = feedBackFragment!!
            val layout = findViewById<FrameLayout>(R.id.s2)
            LessonPluginHelper.dispatchFeedBackEvent(fragment, layout, item)
        }

        // Ends the feedback overlay; the bitmap is handed to the current plugin only if it is an
        // ExercisePresenter.
        override fun onSaveScreenshot(vid: String, bitmap: Bitmap?, lastExerciseId: Int) {
            // For a plugin at position 3 the overlay is not hidden; if the lesson is finished, the
            // cut-to layout is shown instead.
            if (plugin?.getPosition() == 3) {
                viewModel.lessonModel?.let { model->
                    if (model.isFinished){
                        findViewById<LessonLayerWidget>(R.id.y1).showCutToLayout()
                    }
                }
                return
            }
            feedBackShowing = false
            Logger2.debug("LessonActivity","layerLayout -->  onFeedbackVideoPlayCompleted()")
            findViewById<LessonLayerWidget>(R.id.y1).resetAll()
            val layout = findViewById<FrameLayout>(R.id.s2)
            LessonPluginHelper.hideFeedBackVideo(feedBackFragment, supportFragmentManager, layout)
            // A null bitmap is skipped, so the exercise keeps whatever image it had.
            if (bitmap != null) (plugin as? ExercisePresenter)?.setBitmap(bitmap, lastExerciseId)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity 生命周期
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()  //统计页面加载时间
        // Window features and fullscreen flags must be set before content is added, so they come
        // before super.onCreate; the toolbar lookups after it depend on the content view being
        // present.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        findViewById<LessonToolbar>(R.id.aeb).setCoinViewVisible(false)
        findViewById<LessonToolbar>(R.id.aeb).setOnCloseTap(object : View.OnClickListener{
            override fun onClick(v: View) {
                showQuitDialog()
            }
        })
        findViewById<LessonToolbar>(R.id.aeb).setOnDebugCoinTap(
                object : View.OnClickListener{
                    override fun onClick(v: View) {
                        LessonDebugDialog(this@LessonActivity).show()
                    }
                }
        )
        // Creates the feedback fragment up front so later feedback events find it ready.
        initFeedBack()
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle; onDestroy removes it again.
        lifecycle.addObserver(viewModel)
        observeViewModel()
        registerAudioObserver(this)

        // Runs after the observers are attached, so any state the report posts has observers to
        // reach.
        viewModel.reportStudyTime()
        com.bytedance.news.common.service.manager.d.a(GamePluginApi::class.java)?.clearGameHelper()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onBackPressed() {
        // Back is swallowed while the buddy layout is showing.
        if(findViewById<LessonLayerWidget>(R.id.y1).isBuddyLayoutShowing())return
        // An enabled plugin also swallows back; the quit dialog appears only when neither case
        // applies.
        plugin?.let {
            if (it.isEnabled()) return
        }
        showQuitDialog()
    }

    /**
     * Clears the bundle after super has filled it, so a recreated activity receives no saved
     * state, including saved fragments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    //当前window是否有变化
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Logger2.info("LessonActivity","onWindowFocusChanged")
        // The plugin is enabled or disabled along with window focus, for example when a dialog
        // takes focus, but only while its fragment is attached.
        plugin?.let {
            if(it.getContentView()?.isAdded == true) it.setEnabled(hasFocus)
        }
    }

    /**
     * Resets the shared interaction component state and detaches the view model from this
     * lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        InteractComponentManager.reset()
        lifecycle.removeObserver(viewModel)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 业务-课程页面
    ///////////////////////////////////////////////////////////////////////////

    private fun observeViewModel() {
        // A no-op observer keeps isReady with an active observer for the activity's lifetime; its
        // values are ignored.
        viewModel.isReady.observe(this, BooleanNoOpObserver)
        //开始加载页面数据
        loadStartTime = System.currentTimeMillis()
        // Reports the time from onCreate to the point where loading begins.
        LessonApmTracker.sendCreatePageInitTime(getLessonId(),loadStartTime - startTime)
        //页面加载状态
        viewModel.stateLiveData.observe(this, object : Observer<NetWorkEvent> {
            override fun onChanged(event: NetWorkEvent) {
                when (event.status) {
                    // Each status drives the exception view; only NET_HIDDEN_LOADING records a
                    // timestamp, and it shows nothing.
                    NetWorkStatus.NET_SHOW_LOADING -> {
                        findViewById<ExceptionView>(R.id.zl)?.showLoading()
                    }
                    NetWorkStatus.NET_HIDDEN_LOADING -> {
                        // Sets the load end used both for the network-time metric here and for t2
                        // and t3 in bindPlugin.
                        loadEndTime = System.currentTimeMillis()
                        LessonApmTracker.sendCreatePageNetTime(getLessonId(),loadEndTime - loadStartTime)
                    }
                    NetWorkStatus.NET_SHOW_EMPTY_VIEW -> {
                        findViewById<ExceptionView>(R.id.zl)?.hide()
                        // The empty state offers only a back action, which finishes the activity.
                        findViewById<ExceptionView>(R.id.zl)?.showCustomErrorWithBack(event.errorTips, "", object : Handler.Callback {
                            override fun handleMessage(msg: Message?): Boolean {
                                finish()
                                return true
                            }
                        }, null)
                    }
                    // A network failure shows a fixed message, while a server failure shows the
                    // tips carried by the event; both offer retry and back.
                    NetWorkStatus.NET_WORK_ERROR -> {
                        findViewById<ExceptionView>(R.id.zl)?.hide()
                        showErrorView("出错啦")
                    }
                    NetWorkStatus.NET_SERVER_ERROR -> {
                        findViewById<ExceptionView>(R.id.zl)?.hide()
                        showErrorView(event.errorTips)
                    }
                    // On success the loading view is hidden; for video plugins it may also be
                    // hidden by bindPlugin.
                    NetWorkStatus.NET_LOAD_SUCCESS -> {
                        findViewById<ExceptionView>(R.id.zl)?.hide()
                    }
                    else -> {}
                }
            }
        })
        //进入课程相关事件
        viewModel.stateEvents.observe(this, object : Observer<SwitchSceneEvent> {
            // Handles every scene change, including the first.
            override fun onChanged(event: SwitchSceneEvent) {
                // Sets the scene-switch time consumed by the first-scene metric below and by
                // bindPlugin.
                switchSceneTime = System.currentTimeMillis()
                Logger2.info("LessonActivity", "Lesson_Drag_Action SWITCH_Scene  modelPluginId:${event.pluginData.pluginId}")
                Logger2.debug("LessonActivity","layerLayout  -->  switchSceneEvent()")
                // Clears any layer left over from the previous scene before the new plugin is set
                // up.
                findViewById<LessonLayerWidget>(R.id.y1).resetAll()
                //处理工具栏
                if (isPluginTypeThree(event.pluginData)) {
                    // bindVideoBar replaces the toolbar listener each time so it refers to this
                    // scene's model and data.
                    bindVideoBar(event.lessonModel, findViewById(R.id.alx), event.pluginData)
                    if (!toolbarInitialized) {
                        findViewById<LessonVideoToolBarLayout>(R.id.alx).showToolBar()
                        toolbarInitialized = true
                    }
                    // The cast relies on isPluginTypeThree data being VideoPluginData.
                    findViewById<LessonVideoToolBarLayout>(R.id.alx).totalProcess = (event.pluginData as VideoPluginData).videoDuration
                } else {
                    findViewById<LessonVideoToolBarLayout>(R.id.alx).hideToolBar()
                }
                // 初始化插件
                initPlugin(event.lessonModel, event.pluginData)
                // Only the first scene reports data-handling time, reveals the lesson toolbar with
                // its coin count and reports entering the lesson.
                if (event.isFirstScene) {
                    LessonApmTracker.sendCreatePageDataDisposeTime(getLessonId(),event.pluginData,switchSceneTime - loadEndTime)
                    findViewById<LessonToolbar>(R.id.aeb).visibility = View.VISIBLE
                    findViewById<LessonToolbar>(R.id.aeb).setCoinCount(viewModel.getStudyIndex())
                    // For video plugins the loading view stays up here and is hidden later by
                    // bindPlugin.
                    if(!isPluginTypeThree(event.pluginData))findViewById<ExceptionView>(R.id.zl)?.hide()
                    CourseEventReporter.reportLessonEnter(event.lessonModel, event.lessonModel.getComponentName(event.pluginData.pluginId))
                }
            }
        })
        //页面状态事件，比如退出弹窗、结束页面
        viewModel.uiState.observe(this, object : Observer<LessonMainViewEvent> {
            override fun onChanged(event: LessonMainViewEvent) {
                when (event.status) {
                    // While the quit dialog is up, video play is disabled and the plugin is
                    // expanded; hiding the dialog reverses both.
                    LessonMainViewStatus.QUIT_DIALOG_SHOW -> {
                        findViewById<LessonVideoToolBarLayout>(R.id.alx).setPlayBtnEnabled(false)
                        plugin?.setExpanded(true)
                    }
                    LessonMainViewStatus.QUIT_DIALOG_HIDE ->{
                        findViewById<LessonVideoToolBarLayout>(R.id.alx).setPlayBtnEnabled(true)
                        plugin?.setExpanded(false)
                    }
                    // Launched in lifecycleScope, so the delayed work is cancelled if the activity
                    // is destroyed first.
                    LessonMainViewStatus.FINISH_ACTIVITY ->{
                        //当前插件转完成中，调用finish
                        lifecycleScope.launch {
                            // With a route URL, the buddy layout is shown for 1.5 seconds before
                            // routing; exiting then follows in every case.
                            if (!TextUtils.isEmpty(event.routeUrl)) {
                                findViewById<LessonLayerWidget>(R.id.y1).showBuddyLayout()
                                delay(1500)
                                findViewById<LessonLayerWidget>(R.id.y1).hideBuddyLayout()
                                com.bytedance.router.i.a(baseContext, event.routeUrl).a()
                            }
                            exitLesson("finish")
                        }
                    }
                    // Shows a non-cancelable dialog offering exit or retry.
                    LessonMainViewStatus.AGAIN_DIALOG_SHOW ->{
                        showRetryDialog()
                    }
                }
            }
        })
        //倍速改变事件
        viewModel.playbackSpeed.observe(this, object  : Observer<Float>{
            override fun onChanged(speed: Float) {
                // Keeps the toolbar's speed display in step with the view model.
                findViewById<LessonVideoToolBarLayout>(R.id.alx).setSpeed(speed)
                (plugin as? VideoPluginView)?.let { view ->
                    view.setVolume(speed)
                }
                feedBackFragment?.let {
                    it.setVolume(speed)
                }
            }
        })
        //播放进度更新事件
        viewModel.playbackProgress.observe(this, object  : Observer<Long>{
            override fun onChanged(progress: Long) {
                // Progress is pushed to the toolbar only while it is visible, so hidden toolbars
                // keep their last value.
                if(findViewById<LessonVideoToolBarLayout>(R.id.alx).visibility == View.VISIBLE){
                    findViewById<LessonVideoToolBarLayout>(R.id.alx).progress = progress
                }
            }
        })
    }

    //初始化或复用当前场景的插件
    private fun initPlugin(model: LessonModel, pluginData: PluginData) {
        // A running video plugin that matches the new data is reused and only rebound; this early
        // return skips the status bar update at the end.
        if(LessonPluginHelper.isVideoPluginActive(plugin,pluginData)){
            LessonPluginHelper.bindPluginData(plugin!!,pluginData)
            return
        }else{
            // Otherwise a new plugin holder is created in the a4q container and wired to all four
            // callback objects.
            plugin = LessonPluginHelper.createPluginHolder(model, pluginData,R.id.a4q,this, timeListener, exerciseDataProvider, layerCallback, feedBackCallback)
            // The provider reads plugin when called rather than when created, so it always returns
            // the current video view, or null for non-video plugins.
            findViewById<LessonVideoToolBarLayout>(R.id.alx).onGetMainMediaViewListener = (object : MediaViewProvider{
                override fun getMediaView(): SimpleMediaView? {
                    return (plugin as? VideoPluginView)?.getVideoView() as? SimpleMediaView
                }
            })
        }
        // An expanded plugin gets the light toolbar theme; a null plugin counts as not expanded.
        setLightStatusBar(plugin?.isExpanded() ?: false)
    }

    /**
     * The first callback re-requests lesson info; the second goes through onBackPressed, so its
     * guards apply.
     */
    private fun showErrorView(error: String) {
        findViewById<ExceptionView>(R.id.zl)?.showErrorWithBackText(object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                viewModel.requestLessonInfo()
                return true
            }
        }, object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                onBackPressed()
                return true
            }
        }, error)
    }

    private fun showRetryDialog() {
        // Declared before construction so the click listeners can dismiss the dialog they belong
        // to.
        var dialog: TwoButtonDialog? = null
        dialog = TwoButtonDialog(this, object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.dismiss()
                exitLesson("finish")
            }
        }, object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.moveToNextScene()
                dialog?.dismiss()
            }
        }, "出现一些小问题,重试一下吧", leftText = "退出学习", rightText = "重试", cancelable = false)
        // Left closes the dialog and exits with "finish"; right retries by asking the view model
        // for the next scene.
        dialog?.show()
    }

    /**
     * Wires toolbar controls to analytics and seeking for the scene given, capturing its model and
     * pluginData.
     */
    private fun bindVideoBar(model: LessonModel, videoBar: LessonVideoToolBarLayout, pluginData: PluginData) {
        videoBar.setSpeed(model.playbackRate)
        // Each call replaces the previous listener, so only the latest scene's data is reported.
        videoBar.onProgressBarListener = (object : VideoControl {
            override fun play() {
            }

            // pause and stop only send analytics, and only for video plugin data; stop also
            // reports duration, using 0 when the plugin is not a video view.
            override fun pause() {
                if (isPluginTypeThree(pluginData)) {
                    (pluginData as VideoPluginData).let { video ->
                        CourseEventReporter.reportVideoButtonClick("course_video", "play", video.videoVid)
                    }
                }
            }

            override fun stop() {
                if (isPluginTypeThree(pluginData)) {
                    val video = pluginData as VideoPluginData
                    val player = (plugin as? VideoPluginView)
                    CourseEventReporter.reportVideoButtonClick("course_video", "pause", video.videoVid)
                    CourseEventReporter.reportVideoOver("course_video", "video_pause",
                            model.playbackRate, video.videoVid, player?.getDuration() ?: 0L)
                }
            }

            // The speed analytics are sent only for video data, but the SpeedSetting bus event is
            // posted for every plugin type.
            override fun setSpeed(speed: SupportVideoSpeed) {
                Logger2.info("LessonActivity","onProgressBarListener onSpeed() --> speed:$speed")
                if (isPluginTypeThree(pluginData)) {
                    val video = pluginData as VideoPluginData
                    val player = (plugin as? VideoPluginView)
                    CourseEventReporter.reportVideoSpeedClick("course_video", speed.value, video.videoVid)
                    CourseEventReporter.reportVideoOver("course_video", "change_speed",
                            model.playbackRate, video.videoVid, player?.getDuration() ?: 0L)
                }
                BusProvider.post(SpeedSetting(speed))
            }

            // Records the course video time and seeks the plugin, only for video data and only
            // when the plugin is a VideoPluginView.
            override fun setProgress(milliseconds: Long) {
                if (isPluginTypeThree(pluginData)) {
                    CourseEventReporter.setCourseVideoTime(milliseconds)
                    (plugin as? VideoPluginView)?.seekTo(milliseconds)
                }
            }

            override fun seekTo(milliseconds: Long) {}
        })
    }

    //设置状态栏文字颜色
    private fun setLightStatusBar(light: Boolean) {
        // The toolbar theme changes immediately; the status bar text colour is posted, so it
        // applies on a later turn of the main loop.
        findViewById<LessonToolbar>(R.id.aeb).setLightTheme(light)
        // Light mode gets non-dark status bar text, and the reverse.
        handler.post(object : Runnable {
            override fun run() {
                StatusBarUtils.setStatusBarTextDark(window, !light)
            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////
    // 业务-反馈页面
    ///////////////////////////////////////////////////////////////////////////

    private fun initFeedBack() {
        // Passes the existing fragment in, letting the helper reuse it or create one in the s2
        // container; the result replaces the field.
        val layout = findViewById<FrameLayout>(R.id.s2)
        feedBackFragment = LessonPluginHelper.showFeedBackVideo(feedBackFragment,R.id.s2,layout,this,
                timeListener, layerCallback, feedBackCallback)
    }

    private fun showQuitDialog() {
        CourseEventReporter.reportLeavePage("leave")
        // When the exception view is on screen (loading or error), back finishes at once instead
        // of asking; the leave event is reported in both cases.
        val showing = findViewById<ExceptionView>(R.id.zl)?.isShown
        if (showing == true) {
            finish()
            return
        }
        // The plugin supplies the confirm action; with no plugin the listener is null.
        QuitDialog.Builder().setType(QuitDialogType.NORMAL)
            .setConfirmListener(plugin?.getClickListener())
            .showDialog(this,"back_button_click")
    }

    /**
     * Null until the view model has a lesson model, so metrics sent earlier receive a null id, or
     * 0 where a default is given.
     */
    fun getLessonId(): Long? {
        return viewModel.lessonModel?.courseId
    }

    /**
     * An exit reason is reported only when it is non-empty; finishing happens regardless.
     */
    private fun exitLesson(result: String) {
        if (!TextUtils.isEmpty(result)) CourseEventReporter.reportLessonExit(result)
        finish()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 音频播放
    ///////////////////////////////////////////////////////////////////////////

    fun registerAudioObserver(activity: FragmentActivity) {
        // Binds the audio observer to the given activity's lifecycle; onCreate passes this
        // activity.
        audioObserver.bind(activity)
    }

    /**
     * Implements AudioPlayer by forwarding each effect event to the bound audio observer.
     */
    override fun play(event: AudioEffectEvent) {
        audioObserver.play(event)
    }

    /**
     * A single shared observer used only to keep isReady observed.
     */
    private object BooleanNoOpObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean?) = Unit
    }

    override fun needCompatSize(): Boolean {
        return true;
    }
}
