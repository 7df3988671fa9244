/*
 * A single entry point that loads a page at a progress value, with a first-render flag and an
 * optional swipe callback.
 */
package com.edu.android.lego.callback

interface ProgressCallback {

    // TODO 关注progress类型
    fun loadPage(progress: Int, isFirstRender: Boolean, swipeCallback: SwipeCallback?)

}
