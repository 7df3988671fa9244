/*
 * Sends analytics events for the sign-up page. Every event carries the same h1_name and h2_name
 * pair. Both click reports use the event name click_button and are told apart by button_group.
 */
package com.bytedance.eai.sale.util

import com.bytedance.eai.arch.io.SafeJson
import com.ss.android.common.event.EventReporter

object SaleEventTracker {

    fun reportShowPage() {
        val params = SafeJson.parseJsonObject(null)
        params.put("h1_name", "homepage")
        params.put("h2_name", "sign_up_page")
        EventReporter.onEvent("show_page", params)
    }

    // banner
    fun reportBannerClick(id: String?) {
        val params = SafeJson.parseJsonObject(null)
        params.put("h1_name", "homepage")
        params.put("h2_name", "sign_up_page")
        params.put("button_group", "banner_carousel")
        params.put("button_type", "banner")
        // A null id is sent as an empty string rather than left out.
        params.put("sku_id", id ?: "")
        EventReporter.onEvent("click_button", params)
    }

    // sign up card
    fun reportSignUpCardClick(id: String?, type: String?, language: String?) {
        // type, id and language each fall back to an empty string when null. The course cards pass
        // "trail" or "formal_course" as type.
        val params = SafeJson.parseJsonObject(null)
        params.put("h1_name", "homepage")
        params.put("h2_name", "sign_up_page")
        params.put("button_group", "sign_up_card")
        params.put("button_type", type ?: "")
        params.put("sku_id", id ?: "")
        params.put("subject", language ?: "")
        EventReporter.onEvent("click_button", params)
    }

}
