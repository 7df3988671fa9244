// Stand-in for the lego-init SDK: scheduler settings the app passes to InitScheduler.config().
package com.bytedance.lego.init.config

import android.content.Context

class TaskConfig private constructor(builder: Builder) {
    val context: Context = builder.context
    val isMainProcess: Boolean = builder.isMainProcess
    val processName: String = builder.processName
    /** True: a task's exception is logged and swallowed; false: it is rethrown after bookkeeping. */
    val catchException: Boolean = builder.catchException
    /** Longest time, in ms, a period marker waits for the tasks it depends on. */
    val timeOut: Long = builder.timeOut
    val isDebug: Boolean = builder.debug
    val processMatchMode: ProcessMatchMode = builder.processMatchMode

    class Builder(internal val context: Context, internal val isMainProcess: Boolean, processName: String?) {
        internal val processName: String = processName ?: ""
        internal var catchException = true
        internal var timeOut = DEFAULT_TIMEOUT
        internal var debug = false
        internal var processMatchMode = ProcessMatchMode.EQUAL

        fun enableCatchException(enable: Boolean): Builder = apply { catchException = enable }

        fun setTimeOut(timeOutMs: Long): Builder = apply { timeOut = if (timeOutMs > 0) timeOutMs else DEFAULT_TIMEOUT }

        fun isDebug(debug: Boolean): Builder = apply { this.debug = debug }

        fun setProcessMatchMode(mode: ProcessMatchMode): Builder = apply { processMatchMode = mode }

        fun build(): TaskConfig = TaskConfig(this)
    }

    companion object {
        const val DEFAULT_TIMEOUT = 10_000L
    }
}
