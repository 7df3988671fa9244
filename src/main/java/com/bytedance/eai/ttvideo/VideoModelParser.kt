/*
 * Turns a video model JSON string into a VideoModel that wraps a VideoRef filled from that JSON.
 */
package com.bytedance.eai.ttvideo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object VideoModelParser {
    @JvmStatic
    fun parseModel(videoModelJson: String): VideoModel {
        val result = PatchProxy.proxy(arrayOf(videoModelJson), null, changeQuickRedirect, true, 16636)
        if (result.isSupported) {
            return result.result as VideoModel;
        }
        // Always returns a non-null model, even for unparsable input, so callers cannot detect a
        // bad string from the return value.
        val videoRef = VideoRef()
        try {
            videoRef.extractFields(JSONObject(videoModelJson))
        } catch (t: Throwable) {
            // Malformed JSON leaves the ref empty.
        }
        val model = VideoModel()
        model.setVideoRef(videoRef)
        return model;
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
