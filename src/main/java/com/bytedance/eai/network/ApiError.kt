package com.bytedance.eai.network

/**
 * A call that reached the server and came back refused: errNo other than 0, with the server's
 * tips. The converter throws it, so it reaches callers through Callback.onFailure, await() and
 * NetCacheManager.
 */
class ApiError(
    @JvmField val mErrorCode: Int,
    @JvmField val mErrorTips: String?
) : Exception(mErrorTips) {

    override fun toString(): String {
        return "ApiError(code=$mErrorCode, tips=$mErrorTips)"
    }
}
