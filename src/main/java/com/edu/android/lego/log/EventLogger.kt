/*
 * Writes log lines through ALog and sends structured events to the SDK monitor under a per-logger
 * log type. Both reportEvent and reportError add bundle entries to the message for the local log
 * and build a JSON payload with host and network details. reportError also adds the stack trace to
 * both. Sending to the monitor is skipped when getSdkMonitor() returns null.
 */
package com.edu.android.lego.log

import android.os.Bundle
import com.bytedance.common.utility.NetworkUtils
import com.edu.android.lego.RenderManager
import com.edu.android.lego.sdkmonitor.getSdkMonitor
import com.ss.android.agilelogger.ALog
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter

open class EventLogger(private val tag: String, private val logType: String) {

    /**
     * Derives both names from a short tag, e.g. "lego" gives tag "render_lego" and log type
     * "render_lego_log".
     */
    constructor(tag: String) : this("render_$tag","render_${tag}_log")

    fun debug(msg: String) {
        ALog.d(tag, msg)
    }


    fun reportEvent(msg: String, bundle: Bundle? = null) {
        val message = formatMessage(msg, bundle)
        ALog.i(tag, message)
        val params = buildEventJson(msg, bundle)
        getSdkMonitor()?.monitorCommonLog(logType, params)
    }

    fun reportError(msg: String, e: Throwable? = null, bundle: Bundle? = null) {
        val message = formatMessage(msg, bundle)
        val params = buildEventJson(msg, bundle)
        if (e != null) {
            val stackTrace = stackTraceToString(e)
            params.put("stackTrace", stackTrace)
            ALog.e(tag, "$message: $stackTrace")
        } else {
            ALog.e(tag, message)
        }

        getSdkMonitor()?.monitorCommonLog(logType, params)
    }

    private fun stackTraceToString(e: Throwable): String {
        val sb = StringWriter(256)
        val pw = PrintWriter(sb, false)
        e.printStackTrace(pw)
        pw.flush()
        return sb.toString()
    }

    /**
     * Appends each bundle entry as " key=value", e.g. msg "load" with {id=7} gives "load: id=7".
     */
    private fun formatMessage(msg: String, bundle: Bundle?): String {
        if (bundle == null) {
            return msg
        }
        var message = "$msg:"
        val keys = bundle.keySet()
        for (key in keys) {
            message += " $key=${bundle[key]}"
        }
        return message
    }

    /**
     * Bundle entries are put after the fixed fields, so a bundle key such as "event" replaces the
     * fixed value.
     */
    private fun buildEventJson(msg: String, bundle: Bundle?): JSONObject {
        val renderDepend = RenderManager.renderDepend
        val json = JSONObject()
                .put("event", msg)
                .put("proto_version", "1.0")
                .put("user_id", renderDepend.getUserId())
                .put("host_id", renderDepend.getAppId())
                .put("switch_boe", renderDepend.isOffline())
                .put("network", NetworkUtils.isNetworkAvailableFast(RenderManager.application.applicationContext))
        if (bundle != null) {
            val keys = bundle.keySet()
            if (keys != null) {
                for (key in keys) {
                    json.put(key, bundle[key])
                }
            }
        }
        return json
    }

    companion object {
        /**
         * Evaluated once when the companion is first loaded: 3 in debug builds, otherwise 4.
         */
        @JvmField
        var logLevel =  if (RenderManager.renderDepend.isDebug()) 3 else 4
    }
}
