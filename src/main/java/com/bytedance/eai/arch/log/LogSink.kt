/*
 * Receives each record Logger2 dispatches, but only while isEnabled returns true.
 */
package com.bytedance.eai.arch.log

interface LogSink {
    fun onLog(priority: Int, tag: String, msg: String?, throwable: Any?)

    fun isEnabled(): Boolean
}
