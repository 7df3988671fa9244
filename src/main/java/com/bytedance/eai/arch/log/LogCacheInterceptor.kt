/*
 * Keeps log records in memory while ALog reports no successful init, so Logger2 calls made before
 * that point are not lost. Logger2 adds this object as a sink and registers it with ALog through
 * setILogCacheCallback. b hands out the live queue, and c clears it and removes this sink from
 * Logger2, which ends the caching. Because the queue is a ConcurrentLinkedQueue, threads can keep
 * logging while another thread reads it.
 */
package com.bytedance.eai.arch.log

import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.b
import com.ss.android.agilelogger.e
import com.ss.android.agilelogger.utils.FormatUtils
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

// Buffers log items while ALog is not yet initialized and hands them over to ALog afterwards.
object LogCacheInterceptor : LogSink, b {
    private val cachedLogs = ConcurrentLinkedQueue<e>()

    /**
     * Once ALog.isInitSuccess returns true, Logger2 stops sending records here.
     */
    override fun isEnabled(): Boolean {
        return !ALog.isInitSuccess()
    }

    override fun onLog(priority: Int, tag: String, msg: String?, throwable: Any?) {
        // An object in throwable that is not a Throwable is dropped, and only the message is
        // queued.
        if (throwable != null && throwable is Throwable) {
            enqueueStackTrace(priority, tag, msg, throwable)
        } else {
            enqueueMessage(priority, tag, msg)
        }
    }

    override fun b(): Queue<e> {
        Logger2.info("LogCacheIntercaptor", "[getCachedLog] mItemQueue size = ${cachedLogs.size}")
        return cachedLogs
    }

    override fun c() {
        Logger2.info("LogCacheIntercaptor", "[notifyCacheLogConsumed] recyle mItemQueue")
        cachedLogs.clear()
        Logger2.removeSink(LogCacheInterceptor)
    }

    fun enqueueMessage(priority: Int, tag: String, msg: String?) {
        cachedLogs.add(
                e.a().apply {
                    c = priority
                    d = tag
                    e = msg ?: ""
                    f = FormatUtils.TYPE.MSG
                    g = msg ?: ""
                    b = 1
                })
    }

    fun enqueueStackTrace(priority: Int, tag: String, msg: String?, throwable: Throwable) {
        cachedLogs.add(
                e.a().apply {
                    c = priority
                    d = tag
                    e = msg ?: ""
                    f = FormatUtils.TYPE.STACKTRACE_STR
                    g = throwable
                    h = msg ?: ""
                    b = 1
                })
    }
}
