/*
 * Two checks that decide whether release-only or debug-only init work may run. They look at the
 * process, the klog-open setting, the build channel and the debug flags.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.api.debug.isTestApiDebug
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.settings.KLogOpenSettingProvider

/**
 * A non-main process with klog open is refused here, while isDebugInitAllowed lets it through.
 */
fun isReleaseInitAllowed(isMainProcess: Boolean): Boolean {
    if (!isMainProcess && KLogOpenSettingProvider.isKLogOpen()) {
        return false
    }
    return "monkey" != AppContext2.getBuildChannel()
            && "local_test" != AppContext2.getBuildChannel() && !isTestApiDebug()
}

fun isDebugInitAllowed(isMainProcess: Boolean): Boolean {
    if (!isMainProcess && KLogOpenSettingProvider.isKLogOpen()) {
        return true
    }
    return isDebugMode() || "monkey" == AppContext2.getBuildChannel()
}
