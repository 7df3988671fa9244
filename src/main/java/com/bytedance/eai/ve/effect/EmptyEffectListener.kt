/*
 * Implements c by ignoring every event, code and JSON payload passed in.
 */
package com.bytedance.eai.ve.effect

import com.ss.android.ugc.effectmanager.common.b.c
import org.json.JSONObject

class EmptyEffectListener : c {
    override fun a(event: String, code: Int, data: JSONObject?) = Unit
}
