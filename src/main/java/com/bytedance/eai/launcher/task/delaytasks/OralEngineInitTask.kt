/*
 * Delayed startup task that initializes the oral engine with the application and the current user
 * ID; run() hands this task to InitTaskRunner.runTraced().
 */
package com.bytedance.eai.launcher.task.delaytasks

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.oralengine.OralEngineInitHelper
import com.bytedance.lego.init.model.DelayInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator

class OralEngineInitTask : DelayInitTask(), InitTask {
    override fun getTaskName(): String {
        return super<InitTask>.getTaskName()
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // If no AccountApi service is registered, or it returns a null user ID, an empty string is
        // passed instead.
        OralEngineInitHelper.init(AppContextManager.getApplication(), (ServiceLocator.get<AccountApi>(AccountApi::class))?.getLoginUserId() ?: "")
    }

    override fun getTaskType(): String {
        return "OralEngine"
    }
}
