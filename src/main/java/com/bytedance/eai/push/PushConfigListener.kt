/*
 * Listens for AppLog config updates and, on each one, submits a task that calls
 * tryConfigPendingPush. Push is configured at most once per process, and only after
 * PushInitializer has finished and a server device id exists.
 */
package com.bytedance.eai.push

import com.bytedance.common.utility.b.c
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.push.b_2
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object PushConfigListener :
        AppLog.ConfigUpdateListenerEnhanced {
    /**
     * Starts true and is cleared by the first attempt that passes the checks, so later updates do
     * nothing.
     */
    private val pendingFlag = AtomicBoolean(true)

    override fun onRemoteConfigUpdate(
            success: Boolean
    ) {
        Logger2.info("BDPush", "MessageConfig:onRemoteConfigUpdate")
        c.submitRunnable(
                RemoteConfigUpdateTask
        )
    }

    override fun onConfigUpdate() {
        Logger2.info("BDPush", "MessageConfig:onConfigUpdate")
        c.submitRunnable(
                ConfigUpdateTask
        )
    }

    override fun handleConfigUpdate(config: JSONObject?) {}

    private fun tryConfigPush() {
        val did: String? = TeaAgent.getServerDeviceId()
        val iid = TeaAgent.getInstallId()
        val dvid = TeaAgent.getClientUDID()
        Logger2.info("BDPush", "MessageConfig:tryConfigPush:$did  $iid $dvid")
        b_2.a().a(did, iid, dvid)
    }

    /**
     * Called by both update tasks. If PushInitializer is not initialized yet or the device id is
     * null or empty, the flag stays true so a later update can retry.
     */
    fun tryConfigPendingPush() {
        val did: String? = TeaAgent.getServerDeviceId()
        Logger2.info("TAG_INIT", "MessageConfig:tryConfigPendingPush:" + PushInitializer.initialized + "  did:" + did)
        if (PushInitializer.initialized) {
            // Configure push only once, after a device id is available
            if (did != null && did.isNotEmpty() && pendingFlag.getAndSet(false)) {
                tryConfigPush()
            }
        }
    }
}
