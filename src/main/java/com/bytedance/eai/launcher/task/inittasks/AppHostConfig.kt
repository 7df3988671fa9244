/*
 * Reports the app id as the error code and a fixed host string as the message.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.network.ErrorInfo

class AppHostConfig : ErrorInfo {
    override fun getCode(): Int {
        return AppContext2.getAppId()
    }

    override fun getMessage(): String {
        return "app.example"
    }
}
