package com.renrazo.campai.webview.bridge

import com.bytedance.eai.webview.jsbridge.JsBridgeManager
import com.bytedance.eai.webview.jsbridge.playback.MediaPlaybackControl
import com.bytedance.eai.webview.WebViewModel

/**
 * Joins the web screen to the app's JS bridge: setDebugEnabled starts the bridge (JsBridgeManager.init
 * registers its modules), and the screen in front registers its callback, which ViewBridge drives through
 * the MediaPlaybackControl contract (its members carry the view.* calls, see [Control]).
 */
object WebViewRegistry {
    private val controls = LinkedHashMap<WebBridgeCallback, Control>()

    @JvmStatic
    fun setDebugEnabled(debug: Boolean) {
        JsBridgeManager.init(debug)
    }

    /** The callback of the screen in front receives the page's view.* calls. */
    @JvmStatic
    fun register(callback: WebBridgeCallback) {
        val control = synchronized(controls) {
            controls.remove(callback)
            Control(callback).also { controls[callback] = it }
        }
        JsBridgeManager.sendEvent(control)
    }

    @JvmStatic
    fun unregister(callback: WebBridgeCallback) {
        val control = synchronized(controls) { controls.remove(callback) } ?: return
        JsBridgeManager.cancelEvent(control)
        // The screen below, if any, takes the calls again.
        val previous = synchronized(controls) { controls.values.lastOrNull() }
        previous?.let { JsBridgeManager.sendEvent(it) }
    }

    /**
     * ViewBridge's calls, by the MediaPlaybackControl member each one uses, to the screen's callback.
     */
    class Control(private val callback: WebBridgeCallback) : MediaPlaybackControl {
        /** The web screen's model does the closing of other screens. */
        private val model = WebViewModel()

        /** app.loadingToast show */
        override fun showLoadingToast(text: String) = callback.showDialog(text)

        /** view.setTitle */
        override fun setTitle(title: String) = callback.setTitle(title)

        /** app.toggleHistoryBack */
        override fun toggleHistoryBack(enable: Boolean) = callback.setFinishOnBack(enable)

        /** view.setupBackPress */
        override fun setupBackPress() = callback.disableFinishOnBack()

        /** view.closePrevious */
        override fun closePrevious() = callback.finishWithPresenter()

        /** view.closeMiddle: closes the screens between the first and this one. */
        override fun closeMiddle() = model.finishAllButRootAndTop()

        /** app.loadingToast hide */
        override fun hideLoadingToast() = callback.dismissDialog()

        /** app.domReady */
        override fun htmlDomReady() = callback.onDomReady()

        /** view.closeAll: closes every screen above the first. */
        override fun closeAll() = model.finishAllButRoot()

        /** view.changeNavBarByScroll */
        override fun changeNavBarByScroll(height: Int) = callback.changeNavBarByScroll(height)

        /** view.setStatusBarStyle */
        override fun setStatusBarTextDark(dark: Boolean) = callback.setStatusBarDark(dark)

        /** view.hideNavigationBar */
        override fun hideNavigationBar(hide: Boolean) = callback.setToolbarHidden(hide)

        /** app.listenKeyboard */
        override fun listenKeyboard(enable: Boolean) = callback.listenKeyboard(enable)

        /** view.goBack */
        override fun goBack(): Int = callback.handlePageBack()
    }
}
