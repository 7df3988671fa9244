// Stand-in for the in-house ies prefetch SDK: the result listener of a page's request (ResultCallback and its
// DefaultResultCallback under their obfuscated names).
package com.bytedance.ies.tools.prefetch

interface o : ResultCallback {
    abstract class a_2 : ResultCallback.DefaultResultCallback(), o {
        abstract fun a(response: j.b)
        abstract fun a(throwable: Throwable)

        override fun onResponse(response: HttpRequester.HttpResponse) = a(response as? j.b ?: j.b.from(response))
        override fun onError(throwable: Throwable) = a(throwable)
    }
}
