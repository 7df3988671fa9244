/*
 * Connects a Lego rendering engine to a component layer. Callers supply an engine with setRender,
 * a view with bindInteractView and a listener with setCallback, then drive pages through
 * switchPage, startPage/stopPage and the quiz and recording commands, which go to the engine's
 * render view for the current pageIndex. The engine answers through the PageCallback,
 * LoadCallback, SwipeCallback and LogCallback overrides, which turn load, swipe and log events
 * into InteractComponentState changes through updateState and pass quiz, recording and statistic
 * data to the callback. The command side and the event side share state, pageIndex,
 * awaitingFirstSwitch and pendingReload. Each engine call goes through render?.renderView?, so
 * calls made before setRender or after release do nothing.
 */
package com.bytedance.eai.interact.controller

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.interact.callback.InteractCallback
import com.bytedance.eai.interact.model.InteractComponentState
import com.bytedance.eai.interact.model.InteractOralInfo
import com.bytedance.eai.interact.view.InteractView
import com.edu.android.lego.LegoEngine
import com.edu.android.lego.callback.LoadCallback
import com.edu.android.lego.callback.LoadError
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.callback.SwipeCallback
import com.edu.android.lego.callback.SwipeError
import com.edu.android.lego.callback.SwipeQuitInLoadingError
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import com.edu.android.lego.jsbridge.PageControlType
import com.edu.android.lego.jsbridge.QuizNotifyAction
import com.edu.android.lego.jsbridge.RecordLevel
import com.edu.android.lego.jsbridge.RegionType
import com.edu.android.lego.jsbridge.SoundRecordType
import com.edu.android.lego.jsbridge.StatisticType
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 互动课件渲染引擎控制层，为InteractComponent提供代码驱动底层渲染能力。同时，此类对于上针对延迟加载（需要视图初始化完成才可以操作）和保留渲染view问题
 * 进行了封装。完整的封装后可以作为InteractView 和 InteractComponent 的中间层，连接视图渲染和课程事件相应。
 */
class InteractController : PageCallback, LoadCallback, SwipeCallback, LogCallback {
    /** 互动课件渲染引擎，主要包括视图和控制两部分业务逻辑*/
    private var render: LegoEngine? = null

    /** 互动课件渲染视图*/
    var interactView: InteractView? = null
    /**
     * Inside this class, only bindInteractView assigns it and release clears it.
     */
    private set

    /** 视图、控制各类事件回调接口*/
    private var callback: InteractCallback? = null

    /** 初次加载页面后的切换标记*/
    private var awaitingFirstSwitch = false

    /** 低优化时机重载页面标志*/
    private var pendingReload = false

    /** 延迟上报切换成功的任务*/
    private var swipeSuccessJob: Job? = null

    /** 互动组件状态*/
    var state = InteractComponentState.NEED_INIT

    /** 当前互动渲染页面编号*/
    var pageIndex = -1

    /**
     * @param render 渲染引擎初始化操作
     */
    fun setRender(render: LegoEngine) {
        this.render = render
        // Arms the first-switch flag, so the next onPageSwiped reports LOAD_SUCCESS once; later
        // switches report success through onSwipeProgress.
        awaitingFirstSwitch = true
    }

    /**
     * 绑定并设置InteractView，作为处理逻辑时的精简代替
     */
    fun bindInteractView(interactView: InteractView) {
        // Binding the same view again returns early, so the render view is not added to it a
        // second time.
        if(interactView == this.interactView) return
        this.interactView =interactView
        // The render view is attached only when an engine is already set, so setRender must run
        // before bindInteractView for the view to be attached here.
        render?.renderView?.getView()?.let{
            interactView.addRenderView(it)
        }
    }


    /**
     *  设置InteractController回调
     */
    fun setCallback(callback: InteractCallback) {
        //绑定回调
        this.callback = callback
    }

    /**
     *  清除InteractController回调
     */
    fun clearCallback(callback: InteractCallback) {
        //解绑回调
        if(this.callback==callback){
            // Clears only when the same instance is passed, so an old component unbinding late
            // does not drop a newer component's callback.
            this.callback=null
        }
    }

    /**
     *   控制器状态变更, 向组件层回传
     */
    fun updateState(state:InteractComponentState){
        // Only a failure cancels the pending delayed success, so a LOADING set inside the 200 ms
        // window is still followed by LOAD_SUCCESS.
        if (state == InteractComponentState.LOAD_FAILED) swipeSuccessJob?.cancel()
        this.state = state
        // The callback is notified on every call, even when the new state equals the old one.
        callback?.onComponentStateChanged(state)
    }

    /**
     *   当前互动课件是否加载成功
     */
    fun isLoadSuccess() = state == InteractComponentState.LOAD_SUCCESS

