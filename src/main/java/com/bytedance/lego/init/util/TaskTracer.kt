/*
 * Wraps init work in androidx TraceCompat sections, only when InitScheduler.isDebug is set. Each
 * begin call needs a matching end call on the same thread, since these sections nest per thread.
 */
package com.bytedance.lego.init.util

import androidx.core.os.TraceCompat
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitTaskConfig

/**
 * Tracer for init task.
 */
object TaskTracer {
    fun beginTaskTrace(taskInfo: InitTaskConfig) {
        if (!InitScheduler.isDebug) return
        TraceCompat.beginSection("Task:${taskInfo.label}")
    }

    fun endTaskTrace() {
        if (!InitScheduler.isDebug) return
        TraceCompat.endSection()
    }

    /**
     * Uses the same "Task:" prefix as beginTaskTrace, so free-form sections sit alongside task
     * sections in a trace.
     */
    fun beginTrace(message: String) {
        if (!InitScheduler.isDebug) return
        TraceCompat.beginSection("Task:$message")
    }

    fun endTrace() {
        if (!InitScheduler.isDebug) return
        TraceCompat.endSection()
    }

}
