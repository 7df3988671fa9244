// Stand-in for the in-house ies prefetch SDK: its logger (PrefetchLogger under its obfuscated name).
package com.bytedance.ies.tools.prefetch

interface l : PrefetchLogger {
    fun a(level: Int, message: String)
    fun a(level: Int, message: String, throwable: Throwable)

    override fun log(level: Int, message: String) = a(level, message)
    override fun logWithThrowable(level: Int, message: String, throwable: Throwable) = a(level, message, throwable)
}
