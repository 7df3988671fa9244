/*
 * AppLog session callbacks become Session updates through one shared hook object: batch events set
 * the current session, termination clears it, and session start is only logged.
 */
package com.bytedance.eai.launcher.task

import com.bytedance.eai.arch.log.Logger2
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

/**
 * The AppLog session hook AppLogInitTask installs: it keeps [Session] current, so crash and APM
 * reports carry the session id.
 */
object SessionHooks {
    private const val TAG = "SessionHooks"

    private val sessionHook = object : AppLog.ILogSessionHook {
        override fun onLogSessionStart(time: Long) {
            Logger2.debug(TAG, "session start $time")
        }

        override fun onLogSessionBatchEvent(time: Long, sessionId: String?, session: JSONObject?) {
            // Null or empty ids are skipped; a repeated id keeps the existing Session and its
            // start time.
            if (!sessionId.isNullOrEmpty()) {
                Session.onSession(sessionId, time)
            }
        }

        override fun onLogSessionTerminate(time: Long, sessionId: String?, session: JSONObject?) {
            // Only a matching id is cleared, so a late termination of an older session leaves a
            // newer one in place.
            if (!sessionId.isNullOrEmpty()) {
                Session.onSessionEnd(sessionId)
            }
        }
    }

    @JvmStatic
    fun getSessionHook(): AppLog.ILogSessionHook = sessionHook
}
