/*
 * Runs login setup at startup: execute looks up AccountApi through a_2.a and calls
 * initLoginConfig, and skips the call when the lookup yields null.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.bytedance.news.common.service.manager.a.a_2

class AccountInitTask : d(), InitTask {
    override fun getTaskType(): String {
        return "Account"
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        a_2.a(AccountApi::class)?.initLoginConfig()
    }

}
