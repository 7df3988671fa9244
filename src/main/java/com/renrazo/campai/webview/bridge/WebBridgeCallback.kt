package com.renrazo.campai.webview.bridge

/**
 * What the web screen lets its page change through the JS bridge (view.* and app.* calls, see
 * WebViewRegistry): title, bars, back handling, closing, the loading dialog and keyboard events.
 */
abstract class WebBridgeCallback {
    /** view.setupBackPress: back presses go to the page (view.onClickBackEvent) instead of closing it. */
    open fun disableFinishOnBack() {}

    /** view.hideNavigationBar */
    open fun setToolbarHidden(hidden: Boolean) {}

    /** view.setStatusBarStyle: dark icons on true. */
    open fun setStatusBarDark(dark: Boolean) {}

    /** view.changeNavBarByScroll: the toolbar fades in over this many pixels of scroll. */
    open fun changeNavBarByScroll(threshold: Int) {}

    /** view.setTitle */
    open fun setTitle(title: String) {}

    /** view.goBack: 1 went back in the page's history, 0 closed the screen, -1 passed the back to the page. */
    open fun handlePageBack(): Int = 0

    /** app.toggleHistoryBack: whether back first walks the page's history. */
    open fun setFinishOnBack(finish: Boolean) {}

    /** view.closePrevious: closes the screen below this one. */
    open fun finishWithPresenter() {}

    open fun reloadPage() {}

    /** app.domReady: the page is ready, so the title and loading cover are settled. */
    open fun onDomReady() {}

    open fun goBack() {}

    /** app.loadingToast show */
    open fun showDialog(text: String) {}

    /** app.loadingToast hide */
    open fun dismissDialog() {}

    /** app.listenKeyboard: keyboard show/hide events to the page while true. */
    open fun listenKeyboard(enable: Boolean) {}
}
