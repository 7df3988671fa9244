package com.bytedance.eai.launcher.task

/**
 * The app's current analytics (AppLog) session, as the hook from [SessionHooks] last reported it.
 * Null before the first session starts and after a session ends.
 */
class Session private constructor(val sessionId: String, val startTime: Long) {

    companion object {
        @Volatile
        private var current: Session? = null

        @JvmStatic
        fun getInstance(): Session? = current

        internal fun onSession(sessionId: String, time: Long) {
            if (current?.sessionId != sessionId) {
                current = Session(sessionId, time)
            }
        }

        internal fun onSessionEnd(sessionId: String) {
            if (current?.sessionId == sessionId) {
                current = null
            }
        }
    }
}
