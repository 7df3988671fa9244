/*
 * Takes the game result passed from the game page, strips the e_sdk_flag field, stores the JSON
 * text on the view model and asks the model to submit it. The submit outcome is relayed back to
 * the page either as a success with an empty map or as an error carrying the model's code and
 * tips. When params is null nothing is stored or submitted and no reply is sent.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendErrorWithDefaults
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel.IGameMessageCallback
import org.json.JSONObject

/**
 * 游戏完成，上报结果
 * eai.onGameComplete(params, callback)
 * params
 * 透传game页面的游戏结果，上报前移除e_sdk_flag字段
 * callback
 * 返回错误码及错误信息
 * @see MessageHandler
 */
class GameCompleteHandler(model: GamePluginViewModel) : MessageHandler(model) {
    companion object {
        private const val TAG = "GameCompleteHandler"
    }

    override fun handle(eventId: Int, params: JSONObject?, callback: IGameMessageCallback?) {
        Logger.info(TAG, "GameCompleteHandler onReceive ")

        params?.also {
            // This removes the field from the caller's own JSONObject before it is turned into
            // text, so the stored gameData never contains it.
            it.remove("e_sdk_flag")
            val gameData = it.toString()
            //上报游戏结果
            model.gameData = gameData
            // The reply is sent only from inside these callbacks, so the page hears nothing until
            // submit reports back.
            model.submit(
                    onSuccess = {
                        callback?.sendSuccess(
                                eventId, emptyMap()
                        )
                    }, onError = { errorCode: Int, errorTips: String ->
                callback?.sendErrorWithDefaults(
                        id = eventId, errorCode = errorCode, errorTips = errorTips
                )
            }

            )
        }
    }
}
