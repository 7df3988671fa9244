package com.bytedance.eai.xspace.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.eai.api.webview.WebViewApi
import com.bytedance.news.common.service.manager.ext.ServiceLocator

/**
 * A link in a text (an agreement, a policy): a tap opens url in the app's web page, titled title.
 * Drawn in the link colour without underline. Nothing opens when no web-view service is registered.
 */
class UrlClickableSpan(private val url: String, private val title: String? = null) : ClickableSpan() {

    override fun onClick(widget: View) {
        val api = ServiceLocator.get(WebViewApi::class)
        api?.navigatorToWebView(widget.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
