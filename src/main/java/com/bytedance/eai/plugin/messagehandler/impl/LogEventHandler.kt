/*
 * Forwards a statistics event from the game page to EventReporter.logEventV3 and then replies with
 * success.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel.IGameMessageCallback
import com.ss.android.common.event.EventReporter
import org.json.JSONObject

/**
 * 进行统计埋点的上报。将需要进行日志上传的参数直接传递进来进行上传。
 */
class LogEventHandler(model: GamePluginViewModel) : MessageHandler(model) {

    override fun handle(
            id: Int,
            params: JSONObject?,
            callback: IGameMessageCallback?
    ) {
        if (params != null) {
            // optString returns an empty string for a missing "name", and optJSONObject returns
            // null for a missing or non-object "value". When params is null, nothing is logged and
            // no reply is sent.
            EventReporter.logEventV3(params.optString("name"), params.optJSONObject("value"))
            callback?.sendSuccess(id = id)
        }
    }
}
