package com.bytedance.eai.webview.jsbridge.playback

/**
 * Page controls that ViewBridge's view.* and app.* calls drive, with no enforced call order; each
 * implementation decides what calls after closeAll do.
 */
interface MediaPlaybackControl {

    fun showLoadingToast(text: String)

    fun setTitle(title: String)

    fun toggleHistoryBack(enable: Boolean)

    fun setupBackPress()

    fun closePrevious()

    fun closeMiddle()

    fun hideLoadingToast()

    fun htmlDomReady()

    fun closeAll()

    fun changeNavBarByScroll(height: Int)

    fun setStatusBarTextDark(dark: Boolean)

    fun hideNavigationBar(hide: Boolean)

    fun listenKeyboard(enable: Boolean)

    fun goBack(): Int
}
