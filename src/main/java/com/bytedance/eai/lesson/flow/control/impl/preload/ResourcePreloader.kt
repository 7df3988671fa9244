/*
 * Downloads images, videos and games ahead of use and tracks each resource through two sets: it
 * enters pendingResources when a download starts, moves to cachedResources on success, and is
 * dropped from the pending set on failure. A second request for a resource that is still pending
 * starts no new download; its listener is parked in waiters and called from onPreloadFinished when
 * the first download ends. isPreloaded reads only cachedResources, so it turns true only after a
 * success callback.
 */
package com.bytedance.eai.lesson.flow.control.impl.preload

import com.bytedance.api.flow.preload.PreloadListener
import com.bytedance.api.flow.preload.PreloadManager
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.api.PreLoadType
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.ImageFileCallback
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.ttvideo.preload.PreloadCallback
import com.bytedance.eai.ttvideo.preload.Preloader
import com.bytedance.xsgame.GamePreloader
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.Error
import com.tt.xs.b.b_2
import java.io.File

open class ResourcePreloader : PreloadManager {
    /**
     * 已缓存的资源
     */
    val cachedResources: MutableSet<PreLoadRes> = mutableSetOf()
    /**
     * 正在缓存的资源
     */
    val pendingResources: MutableSet<PreLoadRes> = mutableSetOf()

    /**
     * A single video Preloader bound to the application context, reused for every video request.
     */
    private val videoCacheManager = Preloader(appContext);
    /**
     * 等待缓存的监听
     */
    private val waiters: MutableSet<PreloadTask> = mutableSetOf<PreloadTask>();


    override fun preload(res: PreLoadRes, listener: PreloadListener?) {
        // Deduplication checks only the in-flight set, so a resource already in cachedResources is
        // downloaded again.
        if (pendingResources.contains(res)) {
            Logger2.info("Lesson_Res_Pre", "preLoad()  正在缓存中,无需重复缓存: $res")
            waiters.add(PreloadTask(res, listener));
            return
        }
        // Types other than IMAGE, VIDEO and GAME are ignored, and their listener is never called.
        when (res.type) {
            PreLoadType.IMAGE -> preloadImage(res, listener)
            PreLoadType.VIDEO -> preloadVideo(res, listener)
            PreLoadType.GAME -> preloadGame(res, listener)
            else -> {
                //other. don't do anything
            }
        }
    }

    override fun isPreloaded(res: PreLoadRes): Boolean {
        return cachedResources.contains(res)
    }


    private fun preloadImage(res: PreLoadRes, listener: PreloadListener?) {
        val imgUrl = buildImageUrl(res.res)
        pendingResources.add(res)
        Logger2.info("Lesson_Res_Pre", "preLoad imgUrl: $imgUrl")
        ImageLoaderUtils.downloadImage(
            imgUrl, object : ImageFileCallback {
                override fun onLoaded(file: File?) {
                    Logger2.info("Lesson_Res_Pre", "image url: $res 缓存成功")
                    // The resource becomes cached and leaves the pending set before waiters are
                    // notified, so a listener that calls isPreloaded sees true; waiters are called
                    // before this request's own listener.
                    cachedResources.add(res)
                    pendingResources.remove(res)
                    onPreloadFinished(res, true, "")
                    listener?.onSuccess();
                }

                override fun onFailed(e: Throwable?) {
                    Logger2.info("Lesson_Res_Pre", "image url: $imgUrl 缓存失败")
                    pendingResources.remove(res)
                    // A missing exception message is reported as an empty string.
                    val error = e?.message ?: ""
                    onPreloadFinished(res, false, error)
                    listener?.onFailed(error)
                }
            })
    }

