/*
 * Builds a JSON payload for one game load and hands it to a_2.a under a fixed event name, unless
 * PatchProxy reports that a patch handles the call first.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.b.a_2
import org.json.JSONObject

object GameLoadReporter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun reportGameLoadResult(hitCache: Boolean, duration: Long, success: Boolean, gameId: String) {if (PatchProxy.proxy(arrayOf<Any?>((if (hitCache) 1 else 0).toByte(), duration, (if (success) 1 else 0).toByte(), gameId),
                this, changeQuickRedirect, false, 13688).isSupported) {
           return ;
       }

  val json = JSONObject()
        // hitCache is stored as 1 or 0, while success is stored under result_type as the text
        // success or fail.
        json.put("hitCache", if (hitCache) 1 else 0)
        json.put("duration", duration)
        json.put("result_type", if (success) "success" else "fail")
        a_2.a("mp_game_load_result_biz", json)
    }
}
