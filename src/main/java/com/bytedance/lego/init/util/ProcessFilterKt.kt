/*
 * Decides whether a DelayTaskInfo runs in the current process by checking runInProcess against
 * InitScheduler.config in a fixed order: "all", the exact process name, "main" for the main
 * process, "nonmain", then a case-insensitive substring or suffix match chosen by
 * InitScheduler.processMatchMode.
 */
package com.bytedance.lego.init.util

import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.DelayTaskInfo

fun DelayTaskInfo.shouldRunInProcess(): Boolean {
    if (runInProcess.contains("all")) {
        return true
    }
    if (runInProcess.contains(InitScheduler.config.processName)) {
        return true
    }
    // The main process is settled here: without "all", its exact name or "main", it gets false and
    // never reaches the pattern matching.
    if (InitScheduler.config.isMainProcess) {
        return runInProcess.contains("main")
    }
    if (runInProcess.contains("nonmain")) {
        return true
    }
    when (InitScheduler.processMatchMode) {
        ProcessMatchMode.CONTAIN -> runInProcess.forEach {
            if (InitScheduler.config.processName.contains(it, true)) {
                return true
            }
        }
        ProcessMatchMode.ENDWITH -> runInProcess.forEach {
            if (InitScheduler.config.processName.endsWith(it, true)) {
                return true
            }
        }
        else -> {
        }
    }
    return false
}
