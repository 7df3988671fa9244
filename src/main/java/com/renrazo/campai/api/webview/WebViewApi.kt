/*
 * Service interface that sets up a web view with app ID, channel, update version code and device
 * ID, sets up monitoring on the Application, and opens a URL.
 */
package com.renrazo.campai.api.webview

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface WebViewApi : IService {

    fun initTTWebView(
        context: Context, appId: String, channel: String,
        updateVersionCode: String, deviceId: String
    )

    fun initHybirdMonitor(application: Application)


    fun navigatorToWebView(
        context: Context,
        url: String
    )


}
