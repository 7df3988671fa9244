/*
 * Hosts one web page in an activity. It builds an IESWebView at runtime, places it in the content
 * layout, sets up its settings, clients and JS bridge, and then loads the presenter's URL, adding
 * HTTP headers when a project-mode API is present. Control runs both ways: the page drives the
 * activity through webViewCallback, which is registered in WebViewRegistry on each resume and
 * unregistered on destroy, and the activity sends events such as page visible, keyboard and back
 * click to the page through JsbridgeEventHelper. Nearly every display and back-handling choice
 * comes from WebViewPresenter flags, so the presenter must be the one built by newPresenter before
 * initData runs. A scroll listener fades the toolbar in, and load errors switch to the exception
 * view, which offers a reload.
 */
package com.renrazo.campai.webview

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.android.monitor.webview.l
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.i
import com.bytedance.common.utility.j
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import com.renrazo.campai.R
import com.renrazo.campai.api.debug.ProjectModeApi
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.KeyboardCallback
import com.renrazo.campai.guix.ProgressView
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.webview.bridge.WebBridgeCallback
import com.renrazo.campai.webview.bridge.WebViewRegistry
import com.renrazo.campai.webview.presenter.WebViewPresenter
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.CommonApplication
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.renrazo.uikit.dialog.CommonDialog

class WebViewActivity : BaseActivity<MvpPresenter<*>>() {
    private var contentLayout: RelativeLayout? = null

    @JvmField
    var webView: IESWebView? = null

    @JvmField
    var toolbar: CommonToolbarLayout? = null

    @JvmField
    var exceptionView: ExceptionView? = null

    @JvmField
    var progressView: ProgressView? = null

    /**
     * Stays false until the page calls changeNavBarByScroll. While it is false, scrollListener
     * changes nothing.
     */
    @JvmField
    var titleScrollEnabled = false

    /**
     * Scroll distance at which the toolbar counts as fully faded in. Zero means unset, and the
     * listener replaces it on the first scroll.
     */
    @JvmField
    var toolbarScrollHeight = 0

    /**
     * Set by onLoadError and cleared only by a retry tap. While it is true, onPageFinished and
     * onPageTitleReady leave the exception view and the title alone.
     */
    @JvmField
    var errorShown = false

    @JvmField
    var dialog: CommonDialog? = null
    private var titleResolved = false
    /**
     * Guards onPageTitleReady, which can run from a delayed post up to 5000 ms after
     * onPageFinished, possibly after onDestroy.
     */
    private var destroyed = false
    /**
     * Separate from the presenter's finishOnBack. This field only decides in onBackEvent whether
     * back closes the activity or is forwarded to the page. Nothing shown here sets it back to
     * true.
     */
    var finishOnBack = true
    /**
     * Commands the page can issue. The activity only receives them while this object is registered
     * with WebViewRegistry (from onResume until onDestroy).
     */
    private val webViewCallback = object : WebBridgeCallback() {
        override fun disableFinishOnBack() {
            this@WebViewActivity.finishOnBack = false
        }

        override fun setToolbarHidden(hidden: Boolean) {
            toolbar?.visibility = if (hidden) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun setStatusBarDark(dark: Boolean) {
            ImmersiveUtils.setStatusBarDark(window, dark)
        }

        override fun changeNavBarByScroll(threshold: Int) {
            titleScrollEnabled = true
            toolbarScrollHeight = threshold
        }

        override fun setTitle(title: String) {
            toolbar?.title = title
        }

        // Returns handleBack's code: 1 when web history went back, 0 when onBackEvent ran under
        // the presenter's finishOnBack, and -1 when that flag is off.
        override fun handlePageBack(): Int {
            return handleBack()
        }

        override fun setFinishOnBack(finish: Boolean) {
            (presenter as WebViewPresenter).finishOnBack = finish
        }

        override fun finishWithPresenter() {
            (presenter as WebViewPresenter).closePage(this@WebViewActivity)
        }

        override fun reloadPage() {
            (presenter as WebViewPresenter).reloadPage()
        }

        // Lets the page end the loading state as soon as its DOM is ready, without waiting for
        // onPageFinished and its optional 5000 ms delay.
        override fun onDomReady() {
            onPageTitleReady(webView)
        }

        override fun goBack() {
            (presenter as WebViewPresenter).goBack()
        }

        // One dialog is reused. If it is already showing, the new text is dropped rather than
        // replacing the current message.
        override fun showDialog(text: String) {
            if (dialog == null) {
                dialog = CommonDialog(this@WebViewActivity)
            }
            if (dialog?.isShowing == true) {
                return
            }
            dialog?.setMessage(text, false, null)
            dialog?.show()
        }

        override fun dismissDialog() {
            // The reference is cleared only after a dismiss, so the next showDialog builds a fresh
            // dialog. A dialog that is not showing is kept.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
                dialog = null
            }
        }

        override fun listenKeyboard(enable: Boolean) {
            // The previous ProgressView is released before a new one is made, so at most one
            // keyboard watcher exists. Its callback is keyboardListener, which relays show and
            // hide to the page.
            if (enable) {
                progressView?.release()
                progressView = ProgressView(this@WebViewActivity).apply {
                    keyboardCallback = keyboardListener
                }
            } else {
                progressView?.release()
                progressView = null
            }
        }

    }

