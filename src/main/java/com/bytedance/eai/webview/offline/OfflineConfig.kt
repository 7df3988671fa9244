package com.bytedance.eai.webview.offline

import com.bytedance.eai.arch.appcontext.AppContext2
import java.io.File

/**
 * Where the offline (Gecko) packages of web pages live: one access key (channelHash), whose channels
 * are unpacked under geckoRootDir/<accessKey>/<channel>/, and the page hosts whose resources they serve.
 */
object OfflineConfig {
    /** The Gecko access key of the app's web packages. */
    const val channelHash = "campai_web_offline"

    /** Gecko packages root: files/gecko_offline. */
    val geckoRootDir: String
        get() = File(AppContext2.application.filesDir, "gecko_offline").absolutePath

    private val cdnHosts = listOf(
        "https://www.host-one.example/",
        "https://pages.host-three.example/",
        "https://basic.example/"
    )

    /** Page URL prefixes served from the offline packages when the settings name none. */
    fun getCdnHosts(): List<String> = cdnHosts
}
