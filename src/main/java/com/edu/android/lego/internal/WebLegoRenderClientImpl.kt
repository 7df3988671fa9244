/*
 * Adapts the RenderView interface onto a WebRenderHolder. Each call logs an event under the class
 * tag, then forwards to the holder's web view, its WebLegoController, or the holder itself. The
 * LegoEngine supplies the touch, transparency, timeout and initial page settings, and the
 * RenderConfig supplies the data URL. The three optional callbacks go only to the holder's
 * constructor. Nothing is built until a method first touches render.
 */
package com.edu.android.lego.internal

import android.content.Context
import android.view.View
import com.edu.android.lego.LegoEngine
import com.edu.android.lego.RenderConfig
import com.edu.android.lego.callback.JsCallback
import com.edu.android.lego.callback.LoadCallback
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.callback.RenderView
import com.edu.android.lego.callback.SwipeCallback
import com.edu.android.lego.jsbridge.PageControlType
import com.edu.android.lego.jsbridge.QuizNotifyAction
import com.edu.android.lego.jsbridge.RecordLevel
import com.edu.android.lego.jsbridge.RegionType
import com.edu.android.lego.jsbridge.SoundRecordType
import com.edu.android.lego.log.logEvent
import com.edu.android.lego.render.WebRenderHandle
import com.edu.android.lego.render.WebRenderHolder
import com.edu.android.lego.webbase.RequestInterceptor

/**
 * Forwards RenderView calls to a WebRenderHolder. The log text names the action taken, e.g.
 * reloadPage() logs "resetPage()" and resets that page.
 */
class WebLegoRenderClientImpl(
    val context: Context,
    val legoRenderConfig: RenderConfig,
    private val webLegoRender: LegoEngine,
    val dataSource: LogCallback?,
    val stemConfig: PageCallback?,
    val renderConfig: JsCallback?
) : RenderView {

    companion object {
        private const val TAG = "WebLegoRenderClientImpl"
    }

    /**
     * Lazy, so constructing this client creates no web view. The holder is kept for the client's
     * whole life, even across release().
     */
    private val render: WebRenderHandle by lazy {
        WebRenderHolder(context, legoRenderConfig, dataSource, stemConfig, renderConfig)
    }

    /**
     * Sets touch, data URL and transparency from the current engine and config values on each
     * call, then returns the holder's view.
     */
    override fun getView(): View {
        logEvent(TAG, "getRenderView")
        return render.webView.apply {
            canTouch = webLegoRender.canTouch
            dataUrlPath = legoRenderConfig.dataUrl
            bgTransparent = webLegoRender.bgTransparent
        }
    }

    /**
     * The interceptor is set on the view that exists now, and release() drops that view.
     */
    override fun setRequestInterceptor(interceptor: RequestInterceptor) {
        logEvent(TAG, "setInterceptor - interceptor - $interceptor")
        render.webView.setOutInterceptor(interceptor)
    }

    override fun requestQuizInfo(pageIndex: Int) {
        logEvent(TAG, "getQuizInfo - pageIndex - $pageIndex")
        render.renderer.sendQuizInfo(pageIndex)
    }

    override fun control(type: PageControlType) {
        logEvent(TAG, "setPageControlType - type - $type")
        render.renderer.sendPageControl(type)
    }

    override fun addLoadListener(loadCallback: LoadCallback?) {
        logEvent(TAG, "refresh()")
        // Passes the callback to the controller's refresh as given, null included.
        render.renderer.refresh(loadCallback)
    }

    override fun release() {
        logEvent(TAG, "release()")
        // Destroys the controller and clears the holder's view. Because render stays initialized,
        // a later call builds a new view and controller.
        render.release()
    }

    override fun reloadPage(pageIndex: Int)  {
        logEvent(TAG, "resetPage() - pageIndex - $pageIndex")
        render.resetPage(pageIndex)
    }

    override fun loadPage(pageIndex: Int, isActive: Boolean, swipeCallback: SwipeCallback?)  {
        logEvent(TAG, "swipeTo() - pageIndex - $pageIndex - isActive - $isActive")
        // Uses the engine's swipeTimeout for every swipe, so callers choose only the page, the
        // active state and the callback.
        render.renderer.swipeToPage(webLegoRender.swipeTimeout, pageIndex, isActive, swipeCallback)
    }

    override fun renderPageSoundRecord(soundRecordType: SoundRecordType, pageIndex: Int, recordScore: Int, recordLevel: RecordLevel, content: String, recordDetail: String) {
        // The log line leaves out recordDetail, which goes only to the controller.
        logEvent(
            TAG,
                    "renderPageSoundRecord - soundRecordType - " +
                    soundRecordType +
                    " - pageIndex - " +
                    pageIndex +
                    " - recordScore - " +
                    recordScore +
                    " - recordLevel - " +
                    recordLevel +
                    " -content - " +
                    content
        )

        render.renderer.sendSoundRecord(soundRecordType, pageIndex, recordScore, recordLevel, content, recordDetail)
    }

    override fun onQuizNotify(region: RegionType, action: QuizNotifyAction, duration: Int)  {
        logEvent(TAG, "quizNotify() - region - $region - action - $action - duration - $duration")
        render.renderer.sendQuizNotify(region, action, duration)
    }

    override fun setLoadCallback(loadCallback: LoadCallback?)   {
        logEvent(TAG, "doLoad()")
        // Loads from the engine's initialPageIndex with its loadTimeout, not from a page the
        // caller chooses.
        render.renderer.doLoadWithTimeout(webLegoRender.initialPageIndex, webLegoRender.loadTimeout, loadCallback)
    }
}
