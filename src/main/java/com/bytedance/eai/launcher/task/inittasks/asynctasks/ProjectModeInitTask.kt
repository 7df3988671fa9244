/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute looks up
 * ProjectModeApi in ServiceLocator and calls its init with the Application.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator

class ProjectModeInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // Passes ApplicationHolder.application rather than appContext, and does nothing when the
        // lookup returns null.
        ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.init(ApplicationHolder.application)
    }

    override fun getTaskType() = "ProjectMode"
}
