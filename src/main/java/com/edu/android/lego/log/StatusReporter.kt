/*
 * Reports render and load-stage outcomes twice: once as a LegoLogger event carrying a Bundle of
 * the main fields, and once through MonitorReporter with the full argument list. Render calls log
 * under "monitorRenderEvent" and load stages under "monitorLegoStatusEvent".
 */
package com.edu.android.lego.log

import android.os.Bundle
import com.edu.android.lego.LegoLoadStage
import com.edu.android.lego.RenderType
import com.edu.android.lego.sdkmonitor.MonitorReporter

/**
 * 各个阶段的状态报告
 */
object StatusReporter {
    /**
     * 上报渲染事件,状态固定为 0
     */
    fun reportRender( type: RenderType, duration: Long = -1L, isFirst: Boolean = true, msg: String = "",
                      exceptionPhase: String = "", viewType: Int = -1, sdkExceptionCode: Int = -1, preOperation: Int = -1) {
        // Only type, status, duration, isFirst and msg go into the logged bundle; exceptionPhase,
        // viewType, sdkExceptionCode and preOperation reach MonitorReporter alone.
        val bundle = Bundle().apply {
            putString("type", type.value)
            putInt("status", 0)
            putLong("duration", duration)
            putBoolean("isFirst", isFirst)
            putString("msg", msg)
        }
        LegoLogger.reportEvent("monitorRenderEvent", bundle)
        MonitorReporter.reportRenderResult(type, 0, duration, isFirst, msg,
                        exceptionPhase, viewType, sdkExceptionCode, preOperation)
    }

    /**
     * 上报带有指定状态的渲染事件
     */
    fun reportRenderStatus(type: RenderType, status: Int, duration: Long = -1L, isFirst: Boolean = true, msg: String = "",
                      exceptionPhase: String = "", viewType: Int = -1, sdkExceptionCode: Int = -1, preOperation: Int = -1) {
        // Unlike reportRender, exceptionPhase is also written to the logged bundle; the remaining
        // SDK fields still go only to MonitorReporter.
        val bundle = Bundle().apply {
            putString("type", type.value)
            putInt("status", status)
            putLong("duration", duration)
            putBoolean("isFirst", isFirst)
            putString("msg", msg)
            putString("exceptionPhase", exceptionPhase)
        }
        LegoLogger.reportEvent("monitorRenderEvent", bundle)
        MonitorReporter.reportRenderResult(type, status, duration, isFirst, msg,
                exceptionPhase, viewType, sdkExceptionCode, preOperation)
    }


    /**
     * 上报加载阶段的状态与耗时
     */
    fun reportLoadStage(stage: LegoLoadStage, status: Int, duration: Long = 0L, msg: String = "") {
        // Defaults mark unset values: duration is 0 here, while render reports use -1 for duration
        // and the numeric codes.
        val bundle = Bundle().apply {
            putString("stage", stage.value)
            putInt("status", status)
            putLong("duration", duration)
            putString("msg", msg)
        }
        LegoLogger.reportEvent("monitorLegoStatusEvent", bundle)
        MonitorReporter.reportLoadResult(stage, status, duration, msg)
    }
}
