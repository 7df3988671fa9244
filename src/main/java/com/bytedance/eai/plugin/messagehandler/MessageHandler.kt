/*
 * Base for game message handlers; subclasses receive a type code, an optional JSON payload and an
 * optional reply callback.
 */
package com.bytedance.eai.plugin.messagehandler

import com.bytedance.eai.plugin.GamePluginViewModel
import com.lanrotec.game.IGameMessageChannel
import org.json.JSONObject

abstract class MessageHandler(
    @JvmField var model: GamePluginViewModel,
) {
    abstract fun handle(
        type: Int,
        data: JSONObject?,
        callback: IGameMessageChannel.IGameMessageCallback?,
    )
}
