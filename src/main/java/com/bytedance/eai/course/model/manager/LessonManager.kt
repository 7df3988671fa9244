/*
 * Singleton cache around the start-or-continue lesson call. A fresh call clears the cache, awaits
 * the network response and stores it with its fetch time. A cached call returns the last stored
 * response without making any request.
 */
package com.bytedance.eai.course.model.manager

import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.ReqOfStartOrContinueLesson
import com.bytedance.edu.campai.model.nano.RespOfStartOrContinueLesson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Keeps the latest start-or-continue lesson response.
 */
object LessonManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private var cachedResponse: RespOfStartOrContinueLesson? = null
    private var lastStartTimeMillis: Long = 0


    suspend fun startOrContinueLesson(lessonId: Long, useCache: Boolean = false): RespOfStartOrContinueLesson? {
        val result = PatchProxy.proxy(arrayOf<Any?>(lessonId, useCache), this, changeQuickRedirect, false, 7740)
        if (result.isSupported) {
            return result.result as RespOfStartOrContinueLesson?
        }
        // Returns null if no fetch has completed since the last clear.
        if (useCache) {
            return cachedResponse
        }
        // Clearing before the await means that if the await throws, the cache stays null rather
        // than holding the previous lesson's response.
        clearCache()
        val req = ReqOfStartOrContinueLesson().apply {
            setLessonId(lessonId)
        }
        cachedResponse = await(ApiFactory.newClientApi.startOrContinueLesson(req))
        lastStartTimeMillis = System.currentTimeMillis()
        return cachedResponse
    }

    private fun clearCache() {
        cachedResponse = null
        lastStartTimeMillis = 0
    }


}
