package com.bytedance.eai.apm.crash.plugin

import com.bytedance.eai.apm.crash.CrashMonitor
import com.bytedance.platform.godzilla.plugin.StartType
import com.bytedance.platform.godzilla.plugin.a_2

/**
 * Godzilla plugin that turns on Java crash capture when the exception handlers are registered
 * (StartType.REGISTER_EXCEPTION), so it sits in front of the handlers installed before it.
 */
class ApmCrashPlugin : a_2() {
    override fun b() = "ApmCrashPlugin"

    override fun c() = StartType.REGISTER_EXCEPTION

    override fun a() {
        super.a()
        CrashMonitor.getInstance().enable()
    }
}
