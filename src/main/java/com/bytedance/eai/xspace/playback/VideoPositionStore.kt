/*
 * Persists per-user video playback positions as longs in the "course.video" preferences file
 * through SPUtils. buildKey joins the logged-in user id with the video id, so the same vid read
 * under another account misses and returns 0. Empty vids are never read or written. These entries
 * are static and pass a null target and true to PatchProxy.proxy.
 */
package com.bytedance.eai.xspace.playback

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.news.common.service.manager.a.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object VideoPositionStore {
    @JvmField
    var redirector: ChangeQuickRedirect?=null
    private fun buildKey(vid: String?):String{
        val result = PatchProxy.proxy(arrayOf<Any?>(vid), null, redirector, true, 18161)
        if(result.isSupported){
            return result.result as String
        }else{
            // Kotlin's nullable string concatenation turns a null user id or a null vid into the
            // text "null", so the key itself is never null.
            return a_2.a(AccountApi::class)?.getLoginUserId() + vid
        }
    }

    @JvmStatic
    fun getVideoPosition(vid: String?): Long {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(vid), null, redirector, true, 18162)
        if(!proxyResult.isSupported){
            // Only an empty vid short-circuits here; a null vid still reaches buildKey and the
            // preferences read.
            if (vid != null && vid.isEmpty()) return 0L
            val key = buildKey(vid)
            val result = SPUtils.getInstance(ApplicationHolder.application, "course.video").getLong(key, 0)
            Logger2.info("VideoLocalDataUtil", "getVideoPosition key:$key   result:$result")
            return result
        }else{
            return proxyResult.result as Long
        }
    }

    @JvmStatic
    fun recordVideoPosition(vid: String?, position: Long) {
        if(PatchProxy.proxy(arrayOf<Any?>(vid, position), null, redirector, true, 18163).isSupported
        || (vid != null && vid.isEmpty()) ){
            return
        }else{
            val key = buildKey(vid)
            Logger2.info("VideoLocalDataUtil", " recordVideoPosition  key:$key   position:$position")
            SPUtils.getInstance(ApplicationHolder.application, "course.video").put(key, position)
        }
    }
}
