// Stand-in for the in-house ies prefetch SDK: the result listener of a page's request.
package com.bytedance.ies.tools.prefetch

interface o {
    abstract class a_2 : o {
        abstract fun a(response: j.b)
        abstract fun a(throwable: Throwable)
    }
}
