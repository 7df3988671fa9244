// Stand-in for the in-house WebX container: makes a WebView for the pre-create pool (isPreCreate: made ahead of use).
package com.bytedance.webx.b.a

import android.content.Context
import android.webkit.WebView

interface c {
    fun a(context: Context, isPreCreate: Boolean): WebView
}