    // Fades the toolbar in as the page scrolls; item 4 is the back button, item 2 the title
    private val scrollListener = object : ScrollerListener() {
        // Example with a threshold of 200: y=100 gives fraction 0.5, a background halfway between
        // the two colors, title alpha 0.5 and a non-clickable toolbar. y=170 gives 0.85, which is
        // above 0.8, so the toolbar is fully solid, the title is opaque, the toolbar is clickable
        // and the status bar is dark.
        override fun onScrollChanged(y: Int) {
            if (titleScrollEnabled) {
                if (toolbarScrollHeight == 0) {
                    val toolbarHeight =
                        j.a(activityContext, 52f)
                    toolbarScrollHeight = toolbarHeight.toInt()
                }
                // The fraction is not clamped. Values above 0.8 take the solid branch, so only
                // fractions up to 0.8 reach the color blend and the alpha.
                val fraction = y / toolbarScrollHeight.toFloat()
                if (fraction > 0.8f) {
                    // In the solid state the icon depends only on navIconType (qy for "arrow", s4
                    // otherwise) and ignores navIconColor.
                    toolbar?.setTextView(
                        4,
                        "",
                        ContextCompat.getDrawable(
                            activityContext, if (TextUtils.equals(
                                    "arrow",
                                    (presenter as WebViewPresenter).navIconType
                                )
                            ) R.drawable.qy else R.drawable.s4
                        )
                    )
                    toolbar?.setBackgroundColor(
                        ContextCompat.getColor(activityContext!!, R.color.sl)
                    )
                    toolbar?.getTextView(CommonToolbarLayout.ToolbarAlignType.CENTER)?.alpha = 1f
                    toolbar?.isClickable = true
                    ImmersiveUtils.setStatusBarDark(window, true)
                } else {
                    val navIconType =
                        (presenter as WebViewPresenter).navIconType
                    // Below the threshold the icon follows both navIconType and navIconColor, with
                    // the same mapping initWindow uses for "arrow" and "white". Any type other
                    // than "arrow" gets the close-style pair.
                    val navDrawable: Drawable? =
                        when (navIconType) {
                            "arrow" -> {
                                ContextCompat.getDrawable(
                                    activityContext, if (TextUtils.equals(
                                            "white",
                                            (presenter as WebViewPresenter).navIconColor
                                        )
                                    ) R.drawable.gk else R.drawable.qy
                                )
                            }
                            else -> {
                                ContextCompat.getDrawable(
                                    activityContext, if (TextUtils.equals(
                                            "white",
                                            (presenter as WebViewPresenter).navIconColor
                                        )
                                    ) R.drawable.s1 else R.drawable.s4
                                )
                            }
                        }
                    toolbar?.setTextView(CommonToolbarLayout.ToolbarAlignType.LEFT, "", navDrawable)
                    val argbEvaluator = ArgbEvaluator()
                    // Blends linearly from R.color.d at fraction 0 toward R.color.sl as the
                    // fraction grows.
                    val evaluate = argbEvaluator.evaluate(
                        fraction,
                        ContextCompat.getColor(activityContext, R.color.d),
                        ContextCompat.getColor(activityContext, R.color.sl)
                    )
                    toolbar?.setBackgroundColor(evaluate as Int)
                    toolbar?.getTextView(CommonToolbarLayout.ToolbarAlignType.CENTER)?.alpha = fraction
                    toolbar?.isClickable = false
                    // Status bar icons go back to the presenter's preference: dark unless
                    // lightStatusIcons is set.
                    ImmersiveUtils.setStatusBarDark(
                        window, !(presenter as WebViewPresenter).lightStatusIcons
                    )
                }
            }
        }

    }

