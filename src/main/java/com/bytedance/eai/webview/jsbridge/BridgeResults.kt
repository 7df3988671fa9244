/*
 * Builds bridge replies through BridgeResult.e.a so callers never assemble payloads themselves.
 * Success variants pass a JSONObject plus the message "success", and failure variants pass the
 * error message first.
 */
package com.bytedance.eai.webview.jsbridge

import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

object BridgeResults {
  /**
   * Example: successWithCode(1) yields the payload {"code":1}.
   */
  fun successWithCode(code: Int): BridgeResult {
    val data = JSONObject()
    data.put("code", code)
    return BridgeResult.e.a(data, "success")
  }

  fun success(): BridgeResult {
    return BridgeResult.e.a(JSONObject(), "success")
  }

  fun failure(errorMessage: String): BridgeResult {
    return BridgeResult.e.a(errorMessage)
  }

  fun failureWithCode(errorMessage: String, code: Int): BridgeResult {
      val data = JSONObject()
      data.put("code", code)
      return BridgeResult.e.a(errorMessage, data)
  }

  fun successWithData(data: JSONObject): BridgeResult {
    return BridgeResult.e.a(data, "success")
  }
}
