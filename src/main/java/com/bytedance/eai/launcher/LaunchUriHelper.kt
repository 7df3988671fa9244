package com.bytedance.eai.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.router.i

/**
 * The launcher's deep-link helper. A launch intent may carry a link in the app's own schemes
 * (campai://page, campai3821://page) or an app link on link.app.example, whose path names the
 * page (https://link.app.example/course/detail?id=1 opens campai://course/detail?id=1).
 */
object LaunchUriHelper {

    const val APP_LINK_HOST = "link.app.example"

    /** The link the launch intent carries, or null. */
    @JvmStatic
    fun extractUri(intent: Intent?): Uri? {
        return intent?.data
    }

    /** True for the app's own schemes and for app links. */
    @JvmStatic
    fun isDeepLink(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        if (SchemaHandler.isSelfScheme(scheme)) {
            return true
        }
        return isAppLink(uri)
    }

    /** Only a link that names a page may be opened; one naming the launcher or nothing may not. */
    @JvmStatic
    fun isAllowed(uri: Uri): Boolean {
        val target = toSchema(uri) ?: return false
        val page = Uri.parse(target).host
        return !page.isNullOrEmpty() && page != "launcher"
    }

    /**
     * Opens the page. Unless the launch came from the app itself, //main is opened first when the
     * launcher is the task's only page, so that leaving the linked page lands on the home page.
     */
    @JvmStatic
    fun openPage(activity: Activity, fromSelf: Boolean, uri: Uri) {
        val target = toSchema(uri) ?: return
        if (!fromSelf && ActivityStack.getStackActivitySize() <= 1) {
            i.a(activity, "//main").a()
        }
        SchemaHandler.openSchema(activity, target)
    }

    private fun isAppLink(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return (scheme == "https" || scheme == "http") && uri.host == APP_LINK_HOST
    }

    /** The link in the app's own scheme, or null when it is neither kind. */
    private fun toSchema(uri: Uri): String? {
        val scheme = uri.scheme ?: return null
        if (SchemaHandler.isSelfScheme(scheme)) {
            return uri.toString()
        }
        if (isAppLink(uri)) {
            val path = uri.encodedPath?.trimStart('/') ?: ""
            if (path.isEmpty()) {
                return null
            }
            val query = uri.encodedQuery
            return "campai://" + path + if (query.isNullOrEmpty()) "" else "?$query"
        }
        return null
    }
}
