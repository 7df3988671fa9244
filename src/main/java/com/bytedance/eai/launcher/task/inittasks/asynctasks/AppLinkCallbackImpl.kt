/*
 * Lets the deep-link SDK hand an app-link schema to SchemaHandler, but only for a logged-in user,
 * and reports the single host this callback accepts.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import android.app.Application
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink

class AppLinkCallbackImpl(private val application: Application) : CallBackForAppLink {
    override fun dealWithSchema(schema: String?): Boolean {
        val accountApi = a_2.a(AccountApi::class)
        // A null AccountApi lookup, a logged-out user, or a null or empty schema each make this
        // return false without opening anything.
        if (accountApi?.isLogin() == true && schema != null && schema.isNotEmpty()) {
            SchemaHandler.openSchema(application,  schema)
            return true
        }
        return false
    }

    override fun getHostList(): List<String> {
        val list = ArrayList<String>()
        list.add("link.app.example")
        return list
    }
}
