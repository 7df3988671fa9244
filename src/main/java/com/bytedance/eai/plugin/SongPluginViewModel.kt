/*
 * Fetches a video into a local cache, asks for permission to record audio, records and uploads
 * audio takes, and reports the takes back through songPluginContext. prepareVideo either reuses a
 * cached file or downloads one, and it publishes download progress to progress and the outcome to
 * pluginState. videoListener posts player events to the same pluginState. startRecord adds an
 * entry to recordItems, keyed by file path, when a take starts, and completes that entry once its
 * upload succeeds. submitRecordData sends all entries, sorted by start time, and posts the result
 * to submitState.
 */
package com.bytedance.eai.plugin

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.DigestUtils
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin.model.SongPluginEvent
import com.bytedance.eai.plugin.model.SongPluginStatus
import com.bytedance.eai.plugin.model.SongPluginSubmitEvent
import com.bytedance.eai.ttvideo.SimpleVideoPlayListener
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.download.DownloadManager
import com.bytedance.eai.xspace.mvvm.BaseAndroidViewModel
import com.bytedance.eai.xspace.record.AudioRecordAndUploadHelper
import com.bytedance.eai.xspace.record.RecordAndUploadListener
import com.bytedance.eai.xspace.record.RecordError
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.videoshop.api.o as VideoPlayerState
import com.ss.android.videoshop.c.b as PlayEntity
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import java.io.File
import kotlinx.coroutines.launch

/**
 * Every LiveData here is written with setValue, which must run on the main thread; coroutines
 * launched in viewModelScope run on the main dispatcher, so their writes meet that rule.
 */
class SongPluginViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Only RECORD_AUDIO is requested, and requestRecordPermission passes this array as it is.
     */
    val permissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
    val permissionState = MutableLiveData<SongPermissionEvent>()
    val pluginState = MutableLiveData<SongPluginEvent>()
    val progress = MutableLiveData<Int>()
    val submitState = MutableLiveData<SongPluginSubmitEvent>()
    val recorder = AudioRecordAndUploadHelper()
    /**
     * Stays empty until prepareVideo copies the vid from songPluginContext; it seeds the cache
     * file name.
     */
    private var videoId    :String = ""
    /**
     * This must be assigned before prepareVideo or submitRecordData runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var songPluginContext:SongCallback

    /**
     * Keyed by the local recording path. An entry is created when a take starts and replaced when
     * its upload succeeds; nothing in this class ever removes one.
     */
    val recordItems: MutableMap<String, SongRecordReqItem> = mutableMapOf()
    /**
     * Player callbacks that turn playback events into pluginState values; the overloads that only
     * log leave state alone.
     */
    val videoListener = object : SimpleVideoPlayListener() {
        // This two-argument overload publishes VIDEO_OVER with no payload.
        override fun a(videoStateInquirer: VideoPlayerState, entity: PlayEntity) {
            Logger2.info("SongPluginViewModel", "videoListener -> onVideoCompleted()  视频播放完成")
            pluginState.value = SongPluginEvent(SongPluginStatus.VIDEO_OVER)
        }


        // Only logs; the second log line is written just when the key equals the literal compared
        // below.
        override fun a(videoStateInquirer: VideoPlayerState?, entity: PlayEntity?, infos: VideoEngineInfos?) {
            if (infos != null) {
                TTVideoEngineLog.d("medialoaderlog",
                        "VideoPluginPresenter:key:" + infos?.key)
                if (infos?.key == "mdlhitcachesize") {
                    TTVideoEngineLog.d("medialoaderlog",
                            "VideoPluginPresenter:usingKey:" + infos?.usingMDLPlayTaskKey + "  hitCacheSize:" + infos?.usingMDLHitCacheSize)
                }
            }
        }

        // Keeps the base behaviour, then logs; when e is null, the string concatenation prints
        // "null" for code and description.
        override fun a(videoStateInquirer: VideoPlayerState?, entity: PlayEntity?, e: Error?) {
            super.a(videoStateInquirer, entity, e)
            TTVideoEngineLog.d("medialoaderlog", "VideoPluginPresenter:onError:" + e?.code + " " + e?.description)
        }

        override fun b(videoStateInquirer: VideoPlayerState?, entity: PlayEntity?) {
            super.b(videoStateInquirer, entity)

            // Posted after the base call, so the base handling runs first.
            pluginState.value = SongPluginEvent(SongPluginStatus.VIDEO_RENDER_START)

        }

    }

    /**
     * Requires songPluginContext to be set. If a file already sits at the cached path, it counts
     * as done: progress jumps to 100 and no download starts.
     */
    fun prepareVideo(context: Context) {
        val videoUrl = songPluginContext.data.videoUrl
        videoId = songPluginContext.data.videoVid
        Logger2.debug("SongPluginViewModel", "vid: $videoId  videoUrl: $videoUrl ")
        // When this folder is null, the user sees a toast and pluginState gets VIDEO_DOWN_FAIL;
        // nothing is downloaded.
        val route = FileUtils.checkFolder(FileUtils.getRootFile(context), "/ksong/video")
        // 视频下载
        if (route == null) {
            ToastUtils.showToast(context, context.getString(R.string.jf))
            pluginState.setValue(SongPluginEvent(SongPluginStatus.VIDEO_DOWN_FAIL))
        } else {
            // Hashing the vid plus a fixed suffix gives each vid one stable name, so a later
            // prepareVideo for the same vid finds the earlier file.
            val fileName = DigestUtils.md5Hex(videoId + "video") + ".mp4"
            val videoPath = "${route.absolutePath}/${fileName}"
            Logger2.debug("SongPluginViewModel", "vid: $videoId  videoPath: $videoPath ")
            if (FileUtils.isExists(videoPath)) {
                progress.value = 100
                pluginState.value = SongPluginEvent(SongPluginStatus.VIDEO_DOWN_SUCCESS, videoPath)
            } else {
                // Reset before the download starts so observers drop any stale percentage.
                progress.value = 0
                downloadVideo(context,route, fileName, videoUrl =videoUrl )
            }
        }

    }



    fun requestRecordPermission(fragment: Fragment) {
        // Each callback posts one event; a denial carries the denied permission string.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(fragment, permissions, object : PermissionsResultAction() {
            override fun onGranted() {

                permissionState.value = SongPermissionEvent(SongPermissionStatus.CLICK_GRANTED)
            }

            override fun onDenied(permission: String) {

                permissionState.value = SongPermissionEvent(SongPermissionStatus.CLICK_DENIED, permission)

            }
        })
    }



    /**
     * The file is saved as fileName inside the given folder. videoPath is built the same way as in
     * prepareVideo, so the success event points to the same cached file.
     */
    private fun downloadVideo(context: Context, file: File, fileName: String,videoUrl:String) {

        val videoPath =  "${file.absolutePath}/${fileName}"
        Logger2.debug("SongPluginViewModel", "downLoadVideo:  fileName: $fileName   videoPath: $videoPath")
        DownloadManager.getInstance().startDownload(context, videoUrl, fileName, file.absolutePath, object : AbsDownloadListener() {
            override fun onProgress(info: DownloadInfo?) {
                super.onProgress(info)
                info?.apply {
                    // Example: curBytes 512 and totalBytes 2048 give 0.25 × 100 = 25. With
                    // totalBytes 0 the float division yields NaN or Infinity, which toInt turns
                    // into 0 or Int.MAX_VALUE.
                    val progressValue = (this.curBytes.toFloat()/this.totalBytes)*100
                    Logger2.debug("SongPluginViewModel", "onProgress: $progressValue")
                    progress.value = progressValue.toInt()
                }

            }

            // Publishes the path built above, not one read from info.
            override fun onSuccessed(info: DownloadInfo?) {
                Logger2.debug("SongPluginViewModel", "downLoadVideo:  onSuccessed")
                pluginState.setValue(SongPluginEvent(SongPluginStatus.VIDEO_DOWN_SUCCESS, videoPath))
            }

            // The exception is not inspected; every failure becomes the same VIDEO_DOWN_FAIL
            // event.
            override fun onFailed(info: DownloadInfo?, baseException: BaseException?) {
                Logger2.debug("SongPluginViewModel", "downLoadVideo:  onFailed: $info")
                pluginState.setValue(SongPluginEvent(SongPluginStatus.VIDEO_DOWN_FAIL))
            }
        })
    }



    /**
     * startRecording is called inside viewModelScope, on the main dispatcher, so the listener's
     * map writes start from that coroutine.
     */
    fun startRecord(startPosition: Int, duration: Int) {
        Logger2.debug("SongPluginViewModel", "startRecord()  startPosition:$startPosition   duration:$duration")
        viewModelScope.launch {
            recorder.startRecording(object : RecordAndUploadListener {
                override fun onRecordStarted(filePath: String) {
                    Logger2.info("SongPluginViewModel", "KSong onRecordStart filePath:$filePath")
                    // Placeholder entry with an empty vid and end 0, kept until the upload for
                    // this path succeeds.
                    recordItems[filePath] = SongRecordReqItem("", startPosition, 0)

                }

                override fun onRecordSaved(filePath: String) {
                    Logger2.info("SongPluginViewModel", "KSong onRecordComplete filePath:$filePath")
                }

                // Errors are only logged; the take's entry keeps its empty vid and is still
                // included by submitRecordData.
                override fun onRecordError(error: RecordError) {
                    Logger2.warn("SongPluginViewModel", "KSong onRecordFail error:$error")
                }

                override fun onUploadSuccess(vid: String, endPosition: Int, filePath: String) {
                    Logger2.info("SongPluginViewModel", "KSong onSucceed  filePath:$filePath  vid:$vid  endPosition:$endPosition")
                    val item = recordItems[filePath]
                    // An upload whose path has no entry is ignored. The start time comes from the
                    // existing entry; for example, start 3000 and end 9000 become
                    // SongRecordReqItem(vid, 3000, 9000).
                    item?.let {
                        Logger2.info("SongPluginViewModel", "KSong onSucceed  currentItem != null  filePath:$filePath  vid:$vid  startTime:${item.startTime}  endPosition:$endPosition")
                        recordItems[filePath] = SongRecordReqItem(vid, item.startTime, endPosition)
                    }

                }

                override fun onUploadError(errorCode: Int?) {
                    Logger2.warn("SongPluginViewModel", "KSong onUploadFail errorCode:$errorCode")
                }

                override fun onAlreadyRecording() {
                    Logger2.warn("SongPluginViewModel", "KSong onFail")
                }
            })
        }
    }

    /**
     * tag goes only to the log; only the position reaches the recorder.
     */
    fun stopRecord(currentVideoPosition: Int,tag:String) {
        Logger2.info("SongPluginViewModel", "stopRecord()  currentVideoPosition:$currentVideoPosition   tag:$tag")
        recorder.stopRecording(currentVideoPosition)
    }


    /**
     * isFirst is copied into the event unchanged, whichever way the report turns out.
     */
    fun submitRecordData(isFirst:Boolean) {
        Logger2.debug("SongPluginViewModel", "submitRecordData()")
        viewModelScope.launch {
            // The values are copied into a new list before sorting, so the map itself is
            // untouched; items are sent in ascending startTime.
            val sortedItems = ArrayList(recordItems.values).sortedWith(StartTimeComparator())

            val reportSongResult = songPluginContext.reportSongResult(sortedItems)
            // A null result becomes a failed event with -1 coins.
            if (reportSongResult != null) {
                submitState.value = SongPluginSubmitEvent(true,reportSongResult.kSongCoins,isFirst)
            } else {
                submitState.value = SongPluginSubmitEvent(false,-1,isFirst)
            }
        }

    }

    /**
     * Hands off to the recorder; recordItems is left unchanged.
     */
    fun cancelRecord() {
        recorder.flushUpload()
    }


    companion object



}
