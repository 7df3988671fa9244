package com.bytedance.eai.xspace.network

/**
 * Where the app's servers are. Each address is a setting: a Java system property (set by the start
 * command, by tests, or through the setters here), else an environment variable, else the
 * loopback default. The feedback and upload hosts follow the API base URL unless set on their own.
 *
 * - API (ClientApi and passport):  campai.api.base_url      / CAMPAI_API_BASE_URL
 * - feedback post_message:         campai.feedback.base_url / CAMPAI_FEEDBACK_BASE_URL
 * - image and video upload:        campai.upload.base_url   / CAMPAI_UPLOAD_BASE_URL
 * - remote settings (/service/settings/v3/): campai.settings.base_url / CAMPAI_SETTINGS_BASE_URL
 */
object ApiHosts {
    const val PROP_API_BASE_URL = "campai.api.base_url"
    const val PROP_FEEDBACK_BASE_URL = "campai.feedback.base_url"
    const val PROP_UPLOAD_BASE_URL = "campai.upload.base_url"
    const val PROP_SETTINGS_BASE_URL = "campai.settings.base_url"
    const val DEFAULT_API_BASE_URL = "http://127.0.0.1:8080"

    @JvmStatic
    var apiBaseUrl: String
        get() = read(PROP_API_BASE_URL, "CAMPAI_API_BASE_URL") ?: DEFAULT_API_BASE_URL
        set(value) {
            System.setProperty(PROP_API_BASE_URL, value)
        }

    @JvmStatic
    var feedbackBaseUrl: String
        get() = read(PROP_FEEDBACK_BASE_URL, "CAMPAI_FEEDBACK_BASE_URL") ?: apiBaseUrl
        set(value) {
            System.setProperty(PROP_FEEDBACK_BASE_URL, value)
        }

    @JvmStatic
    var uploadBaseUrl: String
        get() = read(PROP_UPLOAD_BASE_URL, "CAMPAI_UPLOAD_BASE_URL") ?: apiBaseUrl
        set(value) {
            System.setProperty(PROP_UPLOAD_BASE_URL, value)
        }

    @JvmStatic
    var settingsBaseUrl: String
        get() = read(PROP_SETTINGS_BASE_URL, "CAMPAI_SETTINGS_BASE_URL") ?: apiBaseUrl
        set(value) {
            System.setProperty(PROP_SETTINGS_BASE_URL, value)
        }

    /** Host (and port) of [uploadBaseUrl], for upload SDKs that take a domain. */
    @JvmStatic
    val uploadDomain: String
        get() = uploadBaseUrl.substringAfter("://").trimEnd('/')

    private fun read(property: String, env: String): String? {
        val value = System.getProperty(property)?.trim()
        if (!value.isNullOrEmpty()) return value.trimEnd('/')
        val fromEnv = System.getenv(env)?.trim()
        if (!fromEnv.isNullOrEmpty()) return fromEnv.trimEnd('/')
        return null
    }
}
