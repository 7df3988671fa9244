/*
 * Saves a feedback video vid for a lesson into the "lesson.feedbackvideo" store, under a key
 * scoped to the logged-in user.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.news.common.service.manager.ServiceLocator

object FeedbackVideoLocalDataUtil {
    private fun buildStorageKey(lessonId: Long): String {
        val accountApi = ServiceLocator.getService(AccountApi::class)
        // Concatenates the user id and lesson id with no separator, so user 12 with lesson 345
        // gives "12345". Without the account service, the prefix is the text "null".
        return "${accountApi?.getLoginUserId()}$lessonId"
    }

    fun saveFeedbackVideoVid(lessonId: Long?, vid: String, sourceTAG: String) {
        Logger2.debug(
            "FeedbackVideoLocalDataUtil",
            "setFeedbackVideoVid   sourceTAG:$sourceTAG  lessonId:$lessonId   vid:$vid "
        )
        // Null, zero and negative lesson ids are logged but not saved.
        if (lessonId?.let { it > 0} == true) {
            val key = buildStorageKey(lessonId)
            Logger2.debug("FeedbackVideoLocalDataUtil", "setFeedbackVideoVid key:${key}   vid:${vid}")
            SPUtils.getInstance(ApplicationHolder.application, "lesson.feedbackvideo").put(key, vid)
        }
    }


}
