/*
 * Builds JSON replies for game messages and passes them to the callback's onSuccess, error replies
 * included; the code field tells success from failure.
 */
package com.bytedance.eai.plugin.messagehandler

import com.lanrotec.game.IGameMessageChannel
import org.json.JSONObject

/**
 * 发送错误消息
 */
fun sendError(
    callback: IGameMessageChannel.IGameMessageCallback,
    id: Int,
    code: ErrorCode = ErrorCode.FAILURE,
    bizError:Int,
    errorMsg: String,
) {
    // Error replies have the shape {code, error: {errorCode, errorMsg}}.
    val data = JSONObject()
    data.put("code", code.value)


    // 错误信息
    val error = JSONObject()
    error.put("errorCode", bizError)
    error.put("errorMsg", errorMsg)
    data.put("error", error)
    callback.onSuccess(id, data)
}

/**
 * 发送成功消息
 */
fun sendSuccess(
    callback: IGameMessageChannel.IGameMessageCallback,
    id: Int,
    data: Map<String, Any?>? = null,
) {
    val msg = JSONObject()
    msg.put("code", ErrorCode.SUCCESS.value)

    // 正确的结果信息
    val info = JSONObject()
    // A null or empty map still yields an empty datas object.
    if (data != null && data.isNotEmpty()) {
        for ((key, value) in data) {
            info.put(key, value)
        }
    }
    msg.put("datas", info)
    callback.onSuccess(id, msg)
}

/**
 * Form the handlers call: a reply on the callback itself.
 */
@JvmName("replySuccess")
fun IGameMessageChannel.IGameMessageCallback.sendSuccess(id: Int, data: Map<String, Any?>? = null) =
    sendSuccess(this, id, data)

/**
 * Error reply with the default code (FAILURE) and the given business error.
 */
fun IGameMessageChannel.IGameMessageCallback.sendErrorWithDefaults(id: Int, errorCode: Int, errorTips: String) =
    sendError(this, id, bizError = errorCode, errorMsg = errorTips)
