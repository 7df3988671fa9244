/*
 * Holds the lesson screen's state and wires it to a LessonFlow built from LessonFlowApi.
 * Properties and the init block run in declaration order: the API is looked up first, then
 * InteractComponentManager is set up with the login user id, debug flags and a WebView resource
 * interceptor. After that, isReady's coroutine reads the saved arguments, builds and starts the
 * flow, and sets isReady. LessonInfoLoader and LessonFlowCallback both hold this view model and
 * read or write lessonModel, lessonId, lessonDuration and uiState, so the flow's loading and
 * reporting act on this shared state. Flow callbacks become SwitchSceneEvent on stateEvents or
 * FINISH_ACTIVITY on uiState. Message-bus subscribers registered in onCreateLifecycle feed video
 * progress, debug commands, the quit dialog and playback speed into the same LiveData.
 */
package com.bytedance.eai.course

import android.app.Application
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bytedance.api.LessonFlowApi
import com.bytedance.api.manager.ProgressListener
import com.bytedance.api.flow.LessonFlow
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.analytics.ActiveEngineCounter
import com.bytedance.eai.course.analytics.isPluginTypeThree
import com.bytedance.eai.course.analytics.shouldSkipPlugin
import com.bytedance.eai.course.dialog.LessonDebugEvent
import com.bytedance.eai.course.dialog.LessonDebugEventType
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.time.StayTimeSpUtils
import com.bytedance.eai.course.time.StayTimeViewModel
import com.bytedance.eai.course.widget.LayerEventDelegate
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.ttvideo.SpeedSetting
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.event.ProgressChangeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonMainViewModel(application: Application, val state: SavedStateHandle) : StayTimeViewModel(application) {
    lateinit var gameUrl: String
    var lessonId = 0L
    var lessonDuration = 0L
    var lessonFlow: LessonFlow? = null
    var lessonModel: LessonModel? = null
    var pluginData: PluginData? = null
    var uiState = MutableLiveData<LessonMainViewEvent>()
    var playbackSpeed = MutableLiveData<Float>()
    var videoEnginePool:ActiveEngineCounter? = null
    var radarModel: RadarModel? = null

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and overwritten by each new view
         * model that reads a gameUri.
         */
        var gameId: String = ""
    }

    private val lessonFlowApi = UpdateServiceLocator.getService(LessonFlowApi::class.java)

    init {
        InteractComponentManager.initialize(
            AppContext2.getApplication(),
            ServiceLocator.getService(AccountApi::class)?.getLoginUserId() ?: "",
            ServiceLocator.getService(ProjectModeApi::class)?.isTestApiDebug() == true,
            ServiceLocator.getService(ProjectModeApi::class)?.getInputHttpHeader()
        ) { view: WebView?, url: String? ->
            if (view == null || url == null) null else ServiceLocator.getService(WebViewApi::class)?.tryInterceptWebResource(view, url)
        }
    }

    /**
     * 课程模块初始化
     */
    val isReady = MutableLiveData<Boolean>().also { ready -> viewModelScope.launch {
        // The argument may be stored as any type and is turned into text first, so 123L and "123"
        // both give 123; a missing value gives 0, and non-numeric text throws.
        lessonId = (state.get<Any>("lesson_id")?.toString() ?: "0").toLong()

        gameUrl = state.get<String>("gameUri") ?: ""
        //解析gameUrl拿gameId
        val uri = Uri.parse(gameUrl)
        // A uri without a gameId query parameter gives an empty gameId.
        gameId = uri.getQueryParameter("gameId") ?: ""


        //创建课程流
        createLessonFlow()

        /**
         * 获取小节页数据
         */
        requestLessonInfo()
        // requestLessonInfo only launches the flow start, so isReady may become true before the
        // lesson data has arrived.
        ready.value = true
    } }

    fun createLessonFlow() {
        // The loader and callback receive this instance, which lets the flow fill in lessonModel
        // and post UI events through it.
        lessonFlow = lessonFlowApi.predictableLessonFlowBuilder()
            .setObtainManager(LessonInfoLoader(this))
            .setReportManager(LessonFlowCallback(this))
            .setListener(object : ProgressListener {
                /**
                 * 流程进度变更
                 */
                override fun onIndexChanged(index: Int, total: Int) {
                }

                /**
                 * 第一个plugin切进来
                 */
                override fun onPluginLoaded(pluginData: PluginData?) {
                    // A null first plugin is treated like reaching the end: the screen is asked to
                    // finish with the model's finishSchema, if any.
                    if (pluginData == null) {
                        uiState.value = LessonMainViewEvent(LessonMainViewStatus.FINISH_ACTIVITY, lessonModel?.finishSchema)
                    }else {
                        // Only the first plugin is marked isFirst; later switches use the default
                        // of false.
                        onPluginDataLoaded(pluginData, true)
                    }
                }

                /**
                 * 完成所有课程component
                 */
                override fun onFinish() {
                    uiState.value = LessonMainViewEvent(LessonMainViewStatus.FINISH_ACTIVITY, lessonModel?.finishSchema)
                }

                /**
                 * plugin切换
                 */
                override fun onPluginSwitched(index: Int, pluginData: PluginData) {
                    onPluginDataLoaded(pluginData)
                }
            })
            .build()
    }


    override fun onCreateLifecycle() {
        super<StayTimeViewModel>.onCreateLifecycle()
        // Registering lets the @Subscriber methods below receive bus events; onDestroyLifecycle
        // unregisters before calling the parent.
        BusProvider.register(this)
    }

    override fun onDestroyLifecycle() {
        // This starts a new reporting loop in viewModelScope, which sends one event at once and
        // then one every minute until the scope is cancelled.
        reportStudyTime("ViewModel#destroy")
        BusProvider.unregister(this)
        super<StayTimeViewModel>.onDestroyLifecycle()
    }

    override fun onDurationRecorded(startTime: Long, endTime: Long) {
        // Each recorded span is stored against the current lessonId.
        StayTimeSpUtils.recordDuration(lessonId, startTime, endTime)
    }



    /**
     * Counts the accepted progress events so that updates and logs can be thinned by modulo.
     */
    private var progressEventCount: Long = 0;         // 输出日志控制器
    /**
     * 视频组件定时更新事件
     */
    @Subscriber
    fun onVideoLayerEvent(event: LayerEventDelegate) {
        if (!event.enabled) {
            return
        }

        // Only events whose b() is 200 and that carry a ProgressChangeEvent are counted.
        if (event.b() == 200) {
            if (event.currentLayerEvent is ProgressChangeEvent) {
                val videoEvent = event.currentLayerEvent as ProgressChangeEvent
                progressEventCount++;
                // Example: events 10, 20 and 30 publish the position, and event 300 also writes a
                // debug log.
                if(progressEventCount % 10L == 0L) {
                    playbackProgress.value = videoEvent.position
                }
                if(progressEventCount % 300L == 0L) {
                    Logger2.debug("Video_Plugin_Data", " Activity onVideoLayerEvent()   MainVideoProgress  position:"+videoEvent.position+"    duration:"+videoEvent.duration)
                }
            }
        }
    }
    /**
     * 调试功能的事件
     */
    @Subscriber
    fun onLessonDebugEvent(event: LessonDebugEvent) {
        when(event.type) {
            LessonDebugEventType.NEXT_PLUGIN -> {
                moveToNextScene()
            }
            LessonDebugEventType.ENTER_PLUGIN_ID -> {
                val pluginId = event.inputPluginId
                // A false result, or null when there is no flow yet, means the id could not be
                // found, so a toast names it.
                if(lessonFlow?.seekToPluginId(pluginId) != true) {
                    ToastUtils.showToast(getAppContext(), "无法查询到该id:${pluginId}")
                }
            }
            else -> {
                // 其他事件啥也不做
            }
        }
    }

    /**
     * 退出弹窗事件
     */
    @Subscriber
    fun onQuitDialogEvent(event: DialogEvent) {
        Logger2.warn("LessonMainViewModel","Study_Time onQuitDialogEvent() --> event.dialogShow:${event.dialogShow}")
        // Showing the quit dialog submits the stay time so far, and hiding it starts timing again.
        if (event.dialogShow) { // 弹出弹窗
            uiState.value = LessonMainViewEvent(LessonMainViewStatus.QUIT_DIALOG_SHOW)
            submitStayTime()
        } else {
            uiState.value = LessonMainViewEvent(LessonMainViewStatus.QUIT_DIALOG_HIDE)
            startTiming()
        }
    }

    /**
     * 播放速度事件
     */
    @Subscriber
    private fun onVideoSpeedEvent(event: SpeedSetting) {
        // The speed is kept on the model and also published for observers.
        lessonModel?.playbackRate = event.speed.value
        playbackSpeed.value = event.speed.value
    }

    /**
     * 每一小节页的页面数据
     */
    fun requestLessonInfo() {
        // start is suspend, so it runs in viewModelScope; this method returns as soon as the
        // coroutine is launched.
        viewModelScope.launch {
            lessonFlow?.start(lessonId)
        }
    }

    /**
     * 进入下一个Plugin
     */
    fun moveToNextScene() {
        // submitAndRestart below runs right after this launch and does not wait for nextPlugin to
        // complete.
        viewModelScope.launch {
            lessonFlow?.nextPlugin()
        }
        submitAndRestart()
    }

    /**
     * Returns false when there is no flow or no flow state.
     */
    fun dispatchResponse(res: PreLoadRes) = lessonFlow?.getFlowState()?.isPreloaded(res) ?: false

    val playbackProgress = MutableLiveData<Long>()
    val stateEvents = MutableLiveData<SwitchSceneEvent>()

    fun onPluginDataLoaded(data: PluginData, isFirst: Boolean = false) {
        // A plugin that shouldSkipPlugin matches is never published; the flow simply advances to
        // the next one.
        if (shouldSkipPlugin(data)) {
            moveToNextScene()
        }else {
            pluginData = data
            val typeThree = isPluginTypeThree(data)
            // Requires lessonModel to be loaded before any plugin arrives; the event carries the
            // model, the plugin and both flags to the view.
            stateEvents.value = SwitchSceneEvent(isFirst, typeThree, lessonModel!!, data)
        }
    }

    fun reportStudyTime(source: String? = null) {
        viewModelScope.launch {
            // A null source is reported as "OnCreate".
            lessonFlow?.reportEvent(source ?: "OnCreate")     // 立即上报一次当前时间
            delay(1000 * 60L)     // 1分钟后开始循环上报
            // The loop has no exit of its own and ends only when viewModelScope is cancelled; each
            // call to this method starts another loop.
            while (true) {
                lessonFlow?.reportEvent("handler")
                delay(1000 * 60L)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Returns 0 when no lesson model has been loaded.
     */
    fun getStudyIndex() = lessonModel?.unitIndex ?: 0
}
