package com.bytedance.eai.network

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.retrofit2.SsResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Network state checks and response checks shared by the app's callers.
 */
object NetUtils {
    /** Error codes reported to monitoring by [getErrorCode]. */
    const val ERROR_UNKNOWN = 1
    const val ERROR_UNKNOWN_HOST = 2
    const val ERROR_CONNECT = 3
    const val ERROR_TIMEOUT = 4
    const val ERROR_SSL = 5
    const val ERROR_NO_NETWORK = 6
    const val ERROR_IO = 7

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** Same as [isNetworkAvailable]. */
    @JvmStatic
    fun a(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun getNetworkType(context: Context?): NetworkUtils.NetworkType = NetworkUtils.getNetworkType(context)

    /**
     * Whether the response can be used: successful, with a body, and, for messages carrying an
     * errNo, errNo 0.
     */
    @JvmStatic
    fun useApi(response: SsResponse<*>?): Boolean {
        if (response == null || !response.isSuccessful) return false
        val body = response.body() ?: return false
        val errNo = ResponseChecks.errNo(body) ?: return true
        return errNo == 0
    }

    /**
     * A monitoring code for a failure: 0 for none, the status for HTTP errors, the errNo for
     * ApiError, otherwise one of the ERROR_ codes. hostOut[0], when given, is left for the caller.
     */
    @JvmStatic
    fun getErrorCode(throwable: Throwable?, hostOut: Array<String?>?): Int {
        return when (throwable) {
            null -> 0
            is ApiError -> throwable.mErrorCode
            is HttpResponseException -> throwable.statusCode
            is NetworkNotAvailabeException -> ERROR_NO_NETWORK
            is UnknownHostException -> ERROR_UNKNOWN_HOST
            is ConnectException -> ERROR_CONNECT
            is SocketTimeoutException -> ERROR_TIMEOUT
            is SSLException -> ERROR_SSL
            is IOException -> ERROR_IO
            else -> ERROR_UNKNOWN
        }
    }
}