    /** ==== 渲染控制 =====*/

    /** 展示当前RenderView*/
    fun showRender() {
        logDebug("showRender")
        // START is sent before any deferred reload and before the view is shown.
        startPage()
        // A reload deferred by switchPage to the same page without force runs here once, and the
        // flag is then cleared.
        if (pendingReload) {
            reloadPage()
            pendingReload=false
        }
        interactView?.show()
    }

    /** 隐藏当前RenderView*/
    fun hideRender() {
        logDebug("hideRender")
        // The view is hidden before the engine is told to stop, which is the reverse of the order
        // in showRender.
        interactView?.hide()
        stopPage()
    }

    /**
     * 暂停互动课件渲染引擎
     */
    fun stopPage(){
        logDebug("通知渲染侧STOP")
        render?.renderView?.control(PageControlType.STOP)
    }

    /**
     * 开启互动课件渲染引擎
     */
    fun startPage(){
        logDebug("通知渲染侧START")
        render?.renderView?.control(PageControlType.START)
    }

    fun release(){
        render?.renderView?.release()
        swipeSuccessJob?.cancel()
        // With pageIndex back at -1, the next switchPage to any real page index goes through
        // loadPage rather than reloadPage. state, pendingReload and awaitingFirstSwitch keep their
        // values.
        pageIndex =-1
        callback=null
        render=null
        interactView=null
    }

    /**
     * 绑定互动课件生命周期事件（AddrenderListener）到自身
     */
    fun attachListener(){
        // Registers only the load listener. The swipe and page events arrive because switchPage
        // passes this to loadPage.
        render?.renderView?.addLoadListener(this)
    }

    /** 重置当前页面并重新加载互动课件*/
    fun reloadPage(){
        logDebug("调用组件能力:重置页面 $pageIndex")
        // Uses the stored pageIndex, which stays -1 until the first onPageSwiped arrives.
        render?.renderView?.reloadPage(pageIndex)
    }

    /**
     * 互动课件页面切换
     * @param pageIndex 切换到页面位置
     * @param force 是否"隐式"强制初始化
     * */
    fun switchPage(pageIndex: Int, force:Boolean = false) {
        logDebug("调用组件能力:切换页面 $pageIndex")
        // With pageIndex 3, switchPage(3) sets pendingReload and reports LOAD_SUCCESS at once, so
        // the reload waits for the next showRender. switchPage(3, true) reloads right away.
        // switchPage(4) calls loadPage instead.
        if (this.pageIndex == pageIndex) {
            if(force){
                reloadPage()
            }else{
                pendingReload = true
            }
            updateState(InteractComponentState.LOAD_SUCCESS)
        } else {
            // pageIndex is not changed here; it is updated only when onPageSwiped arrives, so two
            // calls for the same new page before that callback both reach loadPage.
            render?.renderView?.loadPage(pageIndex,false,this)
        }
    }

    /**
     * 通知互动课件展示交互提交提示
     */
    fun showSubmitHint(){
        logDebug("调用组件能力:展示提交提示")
        render?.renderView?.onQuizNotify(RegionType.Submit, QuizNotifyAction.Highlight, 5000)
    }

    /**
     * 通知互动课件展示答案选项提示
     */
    fun showOptionsHint(){
        logDebug("调用组件能力:展示选项提示")
        render?.renderView?.onQuizNotify(RegionType.Options, QuizNotifyAction.Highlight, 3000)
    }

    /**
     * 通知互动课件开始录音
     */
    fun startRecording(){
        logDebug("调用组件能力:通知录音开始，页面为$pageIndex")
        render?.renderView?.renderPageSoundRecord(SoundRecordType.Start, pageIndex)
    }

    /**
     * 通知互动课件重置录音
     */
    fun resetRecording(){
        logDebug("调用组件能力:通知重置录音，页面为$pageIndex")
        render?.renderView?.renderPageSoundRecord(SoundRecordType.Reset, pageIndex)
    }

    /**
     * 通知互动课件录音完成
     */
    fun notifyRecordFinished(entityId:Int?,  score:RecordLevel?,fileName:String?, filePath:String?) {
        logDebug("调用组件能力:通知录音完成，页面为$pageIndex,结果为$score")
        // Null arguments are replaced with -1, RecordLevel.Bad and empty strings, so the engine
        // always receives non-null values.
        render?.renderView?.renderPageSoundRecord(SoundRecordType.Stop, pageIndex, entityId?:-1, score?:RecordLevel.Bad, fileName?:"", filePath?:"")
    }

    /**
     * 获取题目信息
     */
    fun requestQuizInfo() {
        logDebug("调用组件能力:获取题目信息，页面为$pageIndex")
        render?.renderView?.requestQuizInfo(pageIndex)
    }

