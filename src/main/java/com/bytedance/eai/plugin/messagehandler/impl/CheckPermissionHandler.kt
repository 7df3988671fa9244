/*
 * Answers a game message asking whether the app already holds the microphone or camera permission,
 * replying through the callback with result 1 when it does and 0 when it does not.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.JSBPermission
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel
import com.ss.android.common.app.permission.PermissionsManager
import org.json.JSONObject

class CheckPermissionHandler (model : GamePluginViewModel) : MessageHandler(model){

    override fun handle(reqId: Int, params: JSONObject?, callback: IGameMessageChannel.IGameMessageCallback?) {
        // With null params the method sends no reply at all.
        if (params != null) {
            // A permission value that is not recognized maps to the UNKNOWN entry's own value,
            // which the next check then uses as a marker.
            val permissionName = when(JSBPermission.fromValue(params.optString("permission"))) {
                JSBPermission.RECORD_AUDIO -> { "android.permission.RECORD_AUDIO" }
                JSBPermission.CAMERA -> { "android.permission.CAMERA" }
                JSBPermission.UNKNOWN -> { JSBPermission.UNKNOWN.value }
            }
            // Unknown permissions get result 1 without any check, and the method returns early.
            if (permissionName == JSBPermission.UNKNOWN.value) {
                callback?.sendSuccess(reqId, mapOf("result" to 1))
                return
            }
            val hasPermission = PermissionsManager.getInstance().hasAllPermissions(ApplicationHolder.instance.application, arrayOf(permissionName))
            callback?.sendSuccess(reqId, mapOf("result" to if (hasPermission) 1 else 0))
        }
    }


}
