/*
 * Defines a query of type 5 whose action the caller sets. It appends no parameters of its own, so
 * buildQuery returns only what QueryBuilder.create produces.
 */
package com.bytedance.bdturing.query

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class CustomQuery : BaseQuery() {
    override var action: String? = null
    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect6, false, 3972)
        if (result.isSupported) {
            return
        }
    }

    override val type: Int
        get() = 5

    var data: JSONObject? = null

    companion object {
        @JvmField
        var patchRedirect6: ChangeQuickRedirect? = null
    }
}
