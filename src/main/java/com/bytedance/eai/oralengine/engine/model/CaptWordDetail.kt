/*
 * Describes one reference word inside a CaptOralResult: start and end indices, the word and its
 * score. equals compares all four fields, hashCode folds them with the multiplier 31, and toString
 * prints them. Each method first returns PatchProxy's result when it is supported.
 */
package com.bytedance.eai.oralengine.engine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class CaptWordDetail(
    var startIndex: Int = 0,
    var endIndex: Int = 0,
    var refWord: String = "",
    var score: Double= 0.0
) {
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 13309)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        if (this === other) return true
        if (other !is CaptWordDetail) return false

        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (refWord != other.refWord) return false
        // As in the other models, compareTo treats NaN scores as equal and keeps 0.0 and -0.0
        // apart.
        if (score.compareTo(other.score) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13308)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // Int.hashCode is the value itself. For startIndex 1, endIndex 2, refWord "" and score
        // 0.0, the fold is ((1*31+2)*31+0)*31+0 = 31713.
        var result = startIndex.hashCode()
        result = 31 * result + endIndex.hashCode()
        result = 31 * result + refWord.hashCode()
        result = 31 * result + score.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13311)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "CaptWordDetail(startIndex=$startIndex, endIndex=$endIndex, refWord=$refWord, score=$score)"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
