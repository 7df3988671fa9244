/*
 * Implements videoshop's d interface by creating each TTVideoEngine with a fixed set of integer
 * options. Only option 400 varies, depending on the entity's b string.
 */
package com.bytedance.eai.ttvideo

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.TTVideoEngine

class VideoEngineFactory : com.ss.android.videoshop.api.d {
    override fun a(
        context: Context,
        playerType: Int,
        entity: b,
        videoContext: VideoContext
    ): TTVideoEngine? {
        // A patch set in changeQuickRedirect can replace the whole factory and return its own
        // engine, or null.
        val result = PatchProxy.proxy(arrayOf(context,playerType,entity,videoContext), this, changeQuickRedirect,false,16628)
        if(result.isSupported){
            return result.result as TTVideoEngine?;
        }

        val engine = TTVideoEngine(context, playerType)

        engine.setIntOption(160, 1)
        engine.setIntOption(21, 1)
        // A b of "V0C123" matches because the check ignores case. A null b takes the else branch.
        if (entity.b != null && entity.b.startsWith("v0c", true)) {
            engine.setIntOption(400, 1)
        } else {
            engine.setIntOption(400, 0)
        }
        engine.setIntOption(402, 1)
        engine.setIntOption(118, 10_000)
        engine.setIntOption(509, 1)
        engine.setIntOption(471, 1)
        return engine
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
