/*
 * Builds and starts the godzilla monitoring setup as a startup init task. run passes the task to
 * InitTaskRunner. Outside debug mode, execute first calls l.a with the application and a
 * NpthCommonParamsProvider; in every mode it then calls setUpGodzilla. That method adds a
 * reflection lookup, plugins from the godzilla crash, anr, sysopt and other packages, and a
 * stack-leak config to one builder, starts the built result, and posts RegisterExceptionTask for
 * 500 ms later. Most methods first ask PatchProxy with their own static patchRedirect and a fixed
 * id, and when the answer isSupported, the patched result replaces the normal body.
 */
package com.bytedance.eai.launcher.task.inittasks

import android.app.Application
import android.os.Handler
import com.bytedance.crash.l
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.apm.crash.plugin.ApmCrashPlugin
import com.bytedance.eai.apm.crash.plugin.ApmMonitorPlugin
import com.bytedance.eai.apm.displaymanager.DeadSystemExceptionPlugin
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.bytedance.platform.godzilla.common.g
import com.bytedance.platform.godzilla.plugin.StartType
import com.bytedance.sysoptimizer.StackLeakChecker
import com.bytedance.sysoptimizer.StackLeakItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.lang.reflect.Field
import java.lang.reflect.Method

public class NpthInitTask : d(), InitTask {
    companion object {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun getTaskName(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12820)
        // When a patch applies, its result is cast straight to String; otherwise super<InitTask>
        // picks the InitTask default rather than any getTaskName inherited from d.
        return if (patchRedirectResult.isSupported) patchRedirectResult.result as String else super<InitTask>.getTaskName()
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12817).isSupported) {
            return
        }
        // The setup work sits in execute; run only wraps this task in InitTaskRunner and calls
        // runTraced.
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12818).isSupported) {
            return
        }
        // Only l.a is skipped in debug mode; setUpGodzilla below runs either way.
        if (!isDebugMode()) {
            l.a(ApplicationHolder.application, NpthCommonParamsProvider(ApplicationHolder.application), true, true, true)
        }
        setUpGodzilla(ApplicationHolder.application)
    }

    private fun setUpGodzilla(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, patchRedirect, false, 12819).isSupported) {
            return
        }
        // Items are added in the order written: NpthReflectLookup goes in before any plugin, and
        // the leak config and ApmMonitorPlugin are the last two.
        val builder = com.bytedance.platform.godzilla.a_2.a_3(application)
        builder.a(NpthReflectLookup())
        builder.a(com.bytedance.platform.godzilla.crash.c.a_2())
        builder.a(com.bytedance.platform.godzilla.crash.c.c())
        builder.a(com.bytedance.platform.godzilla.crash.c.d())
        builder.a(ApmCrashPlugin())
        builder.a(com.bytedance.platform.godzilla.crash.c.b())
        builder.a(com.bytedance.platform.godzilla.crash.c.e())
        builder.a(com.bytedance.platform.godzilla.crash.b_2(application))
        builder.a(DeadSystemExceptionPlugin())
        builder.a(com.bytedance.platform.godzilla.crash.d())
        builder.a(com.bytedance.platform.godzilla.crash.c_2())
        builder.a(com.bytedance.platform.godzilla.a.a_2())
        builder.a(com.bytedance.platform.godzilla.sysopt.b())
        builder.a(com.bytedance.platform.godzilla.sysopt.a_2())
        builder.a(com.bytedance.platform.godzilla.sysopt.d())
        builder.a(com.bytedance.platform.godzilla.sysopt.c())
        builder.a(com.bytedance.platform.godzilla.sysopt.f())
        builder.a(com.bytedance.platform.godzilla.a.a.b())
        builder.a(com.bytedance.platform.godzilla.anr.c())
        builder.a(com.bytedance.platform.godzilla.anr.a_2())
        builder.a(com.bytedance.platform.godzilla.anr.b(NpthAnrListener))
        builder.a(com.bytedance.platform.godzilla.crash.a_2())
        builder.a(com.bytedance.platform.godzilla.a.b())
        builder.a(com.bytedance.platform.godzilla.crash.a.a_2())
        // Takes the application, the values 10 and 10000000L as given, the native library names
        // libhwui.so and libsysoptimizer.so, and NpthLeakListener as the report callback.
        val leakConfig = com.bytedance.platform.godzilla.sysopt.e(
                application, 10, 10000000L, arrayOf("libhwui.so", "libsysoptimizer.so"), NpthLeakListener)
        builder.a(leakConfig)
        builder.a(ApmMonitorPlugin())
        // Every builder addition must come before this line, because builder.a() is called here
        // once to produce what a_2.a receives, and b() is then called on that result.
        com.bytedance.platform.godzilla.a_2.a(builder.a()).b()
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, or Android throws. The REGISTER_EXCEPTION step then runs on that thread 500 ms
        // after the start above, not during it.
        Handler().postDelayed(RegisterExceptionTask, 500)
    }

    override fun getTaskType(): String {
        return "Npth"
    }

    private object NpthAnrListener : com.bytedance.platform.godzilla.anr.monitor.a_2 {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null

        override fun a(clazzName: String, time: Long) {
            if (PatchProxy.proxy(arrayOf<Any>(clazzName, time), this, patchRedirect, false, 12815).isSupported) {
                return
            }
        }
    }

    /**
     * Both overloads forward their arguments unchanged to common.d.a unless a patch supplies the
     * Field or Method; a null clazz is passed through as is.
     */
    private class NpthReflectLookup : g {
        companion object {
            @kotlin.jvm.JvmStatic
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun a(clazz: Class<*>?, fieldName: String): Field {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(clazz, fieldName), this, patchRedirect, false, 12813)
            return if (patchRedirectResult.isSupported) patchRedirectResult.result as Field else com.bytedance.platform.godzilla.common.d.a(clazz, fieldName)
        }

        override fun a(clazz: Class<*>?, methodName: String, vararg params: Class<*>): Method {
            // The proxy gets params as one array argument, while the fallback spreads it with * so
            // that common.d.a sees the caller's vararg list.
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(clazz, methodName, params), this, patchRedirect, false, 12814)
            return if (patchRedirectResult.isSupported) patchRedirectResult.result as Method else com.bytedance.platform.godzilla.common.d.a(clazz, methodName, *params)
        }
    }

    private object NpthLeakListener : StackLeakChecker.StackLeakListener {
        override fun onLeakReport(list: ArrayList<StackLeakItem>?) {}
    }

    private object RegisterExceptionTask : Runnable {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12816).isSupported) {
                return
            }
            com.bytedance.platform.godzilla.a_2.a().a(StartType.REGISTER_EXCEPTION)
        }
    }
}
