/*
 * Queues video preload tasks on TTVideoEngine's shared loader and relays their progress and errors
 * to a caller-supplied callback. Construction sets one engine int value and starts the data
 * loader, so that setup runs before any preload call on the instance. Each preload call parses the
 * JSON into a model and wraps it in a priority-0 item with a fresh PreloadListener before adding
 * it as a task. That listener then filters the item's callbacks by key.
 */
package com.bytedance.eai.ttvideo.preload

import android.content.Context
import com.bytedance.eai.ttvideo.VideoModelParser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.TTVideoEngineLog

class Preloader(context: Context?) {
    private val extras = hashMapOf<String, String>()
    class PreloadListener(private val callback: PreloadCallback?) : IPreLoaderItemCallBackListener {
        override fun preloadItemInfo(info: PreLoaderItemCallBackInfo?) {
            if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 16725).isSupported) {
                return
            }

            // Keys other than 2 and 3 are ignored, and so are a null info and a null callback.
            if (info == null) return
            // Key 2 carries progress data.
            if (info.getKey() == 2) {
                val progress = info.preloadDataInfo
                callback?.onProgress(progress)
            }

            // Key 3 carries a preload error.
            if (info.getKey() == 3) {
                val error = info.preloadError
                callback?.onError(error)
            }
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    init {
        try {
            // 500 shl 20 evaluates to 524,288,000. Any exception here is only printed, so the
            // object is still built even if the loader failed to start.
            TTVideoEngine.setIntValue(1, 500 shl 20)
            TTVideoEngine.startDataLoader(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preload(videoModelJson: String, isLogin: Boolean, resolution: Resolution, imageNumber: Int, callback: PreloadCallback?) {
        if (PatchProxy.proxy(arrayOf(videoModelJson,(if (isLogin) 1 else 0).toByte(),resolution,imageNumber,callback), this, changeQuickRedirect, false, 16726).isSupported) {
            return
        }

        // Bad JSON does not stop the task: the parser returns a model with an empty ref, and that
        // model is still queued.
        val model = VideoModelParser.parseModel(videoModelJson)
        val preloaderItem = PreloaderVideoModelItem(model, resolution, imageNumber, false)
        preloaderItem.setPriorityLevel(0)
        preloaderItem.setCallBackListener(Preloader.PreloadListener(callback))
        TTVideoEngineLog.d("medialoaderlog", "preLoad:$preloaderItem")
        TTVideoEngine.addTask(preloaderItem)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