    @JvmField
    val keyboardListener = object : KeyboardCallback() {

        // Forwards keyboard visibility to the page as an event with no payload. The keyboard
        // height is not sent.
        override fun onKeyboardShow(keyboardHeight: Int) {
            JsbridgeEventHelper.b_3
                .a("app.onKeyBoardShow", null, webView!!)
        }

        override fun onKeyboardHide(keyboardHeight: Int) {
            JsbridgeEventHelper.b_3
                .a("app.onKeyBoardHide", null, webView!!)
        }
    }

    /**
     * Always builds a WebViewPresenter, which every cast to WebViewPresenter in this class depends
     * on.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }

    fun newPresenter(context: Context?): WebViewPresenter {
        return WebViewPresenter(context)
    }

    /**
     * Only layout views are bound here. The web view is not in the layout and is created in
     * initData.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        contentLayout = findViewById(R.id.a3x)
        toolbar = findViewById(R.id.a8u)
        exceptionView = findViewById(R.id.q0)
    }

    override fun initData() {
        super.initData()
        // If constructing the web view throws, the activity finishes and webView stays null.
        // initListeners checks for that null before using it.
        try {
            webView = IESWebView(this)
            webView?.setScrollerListener(scrollListener)
        } catch (e: Throwable) {
            finish()
            return
        }

        // The toolbar's left item goes through onBackPressed, so a tap and the system back key
        // share handleBack.
        toolbar?.getTextView(CommonToolbarLayout.ToolbarAlignType.LEFT)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
        if ((presenter as WebViewPresenter).transparentBackground) {
            contentLayout?.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.d))
            webView?.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.d))
        }
        // Index 0 puts the web view first in the children's drawing order, so later children such
        // as the toolbar and the exception view draw over it. The BELOW rule places it under the
        // toolbar.
        contentLayout?.addView(
            webView,
            0,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                addRule(RelativeLayout.BELOW, R.id.a8u)
            }
        )

        // Removing BELOW lets the page and the error view start at the top, behind the toolbar.
        // The title starts at alpha 0 so the scroll listener can fade it in.
        if ((presenter as WebViewPresenter).retryOnError
            || (presenter as WebViewPresenter).transparentBackground
        ) {
            (webView?.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
            (exceptionView?.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
            toolbar?.getTextView(CommonToolbarLayout.ToolbarAlignType.CENTER)?.alpha = 0f
            toolbar?.isClickable = false
        }
        initWindow()
        // The back/close item is hidden for immersive or transparent pages.
        toolbar?.getTextView(CommonToolbarLayout.ToolbarAlignType.LEFT)?.visibility =
            if ((presenter as WebViewPresenter).immersive
                || (presenter as WebViewPresenter).transparentBackground
            ) View.GONE else View.VISIBLE
        toolbar?.visibility =
            if (!((presenter as WebViewPresenter).immersive
                    && (presenter as WebViewPresenter).retryOnError)
                && !(presenter as WebViewPresenter).transparentBackground
            ) View.VISIBLE else View.GONE
        toolbar?.visibility =
            if ((presenter as WebViewPresenter).hideToolbar) View.GONE else View.VISIBLE
    }

    /**
     * Needs initData to have created the web view. Settings, clients and the bridge are installed
     * before loadUrl so the first load already uses them.
     */
    override fun initListeners() {
        super.initListeners()
        if (webView == null) {
            return
        }
        configureSettings(webView!!)
        setupWebViewClient(webView!!)
        setupChromeClient(webView!!)
        setupBridge(webView!!)
        // The loading state stays until onPageFinished or onPageTitleReady hides it. Transparent
        // pages never show it.
        exceptionView?.showLoading()
        if ((presenter as WebViewPresenter).transparentBackground) {
            exceptionView?.visibility = View.GONE
        }
        toolbar?.setTitle((presenter as WebViewPresenter).title)
        // Extra headers come from the project-mode API as a JSON object string. For example,
        // {"X-Debug":"1"} yields one header and the header-taking loadUrl overload. An empty
        // string makes Gson return null, so no headers are added.
        val httpHeaders = LinkedHashMap<String, String>()
        if (a_2.a(ProjectModeApi::class) != null) {
            val api = a_2.a(ProjectModeApi::class)
            val string = api?.getInputHttpHeader() ?: ""
            val map: Map<String, String>? = (Gson().fromJson(string,
                object : TypeToken<Map<String?, String?>?>() {}.type) as Map<*, *>?) as Map<String, String>?
            if (map != null) {
                for ((key, value) in map) {
                    httpHeaders[key] = value
                }
            }
        }
        if (httpHeaders.isEmpty()) {
            webView!!.loadUrl((presenter as WebViewPresenter).url)
        } else {
            webView!!.loadUrl((presenter as WebViewPresenter).url, httpHeaders)
        }
    }

