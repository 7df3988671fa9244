/*
 * Keeps the bound fields for one explain video and turns player callbacks into analytics reports
 * and LiveData events. bindItem must run first, because the finish callback builds its report from
 * currentItem, vid, itemIndex and startTime. In playerListener, one callback reports the finish
 * and posts the vid on itemOverLiveData. Another posts a render-start event on eventLiveData, and
 * the other two only log.
 */
package com.bytedance.eai.course.video.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.course.analytics.CourseEventReporter
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.ttvideo.SimpleVideoPlayListener
import com.bytedance.eai.xspace.mvvm.BaseLifeViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog

class FeedBackVideoViewModel(application: Application) : BaseLifeViewModel(application) {
    var currentItem: LessonModel? = null
    /**
     * Stays empty when the bound item has no vid, so the report and the item-over event then carry
     * an empty string.
     */
    var vid = ""
    var itemIndex = 0
    var eventLiveData = MutableLiveData<FeedBackVideoEvent>()
    var itemOverLiveData = MutableLiveData<FeedBackVideoItemOverEvent>()
    var startTime :Long? = 0

    /**
     * Only copies fields and posts nothing, so rebinding mid-playback changes what the next finish
     * report contains.
     */
    fun bindItem(item: FeedbackVideoItem, lessonModel: LessonModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, lessonModel), this, changeQuickRedirect3, false, 8062).isSupported) {
            return
        }
        currentItem = lessonModel
        vid = item.vid ?: ""
        startTime = item.questionId
        itemIndex = item.videoDuration
    }

    val playerListener: SimpleVideoPlayListener = object : SimpleVideoPlayListener() {
        // Reports under explain_video and video_finish, resets the explain video time to 0, then
        // posts the vid. Setting LiveData value throws unless this runs on the main thread.
        override fun a(videoStateInquirer: o, entity: b) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity), this, changeQuickRedirect3, false, 8058).isSupported) {
                return
            }
            CourseEventReporter.reportVideoOver(
                "explain_video",
                "video_finish",
                currentItem?.playbackRate ?: null,
                vid,
                itemIndex.toLong(),
                startTime
            )
            CourseEventReporter.setExplainVideoTime(0)
            itemOverLiveData.value = FeedBackVideoItemOverEvent(vid)
        }


        override fun a(videoStateInquirer: o?, entity: b?, infos: VideoEngineInfos?) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, infos), this, changeQuickRedirect3, false, 8056).isSupported) {
                return
            }
            // Any non-null info logs its key, only mdlhitcachesize adds the task key and hit cache
            // size, and null info logs nothing.
            if (infos != null) {
                TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:" + "key:" + infos.key)
                if (infos.key == "mdlhitcachesize") {
                    TTVideoEngineLog.d(
                        "medialoaderlog",
                        "VideoPluginPresenter:" + "usingKey:" + infos.usingMDLPlayTaskKey + "" + "  hitCacheSize:" + infos.usingMDLHitCacheSize
                    )
                }
            }
        }

        override fun a(videoStateInquirer: o?, entity: b?, e: Error?) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, e), this, changeQuickRedirect3, false, 8057).isSupported) {
                return
            }
            // The super call runs first; a null error still logs, with both fields printed as
            // null.
            super.a(videoStateInquirer, entity, e)
            TTVideoEngineLog.d(
                "medialoaderlog",
                "VideoPluginPresenter:" + "onError:" + e?.code + " " + e?.description
            )
        }

        override fun b(videoStateInquirer: o?, entity: b?) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity), this, changeQuickRedirect3, false, 8055).isSupported) {
                return
            }
            super.b(videoStateInquirer, entity)
            // Observers get only the status, since millis stays 0. The same main-thread rule
            // applies here.
            eventLiveData.value = FeedBackVideoEvent(status = FeedBackVideoStatus.VIDEO_RENDER_START)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect3: ChangeQuickRedirect? = null
    }

}
