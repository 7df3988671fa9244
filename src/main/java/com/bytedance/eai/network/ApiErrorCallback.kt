/*
 * Adds an onApiError hook on top of the retrofit2 Callback contract.
 */
package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback

abstract class ApiErrorCallback<R> : Callback<R> {
    //ApiError回调
    abstract fun onApiError(call: Call<R>?, error: ApiError?)
}
