/*
 * Holds the status code and message shared by network responses. RetryTask calls isValid on each
 * fetched response to choose between success and another attempt, and this base version accepts
 * every response. For a fresh instance, toString renders BaseNetResponse{status_code=0,
 * message='null'}.
 */
package com.ss.android.ugc.effectmanager.common.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

public open class BaseNetResponse {
    @JvmField
    public var statusCode: Int = 0

    @JvmField
    public var message: String? = null

    public open fun isValid(): Boolean {
        return true
    }

    public override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 40939)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "BaseNetResponse{" +
            "status_code=" +
            statusCode +
            ", message='" +
            message +
            "'}"
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
