// Stand-in for the in-house WebX container: one pre-create pool (a: its key, b: the WebViews made ahead,
// d: how many to keep), built with `a_2.a_3().a(factory).a(size).a(flag).a()`.
package com.bytedance.webx.b.c

import android.webkit.WebView
import com.bytedance.webx.b.a.c

class a_2 private constructor(
    @JvmField val factory: c?,
    @JvmField val d: Int,
    @JvmField val preCreate: Boolean
) {
    @JvmField
    var a: String? = null

    @JvmField
    val b: MutableList<WebView> = ArrayList()

    class Builder {
        private var factory: c? = null
        private var size = 1
        private var preCreate = false

        fun a(factory: c): Builder = apply { this.factory = factory }

        fun a(size: Int): Builder = apply { this.size = size }

        fun a(preCreate: Boolean): Builder = apply { this.preCreate = preCreate }

        fun a(): a_2 = a_2(factory, size, preCreate)
    }

    companion object {
        @JvmStatic
        fun a_3(): Builder = Builder()
    }
}
