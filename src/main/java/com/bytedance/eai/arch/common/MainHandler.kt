/*
 * Main-looper Handler kept as a single shared instance, created lazily on the first getInstance
 * call.
 */
package com.bytedance.eai.arch.common

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class MainHandler private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Volatile
        @JvmField
        var instance: MainHandler? = null

        fun getInstance(): MainHandler {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7156)
            if (result.isSupported) {
                return result.result as MainHandler
            }
            // Double-checked locking: the volatile field is read without a lock and rechecked
            // under the class lock only when null, so two threads racing on the first call do not
            // each build a handler.
            return instance ?: synchronized(MainHandler::class.java) {
                instance ?: MainHandler().also { instance = it }
            }
        }
    }
}
