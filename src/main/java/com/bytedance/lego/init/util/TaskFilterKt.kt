/*
 * Task-config filters: isInternalTask recognises the scheduler's own task by exact name
 * comparison, and matchesProcess applies to InitTaskConfig the same ordered process checks that
 * shouldRunInProcess applies to DelayTaskInfo.
 */
package com.bytedance.lego.init.util

import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.InitTaskConfig

/**
 * Whether the task is the scheduler's internal task.
 */
internal fun InitTaskConfig.isInternalTask() =
    "init_shceduler_internal_task" == name


fun InitTaskConfig.matchesProcess(): Boolean {
    if (runInProcess.contains("all")) {
        return true
    }
    if (runInProcess.contains(InitScheduler.config.processName)) {
        return true
    }
    if (InitScheduler.config.isMainProcess) {
        return runInProcess.contains("main")
    }
    if (runInProcess.contains("nonmain")) {
        return true
    }
    // Reached only by non-main processes; with ENDWITH, an entry ":push" matches the process
    // "com.app:push" regardless of case, while a mode other than CONTAIN or ENDWITH matches
    // nothing and the function returns false.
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
