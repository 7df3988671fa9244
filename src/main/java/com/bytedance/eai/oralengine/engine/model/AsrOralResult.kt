/*
 * Wraps a list of AsrDetail entries as an oral result and inherits the shared metadata of
 * BaseOralResult. Equality, hashing and the string form go through PatchProxy first and otherwise
 * use the list alone.
 */
package com.bytedance.eai.oralengine.engine.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class AsrOralResult(
    var asrDetails: List<AsrDetail> = emptyList()
) : BaseOralResult() {
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 13290)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        if (this === other) return true
        if (other !is AsrOralResult) return false

        // List equality compares elements in order with AsrDetail.equals. Inherited fields are
        // ignored, so two results with different requestId but equal details are equal.
        if (asrDetails != other.asrDetails) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13289)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        return asrDetails.hashCode()
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13292)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String)
        }
        return "AsrOralResult(asrDetails=$asrDetails)"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
