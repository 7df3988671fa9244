package com.bytedance.eai.xspace.network

import androidx.lifecycle.ViewModel
import com.bytedance.retrofit2.Call

/**
 * What one API call in a view model does: [block] makes the calls (suspending), [onError] gets
 * (code, tips) when it throws. See viewModelApiCall / apiCall and performApiCall.
 *
 * The block is set with onSuccess, request, block, loading or exe (the same thing under the names
 * callers use); the error handler with onError, onFailure, failure or failed, or by assigning
 * onError.
 */
class ApiRequestConfig {
    var block: (suspend () -> Unit)? = null

    var onError: (Int, String) -> Unit = { _, _ -> }

    fun onSuccess(block: suspend () -> Unit) {
        this.block = block
    }

    fun request(block: suspend () -> Unit) {
        this.block = block
    }

    fun block(block: suspend () -> Unit) {
        this.block = block
    }

    fun loading(block: suspend () -> Unit) {
        this.block = block
    }

    fun exe(block: suspend () -> Unit) {
        this.block = block
    }

    fun onError(onError: (Int, String) -> Unit) {
        this.onError = onError
    }

    fun onFailure(onError: (Int, String) -> Unit) {
        this.onError = onError
    }

    fun failure(onError: (Int, String) -> Unit) {
        this.onError = onError
    }

    fun failed(onError: (Int, String) -> Unit) {
        this.onError = onError
    }
}

/** Same as viewModelApiCall. */
fun ViewModel.apiCall(config: ApiRequestConfig.() -> Unit) = viewModelApiCall(config)

/** Same as call.await(): the body, or the ApiError / transport error thrown. */
suspend fun <T : Any> await(call: Call<T>): T = call.await()
