/*
 * Sends analytics events through a_2.a, or holds them in memory while TeaAgent has no server
 * device id. sendClickEvent and sendStatusEvent build a JSONObject and pass it to saveEvent.
 * saveEvent either sends it at once or stores it under its event name. Held events leave only
 * through flushPendingEvents, which the caller must invoke. Every method first asks PatchProxy,
 * and skips its body when the redirect in changeQuickRedirect reports the call as supported.
 */
package com.bytedance.eai.xspace.analytics

import android.text.TextUtils
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.b.a_2
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

object EventLogger {
    /** The object itself, for callers that write EventLogger.instance. */
    @JvmStatic
    val instance: EventLogger
        get() = this


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Keyed by event name, so a second event of the same name saved before a device id exists
     * replaces the first. The concurrent map lets a flush and a save run on different threads.
     */
    private val pendingEvents = ConcurrentHashMap<String, JSONObject>()

    private fun saveEvent(event: String, eventData: JSONObject?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event, eventData), this, changeQuickRedirect, false, 17871).isSupported) {
            return
        }
        // A null payload is replaced by an empty object, so the event name alone is still
        // recorded.
        val payload = if (eventData == null) {
            JSONObject()
        } else {
            eventData
        }
        // Events are held back until the device id is available
        if (TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
            pendingEvents[event] = payload
        } else {
            a_2.a(event, payload)
        }
    }

    @JvmStatic
    fun flushPendingEvents() {
        if (PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 17879).isSupported) {
            return
        }
        // No device id check is made here, so held events are sent even if the id is still empty.
        for (entry in pendingEvents.entries) {
            val event = entry.key
            // remove is atomic, so when two flushes race only one gets the value; the other sees
            // null and skips the entry, and each held event is sent at most once.
            val value = pendingEvents.remove(event) ?: continue
            a_2.a(event, value)
            ExceptionMonitor.ensureNotReachHere("sendRemainLogEvent: " + event)
        }
        // Each entry is removed as it is sent, so an event saved during the loop stays held
        // for a later flush.
    }

    fun sendClickEvent(pageName: String, content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageName, content), this, changeQuickRedirect, false, 17869).isSupported) {
            return
        }
        val eventData = JSONObject()
        try {
            eventData.put("page_name", pageName)
            eventData.put("content", content)
            saveEvent("click", eventData)
        } catch (jSONException: JSONException) {
        }
    }

    @JvmStatic
    fun sendStatusEvent(event: String, statusResult: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any?>(event, (if (statusResult) 1 else 0).toByte()),
                null,
                changeQuickRedirect,
                true,
                17868
            ).isSupported
        ) {
            return
        }
        val eventData = JSONObject()
        try {
            // The flag is sent as text: true becomes "success" and false becomes "fail".
            eventData.put("status", if (statusResult) "success" else "fail")
            saveEvent(event, eventData)
        } catch (jSONException: JSONException) {
        }
    }
}
