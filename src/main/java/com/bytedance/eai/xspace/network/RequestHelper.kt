package com.bytedance.eai.xspace.network

import androidx.lifecycle.ViewModel
import com.bytedance.retrofit2.Call

/**
 * Runs one API block in a view model's scope:
 * `RequestHelper.request(vm) { suspend({ ... RequestHelper.await(call) ... }); failure { code, tips -> } }`.
 * A failure (ApiError, HTTP or network error) reaches the failure block as (code, tips).
 */
object RequestHelper {

    class Scope {
        internal var block: (suspend () -> Unit)? = null
        internal var failure: (Int, String) -> Unit = { _, _ -> }

        fun suspend(block: suspend () -> Unit) {
            this.block = block
        }

        fun failure(failure: (Int, String) -> Unit) {
            this.failure = failure
        }
    }

    @JvmStatic
    fun request(viewModel: ViewModel, scope: Scope.() -> Unit) {
        val s = Scope().apply(scope)
        viewModel.viewModelApiCall {
            onSuccess { s.block?.invoke() }
            onFailure { code, tips -> s.failure(code, tips) }
        }
    }

    /** The call's body; throws ApiError or the transport error. */
    suspend fun <T : Any> await(call: Call<T>): T = call.await()
}