    /**
     * Registration is repeated on every resume. The page is told it became visible through
     * view.onPageVisible.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.webview.WebViewActivity", "onResume", true)
        super.onResume()
        WebViewRegistry.register(webViewCallback)
        JsbridgeEventHelper.b_3
            .a("view.onPageVisible", null, webView!!)
        ActivityAgent.onTrace("com.renrazo.campai.webview.WebViewActivity", "onResume", false)
    }

    /**
     * Does nothing once onDestroy has cleared webView.
     */
    fun dispatchJsEvent(event: String, data: JSONObject?) {
        webView?.let { JsbridgeEventHelper.b_3.a(event, data, it) }
    }

    /**
     * Passes activity results on to the web view so requests it started can get their answers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (webView is IESWebView) {
            (webView as IESWebView).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The web view is removed from its parent before destroy() and then dropped. The callback is
     * unregistered only when a web view existed.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressView?.release()
        destroyed = true
        if (webView != null) {
            val parent = webView?.parent as ViewGroup
            parent.removeView(webView)
            webView?.destroy()
            webView = null
            WebViewRegistry.unregister(webViewCallback)
        }
    }

    /**
     * Mapping: arrow+white→gk, arrow+black→qy, close+white→s1, close+black→s4. Any other type or
     * color leaves the toolbar's default left item unchanged.
     */
    private fun initWindow() {
        if (TextUtils.equals("arrow", (presenter as WebViewPresenter).navIconType)) {
            if (TextUtils.equals("white", (presenter as WebViewPresenter).navIconColor)) {
                toolbar?.setTextView(
                    4,
                    "",
                    ContextCompat.getDrawable(activityContext, R.drawable.gk)
                )
            } else if (TextUtils.equals("black", (presenter as WebViewPresenter).navIconColor)) {
                toolbar?.setTextView(
                    4,
                    "",
                    ContextCompat.getDrawable(activityContext, R.drawable.qy)
                )
            }
        } else if (TextUtils.equals(
                "close",
                (presenter as WebViewPresenter).navIconType
            )
        ) {
            if ((presenter as WebViewPresenter).navIconColor == "white") {
                toolbar?.setTextView(
                    4,
                    "",
                    ContextCompat.getDrawable(activityContext, R.drawable.s1)
                )
            } else if (TextUtils.equals(
                    "black",
                    (presenter as WebViewPresenter).navIconColor
                )
            ) {
                toolbar?.setTextView(
                    4,
                    "",
                    ContextCompat.getDrawable(activityContext, R.drawable.s4)
                )
            }
        }
    }

    private fun configureSettings(view: WebView) {
        val settings = view.settings
        settings.setJavaScriptEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A fixed text zoom of 100 keeps the page's layout independent of the system font scale.
        settings.textZoom = 100
        // Wrapped so that a failure of this setter does not stop the user-agent setup that
        // follows.
        try {
            settings.mediaPlaybackRequiresUserGesture = false
        } catch (ignored: Throwable) {
        }
        // Result: the default user agent followed by
        // "/com.renrazo.campai/campai/<channel>/<version>".
        settings.userAgentString = AppLauncher.getUserAgent(
            view.context, view
        ) + "/com.renrazo.campai/" + "campai/" + CommonApplication.getAppContext()
            .channel + "/" + CommonApplication.getAppContext().version
    }

    /**
     * Used to reject page titles that are just an http or https address, so such a title never
     * replaces the toolbar text.
     */
    private fun isHttpUrl(urlOriginal: String): Boolean {
        return if (i.a(urlOriginal)) {
            false
        } else urlOriginal.startsWith("http://") || urlOriginal.startsWith("https://")
    }

