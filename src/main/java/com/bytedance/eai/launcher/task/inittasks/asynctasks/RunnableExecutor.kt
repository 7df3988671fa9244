/*
 * Passes each Runnable the deep-link SDK gives IExecutor straight to c.submitRunnable.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.common.utility.b.c
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor

internal class RunnableExecutor : IExecutor {
    override fun execute(command: Runnable?) {
        c.submitRunnable(command)
    }
}
