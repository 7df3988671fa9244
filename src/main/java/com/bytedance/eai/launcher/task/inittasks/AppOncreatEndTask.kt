/*
 * Runs the setup for the end of application onCreate. execute initializes ActivityStack with the
 * app context, registers the SwipeBackCallbacks singleton for activity lifecycle callbacks, then
 * adds a new AppLifecycleObserver to ActivityLifecycleMonitor.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.arch.ActivityLifecycleMonitor
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.launcher.AppLifecycleObserver
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.uikit.swipeback.SwipeBackCallbacks
import com.bytedance.lego.init.model.d

class AppOncreatEndTask : d(), InitTask {


    override fun getTaskType(): String {
        return "AppOnCreateEndTasks"
    }

    override fun getTaskName(): String = super<InitTask>.getTaskName()

    override fun run() = InitTaskRunner(this).runTraced()

    override fun execute() {
        ActivityStack.init(getAppContext())
        getAppContext().registerActivityLifecycleCallbacks(SwipeBackCallbacks.getInstance())
        ActivityLifecycleMonitor.getInstance().addObserver(AppLifecycleObserver())
    }

}
