/*
 * Receives a result as JSON or a throwable; DefaultResultCallback ignores both unless a subclass
 * overrides them.
 */
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

interface ResultCallback {
    fun onSuccess(result: JSONObject)
    fun onError(throwable: Throwable)

    open class DefaultResultCallback : ResultCallback {
        override fun onError(throwable: Throwable) {}
        override fun onSuccess(result: JSONObject) {}
        // Uses the non-raw form, so the body is parsed into a JSON object under "raw".
        open fun onResponse(response: HttpRequester.HttpResponse) {
            onSuccess(response.toJsonOrRaw(false))
        }
    }
}
