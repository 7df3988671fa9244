/*
 * Sends account-area analytics events: each method fills a JSONObject with fixed keys and the
 * caller's value, then passes an event name and that object to AppLogger.logEvent. Most methods
 * start from the object SafeJson parses from null, while the sign-out and personal-info reports
 * use a plain JSONObject. The object keeps no state, so the reports can be called in any order.
 */
package com.bytedance.eai.account.support

import com.bytedance.eai.arch.io.SafeJson
import com.ss.android.common.logging.AppLogger
import org.json.JSONObject

/** parseJsonObject under the name this file calls. */
private fun SafeJson.newJsonObject(text: String?): JSONObject = parseJsonObject(text)

/** 集中账号域的埋点上报。 */
object AccountLogger {
    /** The object itself, for callers that write AccountLogger.instance. */
    @JvmStatic
    val instance: AccountLogger
        get() = this


    // Four methods send enter_page. This one differs from the others by sending content and a
    // fixed enter_from of account instead of a page_name.
    fun reportEnterPage(content: String) {
        val enter = SafeJson.newJsonObject(null)
        enter.put("content", content)
        enter.put("enter_from", "account")
        AppLogger.logEvent("enter_page", enter)
    }

    // reportOneClickLoginButton sends the same click_button event with the same keys, so page_name
    // is the only field that tells the two login pages apart.
    fun reportVerificationLoginButton(content: String) {
        val args = SafeJson.newJsonObject(null)
        args.put("page_name", "verification_code_login")
        args.put("button_type", content)
        AppLogger.logEvent("click_button", args)
    }

    fun reportVerificationLoginEnter(enterFrom: String) {
        val verification = SafeJson.newJsonObject(null)
        verification.put("page_name", "verification_code_login")
        AppLogger.logEvent("enter_page", verification)
    }

    // login_fail and login_succeed both put the caller's value under login_type.
    fun reportLoginFail(value: String) {
        AppLogger.logEvent("login_fail", SafeJson.newJsonObject(null).apply { put("login_type", value) })
    }

    fun reportClick(content: String) {
        AppLogger.logEvent("click", SafeJson.newJsonObject(null).apply { put("content", content) })
    }

    fun reportLoginSucceed(value: String) {
        AppLogger.logEvent("login_succeed", SafeJson.newJsonObject(null).apply { put("login_type", value) })
    }

    fun reportOneClickLoginButton(content: String) {
        val oneClick = SafeJson.newJsonObject(null)
        oneClick.put("page_name", "one_click_login")
        oneClick.put("button_type", content)
        AppLogger.logEvent("click_button", oneClick)
    }

    fun reportSignOut() {
        AppLogger.logEvent("sign_out", JSONObject())
    }

    fun reportOneClickLoginEnter(enterFrom: String) {
        val oneClickEnter = SafeJson.newJsonObject(null)
        oneClickEnter.put("page_name", "one_click_login")
        AppLogger.logEvent("enter_page", oneClickEnter)
    }

    /** 个人信息编辑页曝光，page_name=personal_information_editing */
    fun reportPersonalInfoEnter() {
        val personalEnter = JSONObject()
        personalEnter.put("page_name", "personal_information_editing")
        AppLogger.logEvent("enter_page", personalEnter)
    }
}
