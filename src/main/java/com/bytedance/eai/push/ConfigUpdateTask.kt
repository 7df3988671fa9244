/*
 * Runnable submitted on config updates that retries the pending push configuration.
 */
package com.bytedance.eai.push

object ConfigUpdateTask : Runnable {
    override fun run() {
        PushConfigListener.tryConfigPendingPush()
    }
}
