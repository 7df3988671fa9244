/*
 * Turns a permission result into the reply for a pending requestAuth call. Granted gives success
 * with code 1, and denied gives success with code 0.
 */
package com.bytedance.eai.webview.jsbridge.device

import com.bytedance.eai.webview.jsbridge.BridgeResults
import com.bytedance.sdk.bridge.model.c
import com.ss.android.common.app.permission.PermissionsResultAction

class PermissionResultHandler(val bridgeContext: c): PermissionsResultAction() {

  override fun onGranted() {
    bridgeContext.a(BridgeResults.successWithCode(1))
  }

  override fun onDenied(permission: String?) {
    bridgeContext.a(BridgeResults.successWithCode(0))
  }
}
