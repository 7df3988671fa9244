/*
 * Answers the game page's first-frame message with an empty success reply, then sets the view
 * model's loading state to true.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel.IGameMessageCallback
import org.json.JSONObject

/**
 * 首帧渲染
 * eai.onFirstFrame(callback)
 * 首帧渲染结果，加载loading
 * callback
 * 首帧渲染结果
 * dataJson
 * 返回的数据
 * @see MessageHandler
 */
class FirstFrameHandler(model: GamePluginViewModel) : MessageHandler(model) {

    companion object {
        private const val TAG = "FirstFrameHandler"
    }

    override fun handle(id: Int, params: JSONObject?, callback: IGameMessageCallback?) {
        Logger.info(TAG, "FirstFrameHandler onReceive")
        callback?.sendSuccess(
                id = id, data = mutableMapOf<String, Any?>()
        )

        // The flag is set even when no callback was passed, so the loading state changes whether
        // or not the page gets a reply.
        model.loadingState.value = true
    }
}
