/*
 * Holds the display options shared by the verification queries and turns a query into a parameter
 * string. buildQuery gets a builder from QueryBuilder keyed by the subclass's type, action and
 * activity. appendParams then adds the subclass's own parameters to that builder.
 */
package com.bytedance.bdturing.query

import android.app.Activity
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.request.url.QueryBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class BaseQuery {
    abstract val type: Int
    abstract val action: String?
    open var showCloseButton = false
    var showTitle = true
    var showProgress = true
    var activity: Activity? = null
    open var fullScreen = false
    abstract fun appendParams(queryBuilder: StringBuilder)

    fun buildQuery(): String {
        // A Robust hotfix patch may take over this method
        val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 3964)
        // When a patch handles the call, its result is returned and no builder is created.
        if (result.isSupported) {
            return result.result as String
        }
        val builder = QueryBuilder.create(type, action, activity)
        appendParams(builder)
        return builder.toString()
    }

    init {
        // This runs before any subclass constructor body, so it records the value fullScreen holds
        // at that point, which is false unless overridden. QaQuery and SmsQuery record their own
        // value again afterward.
        BdTuring.getInstance().config?.setFullScreen(fullScreen)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
