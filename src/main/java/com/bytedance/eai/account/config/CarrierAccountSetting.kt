/*
 * Reads the onekey_login_config object from the raw account settings JSON and decides, per carrier
 * network type, whether it is enabled, with a debug override from ProjectModeApi.
 */
package com.bytedance.eai.account.config

import android.text.TextUtils
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.settings.SettingsBase
import com.bytedance.news.common.service.manager.a.a_2
import org.json.JSONObject

object CarrierAccountSetting : SettingsBase<IAccountSetting>() {

   override fun getSettingsClass(): Class<IAccountSetting> =
        IAccountSetting::class.java

    private fun getCarrierConfig(key: String): JSONObject? {
        oneKeyLoginConfig?.let {
            // Returns the carrier's sub-object, or null when the key is absent or the config is
            // missing.
            return it.optJSONObject(key);
        }
        return null;
    }

    /**
     * Parses the raw string on every access; empty or null gives null, and malformed text makes
     * the JSONObject constructor throw.
     */
    private val oneKeyLoginConfig: JSONObject? get() {
        if (TextUtils.isEmpty(getSettingsRaw())) return null
        return JSONObject(getSettingsRaw()).optJSONObject("onekey_login_config")
    }

    /**
     * 获取一键登陆 网络类型配置
     */
    fun isEnabledForNetType(): Boolean {
            val loginManager = LoginManager.getInstance()
            val netType = loginManager.oneKeyNetType
            Logger2.info("AccountSetting", "netType:" + netType)
            if (TextUtils.isEmpty(netType)) return false
            // unicom, mobile and telecom/telecom_v2 map to cu_config, cm_config and ct_config; any
            // other type yields an empty key and returns false.
            val key = when (netType) {
                "unicom" -> {
                    "cu_config"
                }
                "mobile" -> {
                    "cm_config"
                }
                "telecom", "telecom_v2" -> {
                    "ct_config"
                }
                else -> {
                    ""
                }
            }
            if (TextUtils.isEmpty(key)) return false
            val projectModeApi = a_2.a(ProjectModeApi::class)
            // With the test API debug flag on, any recognised carrier counts as enabled regardless
            // of config.
            if (projectModeApi != null && projectModeApi.isTestApiDebug()) {
                return true
            }
            val jsonObject = getCarrierConfig(key);
            Logger2.debug("SettingsRequestServiceImpl", "AccountSetting -> key:$key   json:$jsonObject ")
            // Example: {"onekey_login_config":{"cm_config":{"is_enable":1}}} with netType "mobile"
            // gives true; a missing or null is_enable gives false.
            return if (jsonObject != null && jsonObject.isNull("is_enable").not()) {
                jsonObject.optInt("is_enable") == 1
            } else {
                false
            }
    }
}
