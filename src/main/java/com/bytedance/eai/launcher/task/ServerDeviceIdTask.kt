/*
 * A Runnable that sets up a new PayManager with the application and the server device id.
 */
package com.bytedance.eai.launcher.task

import android.app.Application
import com.bytedance.eai.xspace.pay.PayManager
import com.ss.android.common.applog.TeaAgent

/**
 * 需要有serverDeviceId
 */
class ServerDeviceIdTask(private val baseApplication: Application) : Runnable {
    override fun run() {
        val payManager = PayManager()
        // The id is read when run executes, not when the task is built.
        val serverId = TeaAgent.getServerDeviceId()
        payManager.init2(baseApplication, serverId)
    }
}
