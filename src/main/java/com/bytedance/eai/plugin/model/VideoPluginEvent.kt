/*
 * Holds a video plugin's status together with an optional lesson evaluation as a value object.
 * Each of equals, hashCode and toString first passes its arguments to PatchProxy.proxy. When the
 * result reports isSupported, that result is returned. Otherwise the method runs its own
 * field-by-field logic.
 */
package com.bytedance.eai.plugin.model

import com.bytedance.edu.campai.model.nano.LessonEvaluation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class VideoPluginEvent(
    var status: VideoPluginStatus = VideoPluginStatus.INIT,
    val evaluation: LessonEvaluation? = null
) {
    /**
     * changeQuickRedirect defaults to null and is handed to every PatchProxy.proxy call in this
     * class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 14896)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is VideoPluginEvent) return false
        if (status != other.status) return false
        if (evaluation != other.evaluation) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14895)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Combines the fields as 31 * statusHash + evaluationHash, with a null evaluation adding
        // 0, so it uses the same two fields that equals compares.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (evaluation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14899)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "VideoPluginEvent(" + "status=" + status + ", " + "evaluation=" + evaluation + ")"
    }
}
