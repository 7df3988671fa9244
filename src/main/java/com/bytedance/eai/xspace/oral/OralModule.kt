package com.bytedance.eai.xspace.oral

import com.ss.android.agilelogger.ALog

/** The oral (speech) module's once-per-process set-up before a lesson with oral questions. */
object OralModule {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        if (initialized) return
        initialized = true
        ALog.c("OralModule", "initialize")
    }
}
