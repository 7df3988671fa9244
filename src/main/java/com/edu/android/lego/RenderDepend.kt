/*
 * Host-supplied dependencies stored by RenderManager.init: the five abstract getters for token,
 * user id, channel, app id and app version must be implemented, while every other member is open
 * with a default of false, an empty string or doing nothing.
 */
package com.edu.android.lego

import org.json.JSONObject

abstract class RenderDepend() {

    open fun isOffline(): Boolean {
        return false
    }

    open fun isDebug(): Boolean {
        return false
    }

    open fun getRegion(): String {
        return ""
    }
    abstract fun getToken(): String
    abstract fun getUserId(): String
    open fun getDeviceId(): String {
        return ""
    }

    open fun getInstallId(): String {
        return ""
    }

    /** Host business name and lego route, passed to the template page's URL. */
    open fun getBizName(): String {
        return ""
    }

    open fun getLegoRoute(): String {
        return ""
    }

    abstract fun getChannel(): String
    abstract fun getAppId(): String
    abstract fun getAppVersion(): String

    /**
     * The default returns an empty string, not the url passed in, so an override is needed to get
     * a usable result.
     */
    open fun resolveUrl(bizId: Int, url: String): String {
        return ""
    }

    open fun reportService(
        serviceName: String,
        header: JSONObject?,
        body: JSONObject?,
        settings: JSONObject?
    ) {

    }

    open fun logEvent(logType: String, extra: JSONObject) {

    }

    open fun getSettingsJson(): String {
        return ""
    }
}
