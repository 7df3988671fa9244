/*
 * Startup task that runs itself through InitTaskRunner.runTraced; its execute calls
 * ImageLoaderUtils.init with the shared appContext.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.BaseInitTask

class FrescoInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        ImageLoaderUtils.init(appContext, true)
    }

    /**
     * The type string reads FrescoLib, not the class name's Fresco.
     */
    override fun getTaskType() = "FrescoLib"

}
