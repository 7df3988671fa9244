package com.bytedance.eai.webview.jsbridge.common

/**
 * The pay_info object a page passes to app.payment (read with Gson): the cashier's request parameters and
 * its page URL.
 */
data class PayInfoInner(
    val pay_params: Map<String, String>? = null,
    val pay_url: String? = null
)
