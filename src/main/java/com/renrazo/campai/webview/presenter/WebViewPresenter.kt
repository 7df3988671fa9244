package com.renrazo.campai.webview.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.webview.WebViewModel
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The web screen's presenter. It reads the screen's extras through the app's WebViewModel (url and its
 * common parameters, title, bar and back options; see WebViewModel.handleIntent) and gives the screen
 * their meanings; closing other screens goes through the model too.
 */
class WebViewPresenter(context: Context?) : MvpPresenter<MvpView>(context) {
    val model = WebViewModel()

    var url = ""
        private set
    var title = ""
        private set
    /** "arrow" or "close" */
    var navIconType = "arrow"
        private set
    /** "black" or "white" */
    var navIconColor = "black"
        private set
    /** White status bar icons (status_bar_color=white). */
    var lightStatusIcons = false
        private set
    var transparentBackground = false
        private set
    /** The page draws under the bar (immersive_status_bar=1); a failed load offers retry and close. */
    var retryOnError = false
        private set
    /** No back button (hide_back_btn=1). */
    var immersive = false
        private set
    var hideToolbar = false
        private set
    /** The loading cover stays until the page says domReady, or 5 s (wait_dom_ready=1). */
    var slowLoad = false
        private set
    /** No error page on a failed load (hide_network_error=1). */
    var skipErrorPage = false
        private set
    /** Closing the last screen just finishes (force_finish); otherwise it opens the main screen. */
    var redirectToMain = false
        private set
    /** Back walks the page's history first; the page may turn this off (app.toggleHistoryBack). */
    var finishOnBack = true

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        val intent = Intent()
        extras?.let { intent.putExtras(it) }
        model.handleIntent(intent, savedInstanceState)
        (context as? Activity)?.let { model.buildPageUrl(it) }
        url = model.pageUrl
        title = model.pageTitle
        navIconType = model.backButtonStyle
        navIconColor = model.backButtonColor
        lightStatusIcons = model.whiteStatusBar
        transparentBackground = model.transparentBg
        retryOnError = model.immersiveStatusBar
        immersive = model.hideBackButton
        hideToolbar = model.hideBar
        slowLoad = model.waitDomReady
        skipErrorPage = model.hideNetworkError
        redirectToMain = model.forceFinish
        finishOnBack = model.enableHistory
    }

    /** view.closePrevious: closes the screen below this one. */
    fun closePage(activity: Activity) {
        model.finishActivity(activity)
    }

    fun reloadPage() {
        (context as? com.renrazo.campai.webview.WebViewActivity)?.webView?.reload()
    }

    fun goBack() {
        val webView = (context as? com.renrazo.campai.webview.WebViewActivity)?.webView ?: return
        if (webView.canGoBack()) webView.goBack() else (context as? Activity)?.finish()
    }
}
