/*
 * Sends every log call both to the registered LogSink objects and directly to ALog. The init block
 * runs on first use of Logger2. It installs LogCacheInterceptor as a sink and as ALog's cache
 * callback, so records are buffered from the very first call. Sinks are kept in a
 * CopyOnWriteArraySet, so a sink can remove itself, as LogCacheInterceptor does, without
 * disturbing a dispatch loop that is already running.
 */
package com.bytedance.eai.arch.log

import android.util.Log
import com.ss.android.agilelogger.ALog
import java.util.concurrent.CopyOnWriteArraySet

object Logger2 {
    private val sinks = CopyOnWriteArraySet<LogSink>()

    init {
        addSink(LogCacheInterceptor)
        ALog.setILogCacheCallback(LogCacheInterceptor)
    }


    private fun addSink(sink: LogSink?) {
        sink?.let { sinks.add(it) }
    }

    fun removeSink(sink: LogSink?) {
        sink?.let { sinks.remove(it) }
    }

    /**
     * Sinks that report disabled are skipped for this call only; they are not removed.
     */
    private fun dispatch(priority: Int, tag: String, msg: String?, throwable: Any?) {
        for (sink in sinks) {
            if (sink?.isEnabled() == true) {
                sink.onLog(priority, tag, msg, throwable)
            }
        }
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        dispatch(Log.DEBUG, tag, msg, null)
        ALog.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        dispatch(Log.INFO, tag, msg, null)
        ALog.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        dispatch(Log.WARN, tag, msg, null)
        ALog.w(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, tr: Throwable?) {
        // The overloads that take only a throwable pass an empty message, so sinks still receive a
        // non-null msg.
        dispatch(Log.WARN, tag, "", tr)
        ALog.w(tag, tr)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        dispatch(Log.ERROR, tag, msg, null)
        ALog.e(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String?, tr: Throwable?) {
        dispatch(Log.ERROR, tag, msg, tr)
        ALog.e(tag, msg, tr)
    }

    @JvmStatic
    fun error(tag: String, tr: Throwable?) {
        dispatch(Log.ERROR, tag, "", tr)
        ALog.e(tag, tr)
    }

    // Short names some callers use for the same levels.

    fun d(tag: String, msg: String?) = debug(tag, msg)

    fun i(tag: String, msg: String?) = info(tag, msg)

    fun w(tag: String, msg: String?) = warn(tag, msg)

    fun e(tag: String, msg: String?) = error(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) = debug(tag, msg)
}
