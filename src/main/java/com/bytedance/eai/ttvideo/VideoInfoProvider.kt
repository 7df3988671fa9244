/*
 * Answers the videoshop f interface with fixed choices. VideoRefs go to a shared helper with
 * argument 2, VideoModels yield their SuperHigh info, and both Boolean queries return false. Every
 * method except the network one can be overridden by a patch.
 */
package com.bytedance.eai.ttvideo

import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

class VideoInfoProvider: com.ss.android.videoshop.api.f {
    override fun b(videoRef: VideoRef?): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(videoRef), this, changeQuickRedirect, false, 16639)
        if (result.isSupported) {
            return result.result as VideoInfo?;
        }

        return com.ss.android.videoshop.i.c.a(videoRef, 2)
    }

    /**
     * Has no patch hook, so it returns false for every network type, including null.
     */
    override fun a(networkType: NetworkUtils.NetworkType?): Boolean {
        return false
    }

    override fun a(model: VideoModel?): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 16637)
        if (result.isSupported) {
            return result.result as VideoInfo?;
        }

        // A null model yields null through the safe call instead of throwing.
        return model?.getVideoInfo(Resolution.SuperHigh, null)
     }

    override fun a(videoRef: VideoRef): Boolean {
        val result = PatchProxy.proxy(arrayOf(videoRef), this, changeQuickRedirect, false, 16638)
        if (result.isSupported) {
            return result.result as Boolean;
        }

        return false
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
