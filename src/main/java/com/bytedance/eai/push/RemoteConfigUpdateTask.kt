/*
 * Runnable submitted on remote config updates that retries the pending push configuration.
 */
package com.bytedance.eai.push

object RemoteConfigUpdateTask : Runnable {
    override fun run() {
        PushConfigListener.tryConfigPendingPush()
    }
}
