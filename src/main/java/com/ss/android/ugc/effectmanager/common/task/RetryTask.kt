/*
 * A fetch task with retries. execute asks the subclass for a request, fetches it with the stored
 * fetcher and config as the getModelClass type, and passes the first valid response to onSuccess.
 * Failed attempts repeat until getRetryCount attempts are used up, and then onError receives
 * either getErrorCode or the exception.
 */
package com.ss.android.ugc.effectmanager.common.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.FetchRequest
import com.ss.android.ugc.effectmanager.common.config.FetchConfig
import com.ss.android.ugc.effectmanager.common.fetch.ModelFetcher
import com.ss.android.ugc.effectmanager.common.exception.StatusCodeException
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse

public abstract class RetryTask<T : Any, F : BaseNetResponse> protected constructor() : BaseTask<T>(null, "") {

    private var fetcher: ModelFetcher? = null

    private var config: FetchConfig? = null

    public open fun getRetryCount(): Int {
        return 1
    }

    public abstract fun createRequest(): FetchRequest?

    public abstract fun onSuccess(response: F)

    public abstract fun onError(error: TaskError)

    // Error code reported when no valid response arrived on the last attempt
    public open fun getErrorCode(): Int {
        return 10002
    }

    public abstract fun getModelClass(): Class<F>

    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 40946).isSupported) {
            return
        }
        // Retries until a valid response arrives; a status code error ends the retries at once
        var retryTime = getRetryCount()
        while (retryTime-- != 0) {
            try {
                if (cancelled) {
                    return
                }

                val request = createRequest()
                // A null fetcher yields a null result, which is handled the same as an invalid
                // response.
                val result = fetcher?.fetch<F>(request, config, getModelClass())
                if (result != null && result.isValid()) {
                    onSuccess(result)
                    return
                } else if (retryTime == 0) {
                    onError(TaskError(getErrorCode()))
                }
            } catch (error: Exception) {
                // Other exceptions on earlier attempts are swallowed and the loop tries again. An
                // exception thrown by onSuccess is also caught here.
                if (retryTime == 0 || error is StatusCodeException) {
                    onError(TaskError(error))
                    error.printStackTrace()
                    return
                }
            }
        }
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
