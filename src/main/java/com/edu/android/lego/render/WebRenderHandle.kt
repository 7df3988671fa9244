/*
 * Exposes a web view, its controller, page reset and release for one render.
 */
package com.edu.android.lego.render

import com.edu.android.lego.internal.WebLegoController

interface WebRenderHandle {
    val webView: WebView2
    val renderer: WebLegoController
    fun resetPage(pageIndex: Int)
    fun release()
}
