package com.edu.android.lego.webbase

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The engine's plain web view; HybridWebView adds the page clients, settings and interception.
 */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
