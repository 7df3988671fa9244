package com.bytedance.eai.arch.log

import android.util.Log
import com.ss.android.agilelogger.ALog
import java.util.concurrent.CopyOnWriteArraySet

object Logger2 {
    private val sinks = CopyOnWriteArraySet<LogSink>()

    /**
     * The cache sink is registered before any logging so calls made before ALog initializes are
     * buffered. ALog gets the same object as its cache callback.
     */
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
     * The copy-on-write set iterates over a snapshot, so a sink removed during this loop still
     * receives the current call.
     */
    private fun dispatch(priority: Int, tag: String, msg: String?, throwable: Any?) {
        for (sink in sinks) {
            if (sink?.isEnabled() == true) {
                sink.onLog(priority, tag, msg, throwable)
            }
        }
    }

    /**
     * Every level goes to the enabled sinks first and then straight to ALog.
     */
    fun debug(tag: String, msg: String?) {
        dispatch(Log.DEBUG, tag, msg, null)
        ALog.d(tag, msg)
    }

    fun info(tag: String, msg: String?) {
        dispatch(Log.INFO, tag, msg, null)
        ALog.i(tag, msg)
    }

    fun warn(tag: String, msg: String?) {
        dispatch(Log.WARN, tag, msg, null)
        ALog.w(tag, msg)
    }

    fun warn(tag: String, tr: Throwable?) {
        // Throwable-only overloads pass an empty message to the sinks.
        dispatch(Log.WARN, tag, "", tr)
        ALog.w(tag, tr)
    }

    fun error(tag: String, msg: String?) {
        dispatch(Log.ERROR, tag, msg, null)
        ALog.e(tag, msg)
    }

    fun error(tag: String, msg: String?, tr: Throwable?) {
        dispatch(Log.ERROR, tag, msg, tr)
        ALog.e(tag, msg, tr)
    }

    fun error(tag: String, tr: Throwable?) {
        dispatch(Log.ERROR, tag, "", tr)
        ALog.e(tag, tr)
    }
}
