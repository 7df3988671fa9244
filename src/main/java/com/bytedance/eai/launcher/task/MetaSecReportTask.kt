/*
 * Collects the device id, install id, build channel and an APM config value, puts them with the
 * app id and given value into a builder, and passes the built params with the context to b.a.
 */
package com.bytedance.eai.launcher.task

import android.content.Context
import com.bytedance.apm.c_2
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.mobsec.metasec.ml.a_2
import com.bytedance.mobsec.metasec.ml.b
import com.ss.android.common.applog.TeaAgent
import com.ss.android.deviceregister.f

class MetaSecReportTask (private val context: Context, private val aid: Int, private val value: String) : com.bytedance.frameworks.core.thread.c() {
    override fun run() {
        val deviceInfo = f.a(context)
        // did is null when f.a returns null and is still passed to the builder.
        val did = deviceInfo?.b()
        val iid = TeaAgent.getInstallId()
        val builder =
            a_2.a_3(aid.toString(), value)
        builder.c(did)
        builder.a(0)
        builder.b(AppContext2.getBuildChannel())
        val apmConfig = c_2.o()
        builder.e(apmConfig.b())
        builder.d(iid)

        val params = builder.a()
        b.a(context, params)
    }
}
