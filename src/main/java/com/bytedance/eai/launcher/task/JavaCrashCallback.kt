/*
 * Calls c.a().c() whenever a Java crash is reported, ignoring the crash log.
 */
package com.bytedance.eai.launcher.task

import com.bytedance.eai.apm.crash.CrashCallbackManager
import com.bytedance.frankie.c

object JavaCrashCallback : CrashCallbackManager.CrashCallback {
    override fun onCrash(crashLog: String) {
        c.a().c()
    }
}
