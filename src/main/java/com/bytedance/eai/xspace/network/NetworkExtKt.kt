/*
 * Bridges callback-style Retrofit calls to coroutines and runs API work from a ViewModel with
 * uniform error reporting. await suspends until the Call's callback fires and surfaces failures as
 * exceptions in the caller, including ApiError for an empty or unsuccessful response.
 * viewModelApiCall builds an ApiRequestConfig from a receiver lambda and launches performApiCall
 * on the main dispatcher in viewModelScope. performApiCall turns anything thrown into a single
 * onError(code, tips) call.
 */
package com.bytedance.eai.xspace.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.network.ApiError
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// Hot-patch redirect hook
@JvmField
var patchRedirect: ChangeQuickRedirect? = null

suspend fun <T: Any> Call<T>.await(): T {
    val result = PatchProxy.proxy(arrayOf(this), null, patchRedirect, true, 17991)
    if (result.isSupported) {
        @Suppress("UNCHECKED_CAST")
        return result.result as T
    }
    // When the waiting coroutine is cancelled, invokeOnCancellation cancels the underlying Call as
    // well.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 17984).isSupported) {
                return@invokeOnCancellation
            }
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: SsResponse<T>) {
                if (PatchProxy.proxy(arrayOf(call, response), this, patchRedirect, false, 17985).isSupported) {
                    return
                }
                // The coroutine resumes with the body only when the body is non-null and the
                // response is successful; a null body or an unsuccessful status both fail with
                // ApiError code 10001.
                response.body()?.let {
                    if (response.isSuccessful) {
                        continuation.resume(it)
                    } else {
                        continuation.resumeWithException(ApiError(10001, "加载失败"))
                    }
                } ?: continuation.resumeWithException(ApiError(10001, "加载失败"))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (PatchProxy.proxy(arrayOf(call, t), this, patchRedirect, false, 17986).isSupported) {
                    return
                }
                // Transport failures pass through unchanged, which lets performApiCall recognize
                // NetworkNotAvailabeException.
                continuation.resumeWithException(t)
            }
        })
    }
}

fun ViewModel.viewModelApiCall(config: ApiRequestConfig.() -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, config), null, patchRedirect, true, 17992).isSupported) {
        return
    }
    ApiRequestConfig().apply(config).apply {
        // viewModelScope cancels this job when the ViewModel is cleared, and that cancels any
        // pending await.
        viewModelScope.launch(Dispatchers.Main) {
            performApiCall(this@apply)
        }
    }
}

suspend fun performApiCall(config: ApiRequestConfig) {
    if (PatchProxy.proxy(arrayOf(config), null, patchRedirect, true, 17993).isSupported) {
        return
    }
    var errTips = "加载失败"
    try {
        // A null block does nothing and reports no error.
        config.block?.invoke()
    } catch (ae: ApiError) {
        // The error keeps its own code, and the default tips are used when its tips are null.
        config.onError.invoke(ae.mErrorCode, ae.mErrorTips ?: "加载失败")
        Logger.error("network_error", "errorcode-${ae.mErrorCode} ${ae.mErrorTips}")
    } catch (ne: Exception) {
        // Cancellation is rethrown so the coroutine ends as cancelled instead of reporting an
        // error through onError.
        if (ne is CancellationException) throw ne
        // Only a missing network changes the tips. Every other exception except cancellation
        // reports code 10001 with the default.
        if (ne is NetworkNotAvailabeException) errTips = "你当前网络不太好，请稍后再试"
        Logger.error("network_error", "$ne")
        config.onError.invoke(10001,errTips)
    }
}
