/*
 * Holds the video plugin's input data and turns player callbacks into status events on
 * pluginStatusLiveData. initPluginData stores the data, builds a VideoPluginDataManager from it
 * and posts that manager in a SUCCESS event on initDataLiveData. Observers get the manager from
 * that event. playerListener is created with the ViewModel and only posts status or logs, and it
 * never reads the plugin data.
 */
package com.bytedance.eai.plugin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.plugin.model.VideoInitDataEvent
import com.bytedance.eai.plugin.model.VideoInitDataStatus
import com.bytedance.eai.plugin.model.VideoPluginDataManager
import com.bytedance.eai.plugin.model.VideoPluginEvent
import com.bytedance.eai.plugin.model.VideoPluginStatus
import com.bytedance.eai.ttvideo.SimpleVideoPlayListener
import com.bytedance.eai.xspace.mvvm.BaseAndroidViewModel
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog

class VideoPluginViewModel(application: Application) : BaseAndroidViewModel(application) {

    var pluginStatusLiveData = MutableLiveData<VideoPluginEvent>()
    var initDataLiveData = MutableLiveData<VideoInitDataEvent>()

    lateinit var videoPluginContext: PluginController
    /**
     * Assigned only by initPluginData, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pluginData: VideoPluginData
        private set
    var isLoaded = false
    private var videoDataManager: VideoPluginDataManager? = null

    /**
     * These callbacks set LiveData values directly, so they must arrive on the main thread.
     */
    val playerListener = object : SimpleVideoPlayListener() {
        override fun a(
            videoStateInquirer: o,
            entity: b
        ) {
            // Posts NEXT_PLUGIN without calling the superclass first, unlike the other overrides
            // that post or log.
            pluginStatusLiveData.value = VideoPluginEvent(VideoPluginStatus.NEXT_PLUGIN)
        }

        override fun a(
            videoStateInquirer: o?,
            entity: b?,
            infos: VideoEngineInfos?
        ) {
            // A null infos is ignored. Otherwise every key is logged, and the extra cache details
            // are logged only for the mdlhitcachesize key.
            infos?.run {
                TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:key:$key")
                //获取使用mdl预加载任务里面的播放信息
                if (key == "mdlhitcachesize") {
                    TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:usingKey:$usingMDLPlayTaskKey  hitCacheSize:${usingMDLHitCacheSize}")
                }

            }
        }

        override fun b(
            videoStateInquirer: o?,
            entity: b?
        ) {
            super.b(videoStateInquirer, entity)
            pluginStatusLiveData.value = VideoPluginEvent(VideoPluginStatus.VIDEO_RENDER_START)
        }

        override fun a(
            videoStateInquirer: o?,
            entity: b?,
            error: Error?
        ) {
            super.a(videoStateInquirer, entity, error)
            // Error fields are read with safe calls, so a null error logs null for both fields.
            TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:onError:${error?.code} ${error?.description}")
        }

    }

    /**
     * Each call replaces the stored data and manager and posts a new SUCCESS event, and no failure
     * status is ever posted here.
     */
    fun initPluginData(pluginData: VideoPluginData) {
        this.pluginData = pluginData
        videoDataManager = VideoPluginDataManager(pluginData)
        initDataLiveData.value = VideoInitDataEvent(
            VideoInitDataStatus.SUCCESS,
            videoDataManager!!
        )
    }

    companion object

}
