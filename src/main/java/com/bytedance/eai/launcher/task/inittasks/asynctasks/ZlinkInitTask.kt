/*
 * Initializes the deep-link SDK as a launcher init task, wiring in this package's dependency,
 * executor, network and app-link implementations.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork

/**
 * Zlink初始化任务
 */
class ZlinkInitTask : d(), InitTask {

    /**
     * One DeepLinkDependImpl is held per task instance and handed to the builder in execute.
     */
    private val depend = DeepLinkDependImpl()

    override fun getTaskType(): String {
        return "ZLink"
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        val application = AppContext2.application
        // The debug flag and the background cache-clearing option are set before init is called.
        // Automatic checking is turned off in the builder, and the two services are registered
        // under their interface classes.
        DeepLinkApi.setDebug(isDebugMode())
        DeepLinkApi.allowClearCacheWhenEnterBackground()
        DeepLinkApi.init(
            DeepLinkDependAbility.Builder()
                .withApplication(application)
                .withAutoCheck(false)
                .withDeepLinkDepend(depend)
                .withService(IExecutor::class.java, RunnableExecutor())//注入异步线程
                .withService(INetwork::class.java, NetworkImpl())//注入网络访问能力
                .withCallBackForAppLink(AppLinkCallbackImpl(application))//applink用
                .build()
        )
    }
}
