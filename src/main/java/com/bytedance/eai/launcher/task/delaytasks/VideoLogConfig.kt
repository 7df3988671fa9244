/*
 * Turns on engine logging; the second argument is 1 when the KLog setting is open or debug mode is
 * on, and 0 otherwise.
 */
package com.bytedance.eai.launcher.task.delaytasks

import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.launcher.settings.KLogOpenSettingProvider
import com.ss.ttvideoengine.utils.TTVideoEngineLog

object VideoLogConfig {
    @JvmStatic
    fun enableLogging() {
        if (KLogOpenSettingProvider.isKLogOpen()) {
            TTVideoEngineLog.turnOn(1, 1)
        } else {
            TTVideoEngineLog.turnOn(1, if (isDebugMode()) 1 else 0)
        }
    }

}
