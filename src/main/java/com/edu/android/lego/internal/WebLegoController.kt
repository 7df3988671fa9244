/*
 * Drives a web-rendered lego page: it builds the page URL, loads it in the render handle's web
 * view, moves the page to a target index and reports how long each stage took. Requests go to the
 * page as JSON events through sendEvent, and the page's replies arrive through the overridden
 * bridge callbacks. Each waiting step, page load and page swipe, is a PublishSubject wrapped in an
 * Rx timeout on the main thread; a bridge callback emits into the subject to finish the step, or
 * the timeout reports an error. A load runs as doLoadWithTimeout, then onMessage from the page,
 * which calls swipeToPage for the stored index; destroy detaches the web view and cancels any
 * pending timers.
 */
package com.edu.android.lego.internal

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.sdk.bridge.js.b_2
import com.edu.android.lego.LegoLoadStage
import com.edu.android.lego.RenderConfig
import com.edu.android.lego.RenderManager
import com.edu.android.lego.RenderType
import com.edu.android.lego.callback.JsCallback
import com.edu.android.lego.callback.LoadCallback
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.callback.PageLoadItemNotFoundError
import com.edu.android.lego.callback.PageLoadTimeoutError
import com.edu.android.lego.callback.SwipeCallback
import com.edu.android.lego.callback.SwipeQuitInLoadingError
import com.edu.android.lego.callback.SwipeTimeoutError
import com.edu.android.lego.callback.SwipeToWrongItemError
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import com.edu.android.lego.jsbridge.JsBridgeLogger
import com.edu.android.lego.jsbridge.LegoDataLoadStatus
import com.edu.android.lego.jsbridge.PageControlType
import com.edu.android.lego.jsbridge.QuizNotifyAction
import com.edu.android.lego.jsbridge.RecordLevel
import com.edu.android.lego.jsbridge.RegionType
import com.edu.android.lego.jsbridge.SoundRecordType
import com.edu.android.lego.jsbridge.StatisticType
import com.edu.android.lego.jsbridge.WebInteractiveBridgeModule
import com.edu.android.lego.log.StatusReporter
import com.edu.android.lego.log.logError
import com.edu.android.lego.log.logEvent
import com.edu.android.lego.render.WebRenderHandle
import com.edu.android.lego.settings.SettingsManager
import com.edu.android.lego.webbase.BaseLegoWebController
import com.edu.android.lego.webbase.HybridWebView
import com.edu.android.lego.webbase.WebMarker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class WebLegoController(
    private val legoRenderConfig: RenderConfig,
    private val renderProvider: WebRenderHandle,
    private val legoListener: LogCallback?,
    private val pageListener: PageCallback?,
    private val eventListener: JsCallback?
) : BaseLegoWebController(), JsBridgeLogger {

    companion object {
        const val TAG = "WebLegoController"
    }

    /**
     * Built with this controller passed in as its JsBridgeLogger; attachWebView and detachWebView
     * pass it along with the web view.
     */
    private val bridgeModule: WebMarker = WebInteractiveBridgeModule(this)

    /**
     * Milliseconds; overwritten by every doLoadWithTimeout call and reused by refresh.
     */
    private var loadTimeout = 15000L
    /**
     * Each Disposable is the live timeout subscription for one waiting step; null or disposed
     * means nothing is waiting, and the bridge callbacks check exactly that before emitting.
     */
    private var loadTimeoutDisposable: Disposable? = null
    private var swipeTimeoutDisposable: Disposable? = null
    private var answerTimeoutDisposable: Disposable? = null

    /**
     * Elapsed-realtime start of the current load and the baseline for load cost in swipeToPage,
     * onMessage and onLog; zero means no load has started yet.
     */
    @Volatile
    var lastRefreshTime: Long = 0

    /**
     * Subjects that bridge callbacks emit into to end the matching timeout; each is replaced with
     * a fresh one whenever its timeout is subscribed again.
     */
    private var loadSignal: PublishSubject<Boolean>? = null
    private var swipeSignal: PublishSubject<Int>? = null
    private var answerSignal: PublishSubject<AnswerOriginResult>? = null

    /**
     * Also cleared when a swipe times out or is superseded, so pageLoadCost spans the whole load
     * only for the first swipe outcome after a load.
     */
    var loadPending = true // 首次化是pending的，第一个swipe成功后会更新
    /**
     * Target page index, -1 until a load or swipe sets it; onMessage only swipes when it is
     * non-negative, and logIndexed only completes a swipe for this index.
     */
    private var setIndex = -1

    /**
     * Last page reported as swiped successfully, used to suppress repeated onPageSwiped calls for
     * the same page.
     */
    private var lastSwipeIndex: Int = -1

    /**
     * Set when the page reports a data load start; logPair measures every later status against it.
     */
    @Volatile
    private var dataLoadStartTime: Long = 0

    fun getBridgeModule(): WebMarker {
        return bridgeModule
    }

    /**
     * 触发，外界显示进页面
     */
    fun doLoadWithTimeout(
        pageIndex: Int,
        loadTimeout: Long,
        loadingCallback: LoadCallback?,
        dlUrl: String? = null
    ) {
        // Marking the load pending first makes the next swipe outcome report its cost from this
        // load's start.
        loadPending = true
        this.loadTimeout = loadTimeout

        // onLoadFinished fires immediately, before the URL is even loaded; the real outcome
        // arrives later through onLoadProgress or onLoadFailed.
        loadingCallback?.onLoadFinished()

        //监听load finish
        lastRefreshTime = SystemClock.elapsedRealtime()

        // A null or empty dlUrl falls back to the config dataUrl; if both are empty the load fails
        // at once with PageLoadItemNotFoundError, leaving setIndex and any running timers
        // unchanged.
        val realDataUrl = if (dlUrl.isNullOrEmpty()) legoRenderConfig.dataUrl else dlUrl
        if (realDataUrl.isEmpty()) {
            logError(TAG, "doLoadWithTimeout - realDataUrl.isEmpty()")
            loadingCallback?.onLoadFailed(PageLoadItemNotFoundError)
            return
        }


        // Stored so onMessage can swipe to this page once the page reports that it has loaded.
        this.setIndex = pageIndex
        val composeNewLegoUrl = composeLegoUrl(realDataUrl, pageIndex)
        // Extra headers are passed only when the config provides some.
        if (legoRenderConfig.httpsHeaderMap.isNotEmpty()) {
            renderProvider.webView.loadUrl(composeNewLegoUrl, legoRenderConfig.httpsHeaderMap)
        } else {
            renderProvider.webView.loadUrl(composeNewLegoUrl)
        }

        logEvent(
            TAG,
            "doLoadWithTimeout - resetDataUrl - $dlUrl - realDataUrl - $realDataUrl - composeNewLegoUrl - $composeNewLegoUrl"
        )

        // The timer starts after loadUrl; logIndexed or onMessage ends it by emitting true, and
        // onLoadProgress then gets the milliseconds since this call. If neither arrives within
        // loadTimeout, onLoadFailed gets PageLoadTimeoutError.
        subscribeLoadTimeout(loadTimeout, {
            logError(TAG, "doLoadWithTimeout - PageLoadTimeout")
            loadingCallback?.onLoadFailed(PageLoadTimeoutError)
        }, {
            logEvent(TAG, "doLoadWithTimeout - success - costTime - $it")
            loadingCallback?.onLoadProgress(it)
        })
    }

    /**
     * Appends the query with '?' or '&' depending on whether the base already has a query. For
     * example, a base B without '?', page 2 and data URL D give B?page_index=2&data_url=(D
     * encoded)&pageControl=..., followed by the common parameters. Only dataUrl is encoded; every
     * other value is inserted as it is.
     */
    private fun composeLegoUrl(dataUrl: String, setIndex: Int?): String {
        val url = resolveBaseUrl()
        val sbUrl = StringBuilder(url)
        if (!url.contains("?")) {
            sbUrl.append("?page_index=${setIndex}")
        } else {
            sbUrl.append("&page_index=${setIndex}")
        }
        sbUrl.append("&data_url=${Uri.encode(dataUrl)}")
        sbUrl.append("&pageControl=${legoRenderConfig.initialPageControlType.value}")
        appendCommonParams(sbUrl)
        return sbUrl.toString()
    }

    /**
     * Adds the version, device, app, business and route parameters; the last four are read from
     * RenderManager.renderDepend at call time.
     */
    private fun appendCommonParams(sbUrl: StringBuilder) {
        sbUrl.append("&lego=${legoRenderConfig.legoVersion}")
        sbUrl.append("&did=${RenderManager.renderDepend.getDeviceId()}")
        sbUrl.append("&aid=${RenderManager.renderDepend.getAppId()}")
        sbUrl.append("&bizName=${RenderManager.renderDepend.getBizName()}")
        sbUrl.append("&legoRoute=${RenderManager.renderDepend.getLegoRoute()}")
    }

    /**
     * A non-empty templateUrl always wins; otherwise one of two fixed bases is chosen by
     * renderDepend.isOffline().
     */
    private fun resolveBaseUrl(): String {
        return if (legoRenderConfig.templateUrl.isNotEmpty()) {
            legoRenderConfig.templateUrl
        } else {
            if (RenderManager.renderDepend.isOffline())
                "https://staging.example/elego/standard/ai"
            else
                "https://content.example/elego/standard/ai"
        }
    }


    /**
     * Disposing the earlier load timer first means only the newest load can fail or complete. The
     * Rx timeout errors when no item arrives within timeout ms of subscribing, and error then runs
     * on the main thread.
     */
    private fun subscribeLoadTimeout(
        timeout: Long,
        error: () -> Unit,
        completion: ((Long) -> Unit)?
    ) {
        val before = SystemClock.elapsedRealtime()
        loadTimeoutDisposable?.dispose()
        loadSignal = PublishSubject.create()
        loadTimeoutDisposable = loadSignal!!.timeout(
            timeout,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe({
            // Disposing on true stops the timer, and later success reports see it disposed and
            // stop emitting; completion runs with the elapsed time, e.g. subscribed at 10000 and
            // signalled at 12300 gives 2300.
            if (it)
                loadTimeoutDisposable!!.dispose()
            completion?.invoke(SystemClock.elapsedRealtime() - before)
        }, {
            error.invoke()
        })
    }

    /**
     * A "success" status notifies a page change, ends a pending load timer and, when the page is
     * the target, ends the swipe timer, in that order. Any other status is passed on with its
     * errorCode and leaves lastSwipeIndex alone.
     */
    override fun logIndexed(pageIndex: Int, status: String, errorCode: String) {
        logEvent(
            TAG, "legoPageSwipe - pageIndex - $pageIndex" +
                    " - status - $status" +
                    " -errorCode - $errorCode" +
                    " - testInt - ${SettingsManager.getCoreSettings().legoSettings()?.test1Value}"
        )

        if (TextUtils.equals(status, "success")) {
            //监听排版
            if (lastSwipeIndex != pageIndex) {
                // Repeated successes for the same page, e.g. 3 and then 3 again, notify only once.
                pageListener?.onPageSwiped(pageIndex, status)
            }
            lastSwipeIndex = pageIndex

            if (loadTimeoutDisposable != null && !loadTimeoutDisposable!!.isDisposed) {
                loadSignal!!.onNext(true)
            }
            // A success on any other page does not complete the swipe, which keeps waiting until
            // its timeout.
            if (pageIndex == setIndex && swipeTimeoutDisposable != null && !swipeTimeoutDisposable!!.isDisposed) {
                swipeSignal!!.onNext(0)
            }
        } else {
            pageListener?.onPageSwiped(pageIndex, status, errorCode)
        }
    }

    /**
     * 触发
     */
    fun swipeToPage(
        timeout: Long = legoRenderConfig.swipeTimeout,
        pageIndex: Int = legoRenderConfig.initialPageIndex,
        autoRun: Boolean = legoRenderConfig.initialPageControlType == PageControlType.START,
        listener: SwipeCallback? = null
    ) {
        // onSwipeFinished is called up front, before validation; the outcome comes later through
        // onSwipeProgress or onSwipeFailed.
        listener?.onSwipeFinished()

        // A negative index fails at once and is reported as stage status 1 with zero cost, without
        // touching setIndex, the page or loadPending.
        if (pageIndex < 0) {
            listener?.onSwipeFailed(SwipeToWrongItemError)
            StatusReporter.reportLoadStage(
                LegoLoadStage.STAGE_PAGE_SWIPE,
                1,
                0,
                "WebInteractiveSwipeWrongItem"
            )
            return
        }

        this.setIndex = pageIndex // 将要跳转的index

        // The control type goes out before the page change event; autoRun defaults to true only
        // when the config's initial control type is START.
        sendPageControl(if (autoRun) PageControlType.START else PageControlType.STOP)
        sendPageChange(setIndex)

        // On timeout the swipe reports stage status 2 with the full timeout as its cost, and
        // loadPending is cleared so later swipes report their own cost.
        subscribeSwipeTimeout(timeout, {
            listener?.onSwipeFailed(SwipeTimeoutError)
            StatusReporter.reportLoadStage(LegoLoadStage.STAGE_PAGE_SWIPE, 2, timeout)
            loadPending = false;
        }, { cost, swipeResult ->

            if (swipeResult == 0) {
                // Result 0 comes from logIndexed for the target page; result 1 means a newer swipe
                // replaced this one.
                listener?.onSwipeProgress(cost)
                StatusReporter.reportLoadStage(LegoLoadStage.STAGE_PAGE_SWIPE, 0, cost)

                // For the first swipe outcome after a load, the render cost spans the whole load:
                // with lastRefreshTime 1000 and now 4500 it is 3500, or -1 if no load was ever
                // started. Later swipes report only the swipe cost.
                val pageLoadCost = if (loadPending) {
                    if (lastRefreshTime > 0) SystemClock.elapsedRealtime() - lastRefreshTime else -1
                } else {
                    cost
                }

                StatusReporter.reportRender(
                    RenderType.TYPE_LEGO,
                    pageLoadCost,
                    loadPending
                )

            } else if (swipeResult == 1) {
                listener?.onSwipeFailed(SwipeQuitInLoadingError)
                StatusReporter.reportLoadStage(LegoLoadStage.STAGE_PAGE_SWIPE, 1, cost)
            }
            loadPending = false;
        })
    }

    /**
     * If a previous swipe is still waiting, it is first completed with result 1 so its caller gets
     * SwipeQuitInLoadingError; then a new subject and timer replace it.
     */
    private fun subscribeSwipeTimeout(
        timeout: Long,
        error: () -> Unit,
        completion: ((Long, Int) -> Unit)?
    ) {
        val before = SystemClock.elapsedRealtime()

        if (null != swipeTimeoutDisposable && !swipeTimeoutDisposable!!.isDisposed) {
            swipeSignal!!.onNext(1)
        }

        swipeSignal = PublishSubject.create()
        swipeTimeoutDisposable = swipeSignal!!.timeout(
            timeout,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe({
            // Disposing before completion stops the timer, so a finished swipe cannot later also
            // report a timeout.
            if (!swipeTimeoutDisposable!!.isDisposed) {
                swipeTimeoutDisposable!!.dispose()
            }
            completion?.invoke(SystemClock.elapsedRealtime() - before, it)
        }, {
            error.invoke()
        })
    }


    /**
     * Acknowledges the page immediately with true, then forwards the submission; the answer is
     * emitted to answerSignal only while an answer timer is live.
     */
    override fun onRequest(
        submitType: String,
        answerResult: AnswerOriginResult,
        callback: (Boolean) -> Unit
    ) {
        callback.invoke(true)
        pageListener?.onLogEvent(submitType, answerResult)
        if (answerTimeoutDisposable != null && !answerTimeoutDisposable!!.isDisposed) {
            answerSignal!!.onNext(answerResult)
        }
    }

    override fun onSoundRecord(type: SoundRecordType, pageIndex: Int, detail: String) {
        pageListener?.onSoundRecord(type, pageIndex, detail)
    }

    override fun onStatistic(type: StatisticType, pageIndex: Int, resultList: List<StatisticResult>) {
        pageListener?.onStatistic(type, pageIndex, resultList)
    }

    override fun setActive(pageIndex: Int, active: Boolean) {
        pageListener?.onPageVisibility(pageIndex, active)
    }

    override fun onEvent(
        pageIndex: Int,
        questionId: String,
        quizId: String,
        quizType: String,
        quizInfo: String
    ) {
        pageListener?.onPageEvent(pageIndex, questionId, quizId, quizType, quizInfo)
    }

    @Throws(JSONException::class)
    override fun onCall(event: String, jsonObject: JSONObject) {
        eventListener?.onJsEvent(event, jsonObject)
    }

    /**
     * Passes ten lego.* event names, each with "public", to b_2.b_3.a before the module is bound
     * in attachWebView.
     */
    private fun registerBridgeMethods() {
        b_2.b_3.a("lego.onPageChange", "public")
        b_2.b_3.a("lego.onMediaControl", "public")
        b_2.b_3.a("lego.onResetStatus", "public")
        b_2.b_3.a("lego.onStemControl", "public")
        b_2.b_3.a("lego.onQuizSubmit", "public")
        b_2.b_3.a("lego.onQuizNotify", "public")
        b_2.b_3.a("lego.onPageStatistic", "public")
        b_2.b_3.a("lego.onSoundRecord", "public")
        b_2.b_3.a("lego.onPageControl", "public")
        b_2.b_3.a("lego.onQuizInfo", "public")
    }

    /**
     * Runs after the base attach and registers the event names before passing the module with the
     * web view; detachWebView undoes this in the reverse order.
     */
    override fun attachWebView(webView: HybridWebView) {
        super.attachWebView(webView)

        logEvent(TAG, "bind - webView - $webView - bridgeModule - $bridgeModule")

        registerBridgeMethods()
        b_2.b_3.a(bridgeModule, webView)
    }

    override fun detachWebView(webView: HybridWebView) {
        logEvent(TAG, "unbind - webView - $webView - bridgeModule - $bridgeModule")

        b_2.b_3.b(bridgeModule, webView)
        super.detachWebView(webView)
    }

    /**
     * Detaches only if a web view is attached, then disposes all three timers so no pending
     * timeout or completion callback fires after destroy.
     */
    fun destroy() {
        logEvent(TAG, "destroy - webView - $webView")
        webView?.apply {
            detachWebView(this)
        }
        swipeTimeoutDisposable?.dispose()
        loadTimeoutDisposable?.dispose()
        answerTimeoutDisposable?.dispose()
    }


    /**
     * Maps code "1" to level 1, "2" to 2 and any other string to 3. The duration is measured from
     * lastRefreshTime, so before any load it is the time since boot.
     */
    override fun onLog(code: String, message: String, extra: String) {
        val logLevel = when (code) {
            "1" -> {
                1
            }
            "2" -> {
                2
            }
            else -> {
                3
            }
        }

        val duration =  SystemClock.elapsedRealtime() - lastRefreshTime

        StatusReporter.reportRenderStatus(RenderType.TYPE_LEGO, logLevel, duration, loadPending, message, extra)
        legoListener?.logError(code, message, extra, logLevel)
    }

    override fun onReport(url: String, vid: String, nodeId: String, status: String) {
    }

    override fun onDebugLog(level: String, tag: String, message: String) {
        logEvent(TAG, "jsbLog - level - $level - tag - $tag - message - $message")
    }

    /**
     * A Start status records the time; every other status reports the data-load stage with the
     * time elapsed since the last Start, with status 1 only for Fail and 0 otherwise.
     */
    override fun logPair(dataUrl: String, status: String) {
        logEvent(TAG, "legoDataLoad dataUrl: $dataUrl , status: $status")

        legoListener?.logEvent(dataUrl, status)

        if (status == LegoDataLoadStatus.Start.value) {
            dataLoadStartTime = SystemClock.elapsedRealtime()
        } else {
            StatusReporter.reportLoadStage(
                LegoLoadStage.STAGE_DATA_LOAD,
                if (status == LegoDataLoadStatus.Fail.value) 1 else 0,
                SystemClock.elapsedRealtime() - dataLoadStartTime,
                "dataUrl == $dataUrl"
            )
        }
    }

    /**
     * Page-loaded notification: it starts the swipe to the stored target with the config defaults,
     * ends the load timer and reports the load cost since lastRefreshTime, with status 1 only for
     * "fail". The swipe is started even when the status is "fail".
     */
    override fun onMessage(status: String) {
        if (setIndex >= 0) {
            swipeToPage(pageIndex = setIndex)
        }

        if (loadTimeoutDisposable != null && !loadTimeoutDisposable!!.isDisposed) {
            loadSignal!!.onNext(true)
        }


        logError(TAG, "pageLoad mCurrentSetIndex: $setIndex - status -$status")

        StatusReporter.reportLoadStage(
            LegoLoadStage.STAGE_PAGE_LOAD,
            if (status == "fail") 1 else 0,
            SystemClock.elapsedRealtime() - lastRefreshTime
        )

        legoListener?.logMessage(status)
    }

    /**
     * The reset is sent only while a web view is attached; JSON or send errors are logged, not
     * thrown.
     */
    override fun resetPage(index: Int) {
        super.resetPage(index)
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("page_index", index)
                sendEvent("lego.onResetStatus", obj, this)
            } catch (e: Exception) {
                logError(TAG, "resetPage error", e)
            }
        }
    }

    /**
     * Nothing is sent without an attached web view; swipeToPage calls this before every page
     * change.
     */
    fun sendPageControl(type: PageControlType) {
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("type", type.value)
                sendEvent("lego.onPageControl", obj, this)
            } catch (e: Exception) {
                logError(TAG, "sendPageControlType error", e)
            }
        }
    }

    /**
     * Unlike the other senders, this one drops errors without logging them.
     */
    private fun sendPageChange(index: Int) {
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("index", index)
                sendEvent("lego.onPageChange", obj, this)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * All six values go into one lego.onSoundRecord payload, and nothing is sent without an
     * attached web view.
     */
    fun sendSoundRecord(
        soundRecordType: SoundRecordType,
        pageIndex: Int,
        score: Int,
        recordLevel: RecordLevel,
        content: String,
        recordDetail: String
    ) {
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("type", soundRecordType.value)
                obj.put("page_index", pageIndex)

                obj.put("record_score", score)
                obj.put("record_level", recordLevel.value)
                obj.put("content", content)
                obj.put("record_detail", recordDetail)
                sendEvent("lego.onSoundRecord", obj, this)
            } catch (e: Exception) {
                logError(TAG, "sendSoundRecord error", e)
            }
        }
    }

    /**
     * Sends the region, action and duration in one lego.onQuizNotify event; errors are logged.
     */
    fun sendQuizNotify(region: RegionType, action: QuizNotifyAction, duration: Int) {
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("region", region.value)
                obj.put("action", action.value)
                obj.put("duration", duration)
                sendEvent("lego.onQuizNotify", obj, this)
            } catch (e: Exception) {
                logError(TAG, "quizNotify error", e)
            }
        }
    }

    /**
     * Asks the page for quiz info on the given page through lego.onQuizInfo; errors are logged.
     */
    fun sendQuizInfo(page_index: Int) {
        webView?.apply {
            try {
                val obj = JSONObject()
                obj.put("page_index", page_index)
                sendEvent("lego.onQuizInfo", obj, this)
            } catch (e: Exception) {
                logError(TAG, "getQuizInfo error", e)
            }
        }
    }


    /**
     * Resets the timing baseline and the pending flag, then reloads the last target page with the
     * last timeout. No dlUrl is passed, so the config dataUrl is used even if the previous load
     * overrode it.
     */
    fun refresh(loadingCallback: LoadCallback?) {
        logEvent(TAG, "refresh")
        lastRefreshTime = SystemClock.elapsedRealtime()
        loadPending = true
        doLoadWithTimeout(this.setIndex, loadTimeout, loadingCallback)
    }

}
