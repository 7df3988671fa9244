/*
 * Initializes the plugin framework at startup by passing the application context and a
 * MorpheusInitCallback to PluginHelper.init.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.plugin2.IMorpheusHost
import com.bytedance.eai.plugin2.PluginHelper
import com.bytedance.lego.init.model.d

class MorpheusInitTask : d(), InitTask {
    override fun getTaskType(): String {
        return "Morpheus"
    }

    override fun getTaskName(): String = super<InitTask>.getTaskName()

    override fun run() = InitTaskRunner(this).runTraced()

    override fun execute() {
        PluginHelper.init(AppContext2.getContext(), MorpheusInitCallback())
    }

    /**
     * Reports AppContext2.getReleaseBuild() as host info each time it is asked, and does nothing
     * when a plugin is installed.
     */
    class MorpheusInitCallback : IMorpheusHost {
        override fun getHostInfo() = AppContext2.getReleaseBuild()

        override fun onPluginInstalled(packageName: String) {

        }
    }
}
