/*
 * Adds nothing to HybridWebView but its own type name and an empty companion object.
 */
package com.edu.android.lego.render

import android.content.Context
import android.util.AttributeSet
import com.edu.android.lego.webbase.HybridWebView

class WebView2 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HybridWebView(context, attrs) {
    companion object
}
