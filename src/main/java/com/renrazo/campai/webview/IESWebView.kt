/*
 * A WebView subclass that hands itself to l.c() at each navigation and lifecycle step and forwards
 * scroll changes to one optional listener. Every method first asks PatchProxy, with the
 * companion's changeQuickRedirect, whether the call is handled elsewhere. When isSupported is
 * true, the method returns before its own body runs. For loadUrl, reload, goBack and destroy the
 * l.c() call comes before the superclass call, while onAttachedToWindow makes it after super.
 */
package com.renrazo.campai.webview

import android.content.Context
import android.util.AttributeSet
import base.web.view.widget.BaseWebView
import com.bytedance.android.monitor.webview.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IESWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseWebView(context, attrs, defStyleAttr) {

    private var mScrollListener: WebViewScrollListener? = null

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Runs once per instance during construction, so this call happens before any loadUrl on
        // the new view.
        l.c().a(this)
    }

    fun setScrollerListener(listener: WebViewScrollListener) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 20994).isSupported) {
            return
        }
        // Only one listener is held, and a later call replaces the earlier one.
        mScrollListener = listener
    }

    override fun loadUrl(url: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 20993).isSupported) {
            return
        }
        l.c().b(this, url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url, additionalHttpHeaders), this, changeQuickRedirect, false, 20995).isSupported) {
            return
        }
        l.c().b(this, url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun reload() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20999).isSupported) {
            return
        }
        l.c().c(this)
        super.reload()
    }

    override fun goBack() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20997).isSupported) {
            return
        }
        l.c().d(this)
        super.goBack()
    }

    override fun destroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21000).isSupported) {
            return
        }
        l.c().b(this)
        super.destroy()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20991).isSupported) {
            return
        }
        super.onAttachedToWindow()
        l.c().e(this)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(l, t, oldl, oldt), this, changeQuickRedirect, false, 20996).isSupported) {
            return
        }
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener receives the view's current scrollY rather than the l, t, oldl or oldt
        // arguments, and nothing is sent when no listener is set; inside this method the parameter
        // l shadows the imported l.
        mScrollListener?.let {
            it.onScrollChanged(this.scrollY)
        }

    }

}
