/*
 * Holds one recognized text with its score; AsrOralResult keeps a list of them. Its equals,
 * hashCode and toString each ask PatchProxy first and return the proxy's result when it is
 * supported. Otherwise they compare, hash or print content and score.
 */
package com.bytedance.eai.oralengine.engine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class AsrDetail(
    var content: String = "",
    var score: Double = 0.0
) {
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 13285)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        if (this === other) return true
        if (other !is AsrDetail) return false

        if (content != other.content) return false
        // compareTo makes NaN equal NaN but keeps 0.0 and -0.0 apart, and score.hashCode treats
        // the two zeros the same way.
        if (score.compareTo(other.score) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13283)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // With the defaults, "" hashes to 0 and 0.0 to 0, so the result is 0.
        return content.hashCode() * 31 + score.hashCode()
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13287)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "AsrDetail(content=$content, score=$score)"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
