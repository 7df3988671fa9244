/*
 * A BaseWebView that passes its construction, URL loads, reload, back navigation, destruction and
 * window attachment to the object returned by i.a(), and passes each new vertical scroll offset to
 * at most one ScrollListener.
 */
package com.bytedance.eai.webview.init

import android.content.Context
import android.util.AttributeSet
import base.web.view.core.BaseWebView
import com.bytedance.android.monitor.webview.i

/**
 * 接入 WebView 监控的 WebView，并回调滚动位置
 */
class MonitorWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr) {
    init {
        // Runs during construction, so it is called before any of the overrides below can be
        // reached.
        i.a().j(this)
    }

    fun setScrollerListener(listener: ScrollListener) {
        this.scrollListener = listener
    }

    private var scrollListener: ScrollListener? = null

    /**
     * Each navigation override calls i.a() before super, so that call sees the view before the
     * navigation starts.
     */
    override fun loadUrl(url: String?) {
        i.a().f(this, url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        i.a().f(this, url);
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun reload() {
        i.a().n(this)
        super.reload()
    }

    override fun goBack() {
        i.a().p(this)
        super.goBack()
    }

    override fun destroy() {
        i.a().l(this)
        super.destroy()
    }

    /**
     * Unlike the navigation hooks, this call comes after super, once the view is attached.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        i.a().r(this)
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new vertical offset is passed on, and nothing happens until setScrollerListener
        // has been called.
        scrollListener?.onScrolled(this.scrollY)
    }

}
