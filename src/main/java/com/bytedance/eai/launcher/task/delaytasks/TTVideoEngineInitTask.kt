/*
 * Delayed startup task that sets up the video engine by running VideoEngineConfigurator with the
 * application; run() delegates to InitTaskRunner.runTraced().
 */
package com.bytedance.eai.launcher.task.delaytasks

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.DelayInitTask

class TTVideoEngineInitTask : DelayInitTask(), InitTask {
    override fun getTaskName(): String {
        return super<InitTask>.getTaskName()
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // run() is called directly rather than on a new Thread, so configuration executes
        // synchronously inside this task.
        VideoEngineConfigurator(ApplicationHolder.getApplication()).run()
    }

    override fun getTaskType(): String {
        return "TTVideoEngine"
    }
}
