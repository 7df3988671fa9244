/*
 * Runnable that builds the push configuration, passes it to b_2.a().a, and then sets the shared
 * initialized flag that PushConfigListener checks before configuring push. The configuration holds
 * app identity fields from AppContext2, the push host, an event reporter and a notification-click
 * handler. Because initialized is set only after registration returns, an exception during
 * registration leaves it false.
 */
package com.bytedance.eai.push

import android.app.Application
import android.content.Context
import android.net.Uri
import com.bytedance.common.utility.l
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.push.PushBody
import com.bytedance.push.a_2
import com.bytedance.push.b_2
import com.bytedance.push.c_2
import com.bytedance.push.d.r
import com.ss.android.common.util.j
import org.json.JSONObject

class PushInitializer(private val application: Application, private val pushHost: String) : Runnable {

    override fun run() {
        initialize()
    }

    private fun initialize() {
        registerPushConfig()
        initialized = true
    }

    private fun registerPushConfig() {
        b_2.a().a(buildConfiguration())
    }

    private fun buildConfiguration(): c_2 {

        return c_2.a_2(application, buildAppInfo(), pushHost)
                .a(false)
                .b(false)
                .a(j.c(application))
                .a(object : r {
                    // On each notification click, handles navigation and returns a JSON object
                    // that holds only the message title.
                    override fun a(
                            context: Context,
                            type: Int,
                            pushBody: PushBody
                    ): JSONObject {
                        handleNotificationClick(context, type, pushBody)
                        val result = JSONObject()
                        result.put("title", pushBody.title)
                        return result
                    }
                })
                .a(PushEventReporter())
                .a()
    }

    private fun buildAppInfo(): a_2 {
        val appInfo = a_2().apply {
            b = AppContext2.getAppId()
            g = AppContext2.getBuildChannel()
            f = AppContext2.getAppName()
            e = AppContext2.getVersionCode()
            c = AppContext2.getVersionName()
            d = AppContext2.getUpdateVersionCode()
        }
        return appInfo
    }


    /**
     * When l.a judges open_url empty, calls j.c with the app's package name. Otherwise it starts
     * an ACTION_VIEW activity for the url with the message extras attached. Any exception, such as
     * no activity matching the url, falls back to the same j.c call.
     */
    fun handleNotificationClick(context: Context, type: Int, pushBody: PushBody) {
        try {
            if (l.a(pushBody.open_url)) {
                j.c(context, context.packageName)
            } else {
                val intent: android.content.Intent
                val uri = Uri.parse(pushBody.open_url)
                intent = android.content.Intent()
                intent.action = android.content.Intent.ACTION_VIEW
                intent.data = uri
                // NEW_TASK is needed because the context passed in may not be an activity.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("from_notification", true)
                intent.putExtra("msg_from", 1)
                intent.putExtra("msg_id", pushBody.id)
                intent.putExtra("message_from", type)
                if (!l.a(pushBody.extra)) {
                    intent.putExtra("message_extra", pushBody.extra)
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            j.c(context, context.packageName)
        }
    }

    companion object {
        /**
         * Process-wide and writable only inside this class; it is set once initialize completes.
         */
        var initialized: Boolean = false
            private set
    }

}
