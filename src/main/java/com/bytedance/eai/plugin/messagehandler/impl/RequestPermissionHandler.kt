/*
 * Asks the user for the microphone or camera permission on behalf of a game message and reports
 * the outcome through the callback. The permission string is resolved as in the check handler. The
 * request then runs against the top activity, and the reply comes later from the permission
 * manager's result action rather than from this method.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.JSBPermission
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import org.json.JSONObject

class RequestPermissionHandler (model : GamePluginViewModel) : MessageHandler(model){

    override fun handle(reqId: Int, params: JSONObject?, callback: IGameMessageChannel.IGameMessageCallback?) {
        if (params != null) {
            val permissionName = when(JSBPermission.fromValue(params.optString("permission"))) {
                JSBPermission.RECORD_AUDIO -> { "android.permission.RECORD_AUDIO" }
                JSBPermission.CAMERA -> { "android.permission.CAMERA" }
                JSBPermission.UNKNOWN -> { JSBPermission.UNKNOWN.value }
            }
            // An unknown permission is answered with result 1 right away, and no request is made.
            if (permissionName == JSBPermission.UNKNOWN.value) {
                callback?.sendSuccess(reqId, mapOf("result" to 1))
                return
            }

            // handle returns before any reply is sent; the reply is sent from onGranted or
            // onDenied once the permission manager calls back.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ActivityStack.getTopActivity(), arrayOf(permissionName), object : PermissionsResultAction() {
                override fun onGranted() {
                    callback?.sendSuccess(reqId, mapOf("result" to 1))
                }

                // Denial always yields result 0, and the denied permission name is not passed back
                // to the game.
                override fun onDenied(permission: String?) {
                    callback?.sendSuccess(reqId, mapOf("result" to 0))
                }

            })
        }
    }


}
