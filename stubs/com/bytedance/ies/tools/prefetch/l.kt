// Stand-in for the in-house ies prefetch SDK: its logger.
package com.bytedance.ies.tools.prefetch

interface l {
    fun a(level: Int, message: String)
    fun a(level: Int, message: String, throwable: Throwable)
}