    private fun preloadVideo(res: PreLoadRes, listener: PreloadListener?) {
        pendingResources.add(res)
        res.res?.takeIf { it.isNotBlank() }?.also { videoModel ->
            Logger2.info("Lesson_Res_Pre", "preLoad videoModel: $videoModel")
            // Success is signalled from the progress callback rather than from a completion
            // callback.
            videoCacheManager.preload(videoModel, true, Resolution.SuperHigh, 512 * 1024, object : PreloadCallback {
                override fun onProgress(dataLoaderTaskProgressInfo: DataLoaderHelper.DataLoaderTaskProgressInfo?) {
                    Logger2.info("Lesson_Res_Pre", "videoModel : ${videoModel.take(150)} 缓存成功")
                    cachedResources.add(res)
                    pendingResources.remove(res)
                    onPreloadFinished(res, true, "")
                    listener?.onSuccess()
                }

                // Failure only removes the resource from the pending set, so a later preload call
                // can retry it.
                override fun onError(error: Error?) {
                    Logger2.info("Lesson_Res_Pre", "videoModel : ${videoModel.take(150)} 缓存失败 error: $error")
                    pendingResources.remove(res)
                    val errorString = error?.toString() ?: ""
                    onPreloadFinished(res, false, "")
                    listener?.onFailed(errorString)
                }
            })
        }
    }


    private fun preloadGame(res: PreLoadRes, listener: PreloadListener?) {
        pendingResources.add(res)
        val gameId = res.res
        if(gameId.isNullOrEmpty()){
                Logger2.error("Lesson_Res_Pre", "gameId is null or blank ! gameId = $gameId")
            return
        }
        GamePreloader.preloadGame(gameId, object : b_2.c{
            override fun onDownloadStart(gameId: String?, status: b_2.a_2?){
                Logger2.info("Lesson_Res_Pre", "gameId = $gameId, begin to download")
            }

            override fun onDownloadProgress(gameId: String?, progress: Int){
                Logger2.info("Lesson_Res_Pre", "gameId = $gameId, download progress：$progress%")
            }

            override fun onDownloadSuccess(gameId: String?){
                Logger2.info("Lesson_Res_Pre", "gameId = $gameId, download succeed!")
                cachedResources.add(res)
                pendingResources.remove(res)
                onPreloadFinished(res, true, "")
                listener?.onSuccess()
            }

            // A cancelled download counts as a failure for both the waiters and the listener.
            override fun onDownloadCancel(gameId: String?){
                Logger2.info("Lesson_Res_Pre", "gameId = $gameId, download cancelled!%")
                pendingResources.remove(res)
                onPreloadFinished(res, false, "")
                listener?.onFailed("gameId = $gameId, download cancelled!%")
            }

            override fun onDownloadError(gameId: String?, errorMessage: String?, error: Throwable?){
                Logger2.error("Lesson_Res_Pre", "gameId = $gameId, download error. errorMsg: $errorMessage. error.message: ${error?.message}")
                pendingResources.remove(res)
                val errMessage = error?.message ?: ""
                onPreloadFinished(res, false, errMessage)
                listener?.onFailed(errMessage)
            }
        })
    }

    /**
     * 缓存任务执行完毕
     */
    private fun onPreloadFinished(res: PreLoadRes, success: Boolean, message: String) {
        // filter copies the matching tasks into a new list, so removing them afterwards does not
        // disturb the iteration; matching relies on PreLoadRes equality.
        val tasks = waiters.filter { it.resource == res };
        if (tasks.isNotEmpty()) {
            if (success) {
                for (task in tasks) {
                    task.listener?.onSuccess()
                }
            } else {
                for (task in tasks) {
                    task.listener?.onFailed(message);
                }
            }
            // Removing the notified tasks makes each waiter fire once, while waiters for other
            // resources stay.
            waiters.removeAll(tasks);
        }
    }

    /**
     * Appends a fixed suffix, e.g. "abc" becomes "abc:0:0.webp"; a null url yields "null:0:0.webp"
     * through string templating.
     */
    private fun buildImageUrl(url: String?): String {
        return "$url:0:0.webp"
    }

    /**
     * A plain class, not a data class, so two tasks with the same resource and listener are still
     * distinct entries in waiters.
     */
    class PreloadTask(val resource: PreLoadRes, val listener: PreloadListener?)
}
