/*
 * Holds the outcome of a spoken attempt against targetContent: an overall score, per-word
 * CaptWordDetail entries and a subType tag. Its equals, hashCode and toString return PatchProxy's
 * result when it is supported. Otherwise they use only the four constructor properties and never
 * the BaseOralResult fields.
 */
package com.bytedance.eai.oralengine.engine.model

import com.bytedance.eai.oralengine.CaptSubType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class CaptOralResult(
    var subType: CaptSubType,
    var targetContent: String = "",
    var score: Double = 0.0,
    var wordDetails: List<CaptWordDetail> = emptyList()
) : BaseOralResult() {
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 13303)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        if (this === other) return true
        if (other !is CaptOralResult) return false

        if (subType != other.subType) return false
        if (targetContent != other.targetContent) return false
        // compareTo makes NaN scores equal and separates 0.0 from -0.0, which matches
        // score.hashCode below.
        if (score.compareTo(other.score) != 0) return false
        if (wordDetails != other.wordDetails) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13302)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // Fields are folded with the multiplier 31 in declaration order, so reordering these lines
        // changes the hash values.
        var result = subType.hashCode()
        result = 31 * result + targetContent.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + wordDetails.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13305)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "CaptOralResult(subType=$subType, targetContent=$targetContent, score=$score, wordDetails=$wordDetails)"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
