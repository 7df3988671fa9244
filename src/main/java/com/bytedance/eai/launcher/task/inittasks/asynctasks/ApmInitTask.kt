/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute calls
 * ApmInitializer.initApm with the shared appContext.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.launcher.task.ApmInitializer
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask

class ApmInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        ApmInitializer.initApm(appContext)
    }

    /**
     * Each init task in this package returns a different type string.
     */
    override fun getTaskType() = "Apm"
}
