/*
 * Event reporter handed to the push configuration. The two-argument form goes to a_2.a and the
 * full form to TeaAgent.onEvent, each passing its arguments unchanged.
 */
package com.bytedance.eai.push

import android.content.Context
import com.bytedance.push.d.e
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

class PushEventReporter : e {
    override fun a(
            eventName: String?,
            params: JSONObject?
    ) {
        com.ss.android.common.b.a_2.a(eventName, params)
    }

    override fun a(
            context: Context?,
            eventName: String?,
            tag: String?,
            label: String?,
            value: Long,
            extValue: Long,
            extraJson: JSONObject?
    ) {
        TeaAgent.onEvent(context, eventName, tag, label, value, extValue, extraJson)
    }
}
