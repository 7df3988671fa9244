/*
 * Runs an InitTask with logging and brackets it with b.a and b.b, both keyed by task name and a
 * tag such as "init_application_main".
 */
package com.bytedance.eai.launcher.task.base

import com.bytedance.apm.trace.b
import com.bytedance.eai.arch.log.Logger2

class InitTaskRunner(private val realTask: InitTask) {
    fun runTraced() {
        val tag = "init_${realTask.getTaskName()}_${realTask.getTaskType()}"
        Logger2.info("tag_init", tag)
        b.a(realTask.getTaskName(), tag)
        try {
            realTask.execute()
        } catch (e: Throwable) {
            Logger2.error("tag_init", "$tag error:\n${e.message}")
        }
        b.b(realTask.getTaskName(), tag)
    }
}
