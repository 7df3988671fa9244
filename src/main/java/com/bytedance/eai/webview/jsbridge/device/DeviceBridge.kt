/*
 * Handles device bridge calls. requestAuth reports or requests one permission chosen by auth_type,
 * and setClipboardData synchronously returns a code that depends on a_2.a. Permission prompts are
 * answered later through PermissionResultHandler, not inside requestAuth.
 */
package com.bytedance.eai.webview.jsbridge.device

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import com.bytedance.common.utility.a.a_2
import com.bytedance.common.utility.l
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.webview.WebViewActivity
import com.bytedance.eai.webview.jsbridge.BridgeResults
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.ss.android.common.app.permission.PermissionsManager
import org.json.JSONException
import org.json.JSONObject

/**
 * jsb方法--设备相关方法
 */
class DeviceBridge {

  @BridgeMethod(a = "device.requestAuth")
  fun requestAuth(@BridgeContext bridgeContext: c,
                  @BridgeParam(a = "auth_type") authType: Int) {
    // Any d() result that is not a WebViewActivity fails with "Activity is null".
    if (bridgeContext.d() == null || bridgeContext.d() !is WebViewActivity) {
      bridgeContext.a(BridgeResults.failure("Activity is null"))
      return
    }

    // The array is indexed by authType - 1, so auth_type 3 selects RECORD_AUDIO and 5 selects
    // WRITE_EXTERNAL_STORAGE.
    val permissions: Array<String> = arrayOf(
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val activity = bridgeContext.d() as WebViewActivity
    // Values outside 1..5 are not an error: they report success with code 0.
    if (authType < 1 || authType > 5) {
      bridgeContext.a(BridgeResults.successWithCode(0))
      return
    }

    // auth_type 4 never reaches the permission table. It reports 1 or 0 for whether notifications
    // are enabled, without prompting.
    if (authType == 4) {
      if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
        bridgeContext.a(BridgeResults.successWithCode(1))
      } else {
        bridgeContext.a(BridgeResults.successWithCode(0))
      }
      return
    }

    if (!PermissionsManager.getInstance().hasAllPermissions(
        bridgeContext.d(), permissions[authType - 1])
    ) {
      // No reply is sent here; the handler sends code 1 or 0 once the user decides. The prompt
      // uses ActivityStack's top activity, not d().
      PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
        ActivityStack.getTopActivity(),
        arrayOf(permissions[authType - 1]),
        PermissionResultHandler(bridgeContext)
      )
    } else {
      bridgeContext.a(BridgeResults.successWithCode(1))
    }
  }

  @BridgeMethod(a = "device.setClipboardData", c = "SYNC")
  fun setClipboardDataBridge(@BridgeContext bridgeContext: c,
                             @BridgeParam(a = "content") content: String,
                             @BridgeParam(a = "__all_params__") totalParams: JSONObject): BridgeResult {
    // The code stays 0 when d() is null, when l.a(content) is true, or when a_2.a throws. Only a
    // completed a_2.a call sets it to 1.
    val jsonObject = JSONObject()
    var code = 0
    try {
      bridgeContext.d()?.let { activity ->
        if (!l.a(content)) {
          a_2.a(activity, "", content)
          code = 1
        }
      }
    } catch (e: RuntimeException) {
      // Clipboard write failed; code stays 0.
    }
    try {
      jsonObject.put("code", code)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return BridgeResult.e.a(jsonObject, "success")
  }
}
