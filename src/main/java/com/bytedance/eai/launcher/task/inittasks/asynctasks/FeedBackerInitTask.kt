/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute asks ServiceLocator
 * for ProjectModeApi and calls initFeedBacker on it.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator

class FeedBackerInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // Nothing is initialized when ServiceLocator returns null.
        ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.initFeedBacker()
    }

    override fun getTaskType() = "FeedBacker"
}