    private fun setupWebViewClient(view: WebView) {
        view.webViewClient = object : CampaiWebViewClient() {
            override fun handleUri(view: WebView, uri: Uri?) {
                super.handleUri(view, uri)
            }

            // With slowLoad, the loading view stays until onPageTitleReady runs 5000 ms later.
            // Otherwise it is hidden at once and onPageTitleReady is posted with no delay.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!errorShown) {
                    if (!(presenter as WebViewPresenter).slowLoad) {
                        exceptionView?.hide()
                    }
                    // The page's own title is used only when the presenter gave none and the title
                    // is not a bare URL.
                    if (TextUtils.isEmpty((presenter as WebViewPresenter).title) && !isHttpUrl(
                            view.title
                        ) && view.title != null
                    ) {
                        toolbar?.title = view.title
                    }
                }
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        onPageTitleReady(view)
                    }
                }, if ((presenter as WebViewPresenter).slowLoad) 5000L else 0L)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Every reported error goes to onLoadError, which decides from the failing URL
                // whether the error page is shown.
                onLoadError(failingUrl ?: "")
            }
        }
    }

    /**
     * Reached from onPageFinished and from the page's onDomReady, so it can run more than once per
     * load.
     */
    private fun onPageTitleReady(view: WebView?) {
        if (destroyed) {
            return
        }
        if (!errorShown) {
            exceptionView?.hide()
        }
        if (TextUtils.isEmpty((presenter as WebViewPresenter).title) && !isHttpUrl(
                view?.title ?: ""
            ) && view?.title != null
        ) {
            toolbar?.title = view.title
        }
        titleResolved = true
    }

    private fun onLoadError(failingUrl: String) {
        errorShown = true
        // The loading view is hidden first, so nothing covers the page when skipErrorPage or
        // transparentBackground ends the method early.
        exceptionView?.hide()
        if ((presenter as WebViewPresenter).skipErrorPage
            || (presenter as WebViewPresenter).transparentBackground
        ) {
            return
        }
        // The error page appears only when the device is offline or the presenter's main URL
        // itself failed. When online, a failed URL that differs from the presenter's URL leaves
        // the page as it is.
        if (!NetworkUtils.isNetworkAvailable(activityContext)
            || failingUrl == (presenter as WebViewPresenter).url
        ) {
            // With retryOnError there is a second action that closes the activity. Both variants
            // retry by clearing errorShown and reloading the presenter's URL.
            if ((presenter as WebViewPresenter).retryOnError) {
                exceptionView?.showError(object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        errorShown = false
                        webView?.loadUrl((presenter as WebViewPresenter).url)
                        return true
                    }
                },
                    object : Handler.Callback {
                        override fun handleMessage(msg: Message?): Boolean {
                            finish()
                            return true
                        }
                    })
            } else {
                exceptionView?.showError(object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        errorShown = false
                        webView?.loadUrl((presenter as WebViewPresenter).url)
                        return true
                    }
                })
            }
        }
    }

    private fun setupChromeClient(view: WebView) {
        view.webChromeClient = ProgressChromeClient()
    }

    /**
     * Ties the JS bridge to this activity's lifecycle. Registry debug mode follows whether the
     * project-mode API is present.
     */
    private fun setupBridge(view: WebView) {
        com.bytedance.sdk.bridge.js.b_2.b_3.a(view, lifecycle)
        WebViewRegistry.setDebugEnabled(a_2.a(ProjectModeApi::class) != null)
    }

    /**
     * super is not called, so back behavior comes entirely from handleBack.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Example: with presenter finishOnBack true and a page that has history, back goes one page
     * back and returns 1. With no history, onBackEvent runs and it returns 0. With the flag false,
     * onBackEvent runs and it returns -1.
     */
    private fun handleBack(): Int {
        return if ((presenter as WebViewPresenter).finishOnBack) {
            if (webView != null && webView?.canGoBack() == true) {
                webView?.goBack()
                1
            } else {
                onBackEvent()
                0
            }
        } else {
            onBackEvent()
            -1
        }
    }

    /**
     * When the page has disabled finishing, back becomes a view.onClickBackEvent sent to the page
     * instead of closing the activity.
     */
    private fun onBackEvent() {
        if (!finishOnBack) {
            JsbridgeEventHelper.b_3
                .a("view.onClickBackEvent", null, webView!!)
        } else {
            finish()
        }
    }

    /**
     * The presenter decides whether the base activity may redirect to the main screen.
     */
    override fun allowRedirectToMain(): Boolean {
        return (presenter as WebViewPresenter).redirectToMain
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ad
    }

    /**
     * Swipe-back is off, so leaving the page goes only through handleBack and the toolbar item.
     */
    override fun shouldEnableSwipeBack(): Boolean {
        return false
    }

    /**
     * Passes every progress update on, after the default handling.
     */
    class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            l.c().a(view, newProgress)
        }
    }
}
