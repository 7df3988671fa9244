/*
 * Sends analytics events for the basic-data collection step of new-user onboarding. Every method
 * builds a fresh JSONObject with the same h1_name and h2_name pair, adds one or two fields that
 * identify the action, and passes it to eventV3 under an event name. The methods share no state,
 * so they can be called in any order and any number of times.
 */
package com.bytedance.eai.entrance.landing

import com.ss.android.common.event.EventReporter.eventV3
import org.json.JSONObject

object BasicDataTracker {

    /**
     * Logs entering the page. It sends only the two shared fields, so it is the one event here
     * with no field that marks which action happened.
     */
    fun trackNewUserEnter() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        eventV3("enter_page", params)
    }

    /**
     * Name, gender and avatar all use the event name item_finish. Only the content value tells
     * them apart, so changing one of these strings merges or splits those records.
     */
    fun trackNameFinish() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("content", "name") //姓名
        eventV3("item_finish", params)
    }

    fun trackGenderFinish() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("content", "gender") // 性别
        eventV3("item_finish", params)
    }

    /**
     * This leave_page event differs from trackLeaveButtonPress only by leave_type: finish here,
     * leave_button there.
     */
    fun trackLeaveFinish() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("leave_type", "finish")
        eventV3("leave_page", params)
    }

    /**
     * The success and failure events share the button_type create_document and differ only in
     * their status value.
     */
    fun trackCreateDocumentSuccess() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("button_type", "create_document")
        params.put("status", "success")
        eventV3("click_button", params)
    }

    fun trackCreateDocumentFail() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("button_type", "create_document")
        params.put("status", "fail")
        eventV3("click_button", params)
    }

    fun trackAvatarFinish() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("content", "avatar")
        eventV3("item_finish", params)
    }

    /**
     * Exit and back both carry button_group leave_alter. That group is what separates these clicks
     * from the create_document clicks, which have no group.
     */
    fun trackLeaveAlterExit() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect")
        params.put("button_group", "leave_alter")
        params.put("button_type", "exit")
        eventV3("click_button", params)
    }

    fun trackLeaveAlterBack() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("button_group", "leave_alter")
        params.put("button_type", "back")
        eventV3("click_button", params)
    }

    /**
     * Logs leaving through the leave button. It sends leave_type leave_button, unlike
     * trackLeaveFinish's finish.
     */
    fun trackLeaveButtonPress() {
        val params = JSONObject()
        params.put("h1_name", "new_user")
        params.put("h2_name", "basic_data_collect") //基础数据收集
        params.put("leave_type", "leave_button")
        eventV3("leave_page", params)
    }

}
