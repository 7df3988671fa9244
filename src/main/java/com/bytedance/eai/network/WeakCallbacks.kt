/*
 * Enqueues calls with callbacks held only through WeakCallback or WeakApiErrorCallback. The caller
 * must keep its own strong reference to the callback, or the result may never arrive.
 */
package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import java.lang.ref.WeakReference

object WeakCallbacks {
    val instance: WeakCallbacks get() = this

    fun <R> enqueueWithWeakCallback(call: Call<R>, callback: Callback<R>) {
        val ref = WeakReference(callback)
        call.enqueue(WeakCallback(ref))
    }

    fun <R> enqueueWithWeakApiCallback(call: Call<R>, callback: ApiErrorCallback<R>) {
        val ref = WeakReference(callback)
        call.enqueue(WeakApiErrorCallback(ref))
    }
}
