/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute looks up
 * ProjectModeApi in ServiceLocator and calls initAnyDoor on it.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator

class AnyDoorInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // The safe call turns this into a no-op when ServiceLocator returns null.
        ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.initAnyDoor()
    }

    override fun getTaskType() = "AnyDoor"
}
