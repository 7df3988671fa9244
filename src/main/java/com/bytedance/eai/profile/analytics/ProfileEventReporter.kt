/*
 * Sends analytics events for the profile area through AppEventLogger.onEvent, with one method per
 * user action. Each method builds a new JSONObject from fixed string keys, adds any values the
 * caller passes in, and logs it under one of three event names: enter_page, click_button or
 * item_show. The mine-center methods identify the page with the h1_name and h2_name pair, while
 * the other methods use a single page_name key. The object holds no state between calls, so its
 * methods can be called in any order.
 */
package com.bytedance.eai.profile.analytics

import com.ss.android.common.analytics.AppEventLogger
import org.json.JSONObject

object ProfileEventReporter {
    /** The object itself, for callers that write ProfileEventReporter.instance. */
    @JvmStatic
    val instance: ProfileEventReporter
        get() = this

    // 我的页进入埋点
    fun reportMineEnter() {
        // A new JSONObject is built on every call, so parameters from one event never carry over
        // into another.
        val params = JSONObject()
        params.put("h1_name", "mine")
        params.put("h2_name", "center_index")
        AppEventLogger.onEvent("enter_page", params)
    }

    // 点击我的功能按钮埋点
    fun reportMineButtonClick(buttonType: String) {
        val params = JSONObject()
        params.put("h1_name", "mine")
        params.put("h2_name", "center_index")
        // button_group is always main_functions; only button_type changes. For example, passing
        // "setting" logs button_type=setting.
        params.put("button_group", "main_functions")
        params.put("button_type", buttonType)
        AppEventLogger.onEvent("click_button", params)
    }

    fun reportPostMessageEnter() {
        val params = JSONObject()
        params.put("page_name", "post_message")
        // enter_from is fixed to mine, so this method only records entry from the mine page.
        params.put("enter_from", "mine")
        AppEventLogger.onEvent("enter_page", params)
    }

    fun reportPostMessageShow(messageId: String, messageType: String) {
        val params = JSONObject()
        params.put("page_name", "post_message")
        params.put("message_id", messageId)
        params.put("message_type", messageType)
        AppEventLogger.onEvent("item_show", params)
    }

    /**
     * Sends the same parameters as reportPostMessageShow; only the event name differs,
     * click_button here and item_show there.
     */
    fun reportPostMessageClick(messageId: String, messageType: String) {
        val params = JSONObject()
        params.put("page_name", "post_message")
        params.put("message_id", messageId)
        params.put("message_type", messageType)
        AppEventLogger.onEvent("click_button", params)
    }

    fun reportMinePageShow() {
        val params = JSONObject()
        // Marks the page with page_name=mine, not the h1_name/h2_name pair used by
        // reportMineEnter.
        params.put("page_name", "mine")
        AppEventLogger.onEvent("item_show", params)
    }

    fun reportAboutEnter() {
        val params = JSONObject()
        params.put("page_name", "about")
        AppEventLogger.onEvent("enter_page", params)
    }

    fun reportAboutVersionUpdateClick() {
        val params = JSONObject()
        params.put("page_name", "about")
        params.put("button_type", "version_update")
        AppEventLogger.onEvent("click_button", params)
    }

    fun reportEquipmentInspectionEnter() {
        val params = JSONObject()
        params.put("page_name", "equipment_inspection")
        AppEventLogger.onEvent("enter_page", params)
    }

    fun reportEquipmentInspectionClick(buttonType: String) {
        val params = JSONObject()
        params.put("page_name", "equipment_inspection")
        // buttonType is logged exactly as passed, with no check against a set of allowed values.
        params.put("button_type", buttonType)
        AppEventLogger.onEvent("click_button", params)
    }

    // 设置页进入埋点
    fun reportSettingEnter() {
        val params = JSONObject()
        params.put("page_name", "setting")
        AppEventLogger.onEvent("enter_page", params)
    }

    // 设置页点击埋点
    fun reportSettingClick(buttonType: String) {
        val params = JSONObject()
        params.put("page_name", "setting")
        params.put("button_type", buttonType)
        AppEventLogger.onEvent("click_button", params)
    }

}
