package com.renrazo.campai.xspace

import android.content.Context
import android.content.Intent
import com.bytedance.router.i

/**
 * Opens the app's routes and server schemas ("//x", "campai://x") for the renrazo screens, through the
 * app's router.
 */
object XSpaceNavigator {

    @JvmStatic
    fun openSchema(context: Context?, schema: String?): Boolean {
        if (context == null || schema.isNullOrEmpty()) return false
        return i.a(context, schema).a()
    }

    @JvmStatic
    fun open(context: Context?, schema: String?): Boolean = openSchema(context, schema)

    @JvmStatic
    fun navigate(context: Context?, schema: String?): Boolean = openSchema(context, schema)

    class Routes {
        companion object {
            /** The intent of a route, or null when no screen serves it. */
            fun buildIntent(context: Context, route: String): Intent? = try {
                i.a(context, route).b()
            } catch (e: Exception) {
                null
            }
        }
    }
}
