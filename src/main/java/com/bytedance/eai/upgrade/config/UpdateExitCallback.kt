/*
 * Lets the update SDK end an update: given a context, it looks up UpdateService through d.a and
 * calls exitUpdate, unless a Robust patch supports the call, in which case it returns without
 * doing anything.
 */
package com.bytedance.eai.upgrade.config

import android.content.Context
import com.bytedance.news.common.service.manager.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.update.UpdateService
import com.ss.android.update.f

/**
 * @desc 更新退出回调实现
 */
class UpdateExitCallback : f {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(context: Context) {
        val patch = PatchProxy.proxy(arrayOf(context), this, quickRedirect, false, 17302)
        if (patch.isSupported) {
            return
        }
        d.a(UpdateService::class.java).exitUpdate()
    }
}
