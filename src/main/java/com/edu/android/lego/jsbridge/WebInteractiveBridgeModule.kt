/*
 * Extends LegoJsBridgeModule with two load-status handlers, one for page swipes and one for data
 * loads. Each follows the parent's pattern: log the call, set a load flag inherited from the
 * parent, forward to the JsBridgeLogger, then reply with null BridgeResult arguments. The
 * constructor also passes the logger up as the parent's JsBridgeCallbacks, so inherited handlers
 * report to the same object.
 */
package com.edu.android.lego.jsbridge

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.edu.android.lego.log.logDebug
import org.json.JSONObject

/**
 * 内置模块，增加页面滑动与数据加载状态的上报<br>
 */
class WebInteractiveBridgeModule(private val jsCallback: JsBridgeLogger) :
    LegoJsBridgeModule(jsCallback) {
    companion object {
        private const val TAG = "WebInteractiveBridgeModule"
    }

    /**
     * 加载状况，用于页面滑动状况<br>
     *
     * @param bridgeContext bridge上下文
     * @param pageIndex 当前页的pageIndex
     * @param status 加载状态
     * @param errorCode 错误码
     */
    @BridgeMethod(a = "lego.pageSwipe", b = "public")
    fun pageSwipe(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "page_index") pageIndex: Int,
        @BridgeParam(a = "status") status: String,
        @BridgeParam(a = "code") errorCode: String
    ) {
        logDebug(
            TAG,
            "Dbridge called lego.pageSwipe page_index = $pageIndex status = $status- errorCode - $errorCode"
        )

        // Marks the page loaded on every swipe report, whatever the status or code; among the
        // shown handlers, only lego.failure resets it.
        isPageLoaded = true
        jsCallback.logIndexed(pageIndex, status, errorCode)

        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 加载状况：dataload 主要用于数据内容加载 <br>
     *
     * @param bridgeContext bridge上下文
     * @param dataUrl 数据路径
     * @param status 加载状态
     */
    @BridgeMethod(a = "lego.dataLoad", b = "public")
    fun dataLoad(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "data_url") dataUrl: String,
        @BridgeParam(a = "status") status: String
    ) {
        logDebug(TAG, "bridge called lego.dataLoad dataLoad dataUrl:$dataUrl status:$status")

        // Set true for any status string.
        isDataLoaded = true
        jsCallback?.logPair(dataUrl, status)

        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }
}