    /** ===渲染适配===*/

    /**
     * 互动课件切换到当前页回调
     * @param curPageIndex 当前互动课件页码
     * @param status 加载结果状态
     * @param errorCode 错误码
     */
    override fun onPageSwiped(curPageIndex: Int, status: String, errorCode: String) {
        // Inside this class, pageIndex is set only here from the engine and reset in release.
        this.pageIndex =curPageIndex
        logDebug("课件业务回调:页面切换完成（onPageSwiped） : \n " +
                "curPageIndex[$curPageIndex \n status[$status]]")

        // Only the first swipe after setRender reports success here.
        if(awaitingFirstSwitch){
            updateState(InteractComponentState.LOAD_SUCCESS)
            awaitingFirstSwitch=false
        }
    }

    /**
     * 互动课件返回题目信息
     * @param pageIndex 课件页码
     * @param questionId 问题id
     * @param quizId 题目id
     * @param quizType 题目类型
     * @param quizInfo 题目信息
     */
    override fun onPageEvent(
        pageIndex: Int,
        questionId: String,
        quizId: String,
        quizType: String,
        quizInfo: String,
    ) {
        // The log shows this.pageIndex rather than the parameter. pageIndex and quizInfo are not
        // passed on to the callback.
        logDebug("课件业务回调:返回题目信息，页面为${this.pageIndex} quizId:$quizId")
        callback?.sendEvent(questionId, quizId, quizType)
    }

    /**
     * 课件录音事件回调
     * @param type 录音事件状态，请参考SoundRecordType
     * @param pageIndex 课件页码
     * @param detail 录音事件描述
     */
    override fun onSoundRecord(type: SoundRecordType, pageIndex: Int, detail: String) {
        logDebug("课件业务回调:录音$type（onSoundRecord） :\n " +
                "pageIndex[$pageIndex] \n detail[${detail}] thread:[${Thread.currentThread()}]")

        when(type) {
            SoundRecordType.Start -> {
                // detail is parsed as JSON into InteractOralInfo; Gson throws JsonSyntaxException
                // from this callback if the text is malformed.
                val oralInfo = Gson().fromJson(detail, InteractOralInfo::class.java)
                callback?.onOralResult(pageIndex, oralInfo)
            }
            SoundRecordType.Stop -> {
                // A Stop event advances the step for that page. Every other record type is
                // ignored.
                callback?.onStepChanged(pageIndex)
            }
            else -> {}
        }
    }

    /**
     * 课件用户提交答案回调
     * @param submitType 提交类型，请参考SubmitType枚举
     * @param originAnswer 用户答案数据， 字段描述参考AnswerOriginResult
     */
    override fun onLogEvent(submitType: String, originAnswer: AnswerOriginResult) {
        logDebug("课件业务回调:用户提交答案（onSubmit) : \n " +
                "submitType[$submitType] \n originAnswer[${originAnswer.userAnswer}]")
        callback?.onCallbackData(submitType, originAnswer)
    }

    /**
     * 互动课件页面可见性改变回调
     * @param pageIndex 课件页码
     * @param isShow 当前页是否可见
     */
    override fun onPageVisibility(pageIndex: Int, isShow: Boolean) {
        // Only a page becoming hidden triggers onFinish; becoming visible does nothing.
        if (!isShow) {
            callback?.onFinish()
        }
    }

    /**
     * 课件Action点击信息回调 subType为Statistic的数据回调
     * @param type 上报类型，请参考StatisticType
     * @param pageIndex 课件页码
     * @param resultList 上报数据数组
     */
    override fun onStatistic(
        type: StatisticType,
        pageIndex: Int,
        resultList: List<StatisticResult>,
    ) {
        logDebug("课件业务回调:Action点击数据统计上报（onPageStatistic) : \n " +
                "StatisticType[${type.name} \n resultList[${resultList}.con]]")
        when (type) {
            StatisticType.Page -> {
                // Page statistics pass the whole list.
                callback?.onItemsResult(pageIndex, resultList)
            }
            StatisticType.Node -> {
                // Node statistics pass only the first entry, and an empty list passes nothing.
                resultList.firstOrNull()?.let {
                    callback?.onItemResult(pageIndex, it)
                }
            }
            else -> {}
        }
    }

    /**
     * 课件上报报文回调 subType为EventReport数据回调
     * @param eventName 事件名
     * @param extra 数据内容
     */
    fun reportEvent(eventName: String, extra: JSONObject) {
        // This is not an engine override; it only relays the event name and payload to the
        // callback.
        callback?.onJsEvent(eventName, extra)
    }

