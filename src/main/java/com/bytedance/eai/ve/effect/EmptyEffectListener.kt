package com.bytedance.eai.ve.effect

import com.ss.android.ugc.effectmanager.common.b.c
import org.json.JSONObject

/**
 * Ignores every event, for callers that must pass some c but need no callbacks.
 */
class EmptyEffectListener : c {
    override fun a(str: String, i: Int, data: JSONObject?) = Unit
}
