/*
 * Contract for collecting event records, text, counters, tags and flags into state that can be
 * switched on or off, cleared with reset and exported as JSON.
 */
package com.bytedance.eai.api

import org.json.JSONException
import org.json.JSONObject

interface EventLogger {
    fun setEnabled(value: Boolean)

    fun logEvent(eventName: String, sno: String, flag: Int, loop: Boolean, isError: Boolean)

    fun setTextCount(key: String, eventTag: String, valueCounter: Int)

    fun setText(key: String, value: String)

    fun setCounter(key: String, num: Int)

    fun setTag(value: String)

    fun setIntFlag(key: Int, value: Boolean)

    fun setLongFlag(key: Long, value: Boolean)

    fun removeTag(key: String)

    fun reset()

    /**
     * Implementations may throw JSONException while building the export, and the result may be
     * null.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject?
}