    /**=== 组件逻辑回调 ===*/
    /** 页面切换开始*/
    override fun onSwipeFinished() {
        logDebug("课件业务回调:页面切换开始（onPageSwitchStart） :  ")
        // Sets LOADING; the log text treats this event as the start of a page switch.
        updateState(InteractComponentState.LOADING)
    }

    /**
     * 页面切换出错
     * @param error 切换错误错误根信息，具体错误子类参考SwipeError实现
     */
    override fun onSwipeFailed(error: SwipeError) {
        logDebug("课件业务回调:页面切换失败（onPageSwitchError） : \n " +
                "error[$error]")
        // A SwipeQuitInLoadingError is ignored, so quitting during loading leaves the current
        // state as it is.
        if(error !is SwipeQuitInLoadingError) {
            updateState(InteractComponentState.LOAD_FAILED)
        }
    }

    /**
     * 页面切换成功
     * @param cost 切换耗时
     */
    override fun onSwipeProgress(cost: Long) {
        logDebug("课件业务回调:页面切换成功（onPageSwitchSuccess） : \n " +
                "cost[$cost] ")

        // Success is reported 200 after the switch succeeds, on the main thread. A failure state
        // set in that window, a newer swipe success, or release() cancels the pending update.
        swipeSuccessJob?.cancel()
        // Each call launches on a new MainScope, and only the Job is kept. For example, a failure
        // 100 ms after success cancels the job and the state stays LOAD_FAILED, while a failure at
        // 300 ms comes after LOAD_SUCCESS has already been sent.
        swipeSuccessJob = MainScope().launch {
            delay(200)
            updateState(InteractComponentState.LOAD_SUCCESS)
        }
    }

    /**
     * 页面加载失败
     * @param error 加载失败错误根信息，具体错误子类参考LoadError实现
     */
    override fun onLoadFailed(error: LoadError) {
        logDebug("课件业务回调:加载失败（onLoadingFailed） : \n " +
                "error[$error]")
        // Any load error moves the component to LOAD_FAILED, which also cancels a pending delayed
        // success.
        updateState(InteractComponentState.LOAD_FAILED)
    }
    /**
     * 页面开始加载
     */
    override fun onLoadFinished() {
        logDebug("课件业务回调:加载开始（onLoadingStart） :")
        // Sets LOADING; the log text treats this event as the start of loading.
        updateState(InteractComponentState.LOADING)
    }
    /**
     * 页面加载完成
     * @param cost 加载耗时
     */
    override fun onLoadProgress(cost: Long) {
        // Only logs; success comes from the swipe callbacks, not from load progress.
        logDebug("课件业务回调:加载成功（onLoadingSuccess） : \n " +
                "cost[$cost]")
    }

    /**
     * 页面数据加载完成
     * @param dataUrl 数据加载url
     * @param status 数据加载完成状态
     */
    override fun logEvent(dataUrl: String, status: String) {
        logDebug("课件生命周期回调:数据加载完成（onDataLoaded） : \n " +
                "dataUrl[$dataUrl] \n status[$status]")
        // Each data-load event moves the state to INIT_FINISH, whatever the status string holds.
        updateState(InteractComponentState.INIT_FINISH)
    }

    /**
     * 全局错误通知
     * @param code 错误码
     * @param message 提示信息
     * @param extra 扩展字段
     * @param errorType 错误类型
     */
    override fun logError(
        code: String,
        message: String,
        extra: String,
        errorType: Int,
    ) {
        logDebug("课件生命周期回调:全局失败回调（onFailed） : \n " +
                "code[$code] \n message[$message] \n extra[$extra] \n errorType[$errorType]")
        // Any global error, whatever its code or type, moves the component to LOAD_FAILED.
        updateState(InteractComponentState.LOAD_FAILED)
    }

    /**
     * 页面加载完成
     * @param status 加载状态
     */
    override fun logMessage(status: String) {
        // Only logs and changes no state.
        logDebug("课件生命周期回调:页面加载完成（onPageLoaded） : \n " +
                "status[$status]")
    }

    /**=== debug 相关===*/
    /**
     *  输出调试log
     */
    fun logDebug(content:String){
        // A separator line is appended so that consecutive entries stay apart in both outputs.
        val logMessage=content+"\n ============================================ \n"
        Logger2.debug(TAG,logMessage)
        // The view is updated on the main thread, so engine callbacks from other threads can still
        // log to it. interactView is read when the coroutine runs, so after release the message
        // only goes to Logger2.
        MainScope().launch {
            interactView?.logDebugMessage(logMessage)
        }
    }

    companion object {
        /**
         * Tag used for every Logger2 entry written by logDebug.
         */
        private const val TAG ="InteractController"
    }
}
