/*
 * Sets up ALog file logging at startup and registers a log file collector with
 * com.monitor.cloudmessage.a_2. run hands the task to InitTaskRunner.runTraced, and execute holds
 * the setup steps. The nested LogFileCollector keeps the list from its last real query in
 * logFiles, and its no-argument a() reports on that list.
 */
package com.bytedance.eai.launcher.task.inittasks

import android.app.Application
import android.util.Log
import com.bytedance.common.utility.Logger
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.monitor.cloudmessage.a.c
import com.monitor.cloudmessage.entity.b
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.a_2
import org.json.JSONObject

class ALogInitTask : d(), InitTask {
    override fun getTaskType() = "ALog"

    /**
     * super<InitTask> picks InitTask's getTaskName over the one inherited through d.
     */
    override fun getTaskName(): String = super<InitTask>.getTaskName()

    override fun run() = InitTaskRunner(this).runTraced()

    override fun execute() = initLogging(AppContext2.getApplication())

    private fun initLogging(application: Application) {
        // 100 shl 20 is 104,857,600 and 2 shl 20 is 2,097,152, and both go into the a_3 builder
        // chain before a() produces the config.
        val alogConfig = a_2.a_3(application.applicationContext)
                .a(100 shl 20)
                .b(2 shl 20)
                .a()
        ALog.setsPackageClassName(Logger::class.java.canonicalName)
        ALog.init(alogConfig)
        ALog.setDebug(isDebugInitAllowed(true))
        // The level changes to INFO only when isReleaseInitAllowed(true) is true; otherwise
        // changeLevel is not called.
        if (isReleaseInitAllowed(true)) {
            ALog.changeLevel(Log.INFO)
        }
        com.monitor.cloudmessage.a_2.a(LogFileCollector())
    }

    class LogFileCollector : c {
        private var logFiles: List<String>? = null
        override fun a(startTime: Long, endTime: Long, params: JSONObject): List<String>? {
            // Only a range where startTime comes before endTime queries ALog. An empty or reversed
            // range returns whatever an earlier call stored, or null if no call ever did.
            if (startTime < endTime) {
                ALog.flush()
                ALog.forceLogSharding()
                try {//防止强转没有刷新入文件系统，等待1s保证刷入
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                logFiles = ALog.getALogFiles(startTime, endTime)
            }
            return logFiles
        }

        override fun a(): b {
            val hasLog = !com.bytedance.common.utility.collection.b.a(logFiles)
            return b.a(hasLog, if (hasLog) "" else "alog file not get", null)
        }
    }
}
