/*
 * Sink for messages at an integer level, with a separate variant that takes a throwable.
 */
package com.bytedance.ies.tools.prefetch

interface PrefetchLogger {
    fun log(level: Int, message: String)

    fun logWithThrowable(level: Int, message: String, throwable: Throwable)

    companion object
}
