/*
 * Sets up routing as a launcher init task. run passes the task to InitTaskRunner, and execute
 * registers the app context, the debug flag, a route-name pair and two interceptors. Each
 * interceptor overrides two forms of a. One takes only the route intent and checks its c for a
 * substring from the interceptor's key set. The other also takes a Context and carries out the
 * interceptor's action.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import android.app.Activity
import android.content.Context
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.d
import com.bytedance.router.b.a_2
import com.bytedance.router.b_2
import com.bytedance.router.i

class SmartRouterInitTask : d(), InitTask {

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        registerRouters()
    }

    private fun registerRouters() {
        i.a(getAppContext())
        i.a(isDebugMode())

        // open router
        i.a("campai3821").a("campai")
        i.a(LoginRouteInterceptor())
        i.a(ClosePageInterceptor())
    }

    override fun getTaskType(): String = "SmartRouter"

    inner class LoginRouteInterceptor : a_2 {

        /**
         * Keys are matched as substrings of c. So "//course/detail" also matches any longer route
         * that contains it.
         */
        private val whiteList: MutableMap<String, Boolean> = mutableMapOf()

        init {
            whiteList["//course/xxxxxxxxxxx暂未定义"] = true
            whiteList["//course/detail"] = true
            whiteList["//course/schedule"] = true

            whiteList["//account/profile"] = true
        }

        override fun a(context: Context?, routeIntent: b_2?): Boolean {
            // Always opens login with an empty second argument and returns true, whatever route is
            // passed.
            com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.gotoLogin2(context, "")
            return true
        }

        override fun a(routeIntent: b_2?): Boolean {

            val account: AccountApi? = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)
            // With no AccountApi, or with a logged-in user, nothing is matched. For example, a
            // logged-out user on a c containing //course/schedule gets true.
            return if (account == null || account.isLogin()) {
                false
            } else {
                for (route in whiteList.keys) {
                    if (routeIntent?.c?.contains(route) == true) return true
                }
                false
            }
        }

    }

    inner class ClosePageInterceptor : a_2 {

        private val closeRoutes = mutableMapOf<String, Boolean>()

        init {
            closeRoutes["//action_close_page"] = true
        }

        override fun a(context: Context?, routeIntent: b_2?): Boolean {
            // This literal has to stay equal to the key in closeRoutes, or the two overloads
            // disagree.
            if (routeIntent?.c?.contains("//action_close_page") == true) {
                // The activity finishes only when at least one other activity remains in the
                // stack, yet the route still counts as handled and true is returned.
                if (context is Activity && ActivityStack.getStackActivitySize() > 1) {
                    context.finish()
                }
                return true
            }
            return false
        }

        override fun a(routeIntent: b_2?): Boolean {
            for (route in closeRoutes.keys) {
                if (routeIntent?.c?.contains(route) == true) return true
            }
            return false
        }

    }

}
