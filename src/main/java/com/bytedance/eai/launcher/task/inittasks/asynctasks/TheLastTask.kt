/*
 * Marks application startup as finished and notifies lifecycle observers, as an InitTask run
 * through InitTaskRunner.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d

/**
 *  标记初始化完成，并通知观察者。
 */
class TheLastTask : d(), InitTask {

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // The flag is set before notifying, so an observer that reads initialized during the
        // callback sees true.
        ApplicationHolder.instance.initialized.set(true)
        ApplicationHolder.instance.lifecycleObservable.setChanged()
        ApplicationHolder.instance.lifecycleObservable.notifyObservers(null)
    }

    override fun getTaskType() = "TheFinalTask"
}
