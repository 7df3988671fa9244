/*
 * Turns the channel's reply to a posted event into the result of a suspended coroutine. onSuccess
 * resumes normally only when the result's code matches ErrorCode.SUCCESS. Any other code, a null
 * result, or onError resumes with a RuntimeException carrying the reported message. Non-null
 * results are also written to the view model's debug log.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin.messagehandler.ErrorCode
import com.lanrotec.game.IGameMessageChannel
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

//用于接收IGameMessageCallback的回调,同时更新debugLog逻辑
class PostMessageCallback(
    val continuation: CancellableContinuation<Unit>,
    val dispatcher: MessageDispatcher,
    val eventName: String,
) : IGameMessageChannel.IGameMessageCallback {

    override fun onSuccess(eventId: Int, result: JSONObject?) {
        Logger2.info(MessageDispatcher.TAG, "postMessage onSuccess result：$result ")
        result?.let {
            dispatcher.viewModel.debugLog(it.toString())
            if (it.optInt("code") == ErrorCode.SUCCESS.value) {
                continuation.resume(Unit)
            } else {
                // When the error object is present but has no errorMsg, optString yields an empty
                // message rather than the fallback.
                val message = it.optJSONObject("error")?.optString("errorMsg") ?: "postMessage Failed"
                val exception = RuntimeException(message)
                continuation.resumeWithException(exception)
            }
        } ?: continuation.resumeWithException(RuntimeException("postMessage Failed"))
    }

    override fun onError(eventId: Int, result: JSONObject?, error: Throwable?) {
        val message = if (result != null) {
            dispatcher.viewModel.debugLog(result.toString())
            // A result without "msg" produces an exception with an empty message.
            result.optString("msg")
        } else {
            "invoke bridge method $eventName failed"
        }
        val exception = RuntimeException(message)
        continuation.resumeWithException(exception)
    }
}
