/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute asks ServiceLocator
 * for ProjectModeApi and calls initJacoco on it.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator

class JacocoInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // A null lookup result skips the call.
        ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.initJacoco()
    }

    override fun getTaskType() = "Jacoco"
}
