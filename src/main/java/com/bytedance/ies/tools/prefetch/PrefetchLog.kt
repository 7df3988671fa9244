/*
 * Sends every log call to one global logger that can be replaced and that drops all messages by
 * default. Each helper passes a fixed level: verbose 0, info 1, warning 2, debug 3. Debug and
 * warning use logWithThrowable only when a throwable is given.
 */
package com.bytedance.ies.tools.prefetch

/**
 * 加入日志能力。
 */
object PrefetchLog {

    /**
     * Assign a real logger to get any output.
     */
    var logger: PrefetchLogger = object : PrefetchLogger {
        override fun log(level: Int, message: String) {
        }

        override fun logWithThrowable(level: Int, message: String, throwable: Throwable) {
        }
    }

    fun logVerbose(message: String) {
        logger.log(0, message)
    }

    fun logDebug(message: String, throwable: Throwable? = null) {
        if (throwable == null) {
            logger.log(3, message)
        } else {
            logger.logWithThrowable(3, message, throwable)
        }
    }

    fun logInfo(message: String) {
        logger.log(1, message)
    }

    fun logWarning(message: String, throwable: Throwable? = null) {
        if (throwable == null) {
            logger.log(2, message)
        } else {
            logger.logWithThrowable(2, message, throwable)
        }
    }
}
