/*
 * Wraps one AudioRecorder and one VideoUploader and sends a behavior report to the client API.
 * Recording and upload calls go straight to those two helpers. reportMaxBehavior builds a request,
 * stores the caller's listener in reportListener and enqueues the call with the shared
 * reportCallback, which reads reportListener only when a result arrives. Every public method and
 * both callback methods first ask Robust's PatchProxy whether a patch handles the call, and return
 * at once if it does.
 */
package com.bytedance.eai.course.widget.buddy

import android.text.TextUtils
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.record.AudioRecorder
import com.bytedance.eai.xspace.record.RecordListener
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.eai.xspace.upload.VideoUploader
import com.bytedance.edu.campai.model.nano.ReqOfReportMaxBehavior
import com.bytedance.edu.campai.model.nano.RespOfReportMaxBehavior
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File

class BuddyReporter {

    companion object {
        /**
         * Used by every PatchProxy.proxy check in this class, including those inside
         * reportCallback, which resolve to this companion field.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var recordListener: RecordListener? = null

    fun setRecordListener(recordListener: RecordListener) {
        // Each check passes the arguments, the receiver, changeQuickRedirect, false and a
        // per-method number; when the result isSupported, the body below is skipped.
        if (PatchProxy.proxy(
                arrayOf(recordListener),
                this,
                changeQuickRedirect,
                false,
                8380
            ).isSupported
        ) return

        this.recordListener = recordListener
        recorder.setRecordListener(recordListener)
    }

    private var uploadListener: UploadListener? = null
    /**
     * Each reportMaxBehavior call overwrites this, and reportCallback reads it only when a result
     * arrives, so if two reports overlap, both results go to the later call's listener.
     */
    var reportListener: UploadListener? = null


    private val recorder = AudioRecorder()

    private val uploader = VideoUploader()

    /**
     * Last upload path: it starts empty and changes only when upload gets a non-null save, so it
     * persists between upload calls.
     */
    private var filePath: String = ""


    // 录音文件是否存在如果不存在，还是返回成功
    fun upload(save: String?, uploadListener: UploadListener) {
        if (PatchProxy.proxy(
                arrayOf(save, uploadListener),
                this,
                changeQuickRedirect,
                false,
                8382
            ).isSupported
        ) return

        // A null save reuses the previous path: upload("/x.aac", l) followed by upload(null, l)
        // uploads /x.aac again.
        save?.let {
            filePath = it
        }
        this.uploadListener = uploadListener
        // With no path, or a file that no longer exists, the listener gets onSuccess with an empty
        // string rather than a failure.
        if (filePath == "" || !File(filePath).exists()) {
            uploadListener.onSuccess("")
        } else {
            uploader.startUpload(filePath, uploadListener)
        }
    }

    fun startRecording() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8386
            ).isSupported
        ) return

        recorder.pauseRecording()
    }

    fun pauseRecording() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8383
            ).isSupported
        ) return

        recorder.resumeRecording()
    }


    fun resetRecorder() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8379
            ).isSupported
        ) return

        recorder.stopRecording()
    }

    fun stopRecording() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8378
            ).isSupported
        ) return

        recorder.cancelRecording()
    }

    fun cancelUpload() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8384
            ).isSupported
        ) return

        uploader.cancelUpload()
    }


    private val reportCallback = object :
        com.bytedance.retrofit2.Callback<com.bytedance.edu.campai.model.nano.RespOfReportMaxBehavior> {
        override fun onFailure(call: Call<RespOfReportMaxBehavior>, t: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf(call, t),
                    this,
                    changeQuickRedirect,
                    false,
                    8376
                ).isSupported
            ) return

            // 错误码
            if (t is ApiError && !TextUtils.isEmpty(t.mErrorTips)) {
                // Only an ApiError with non-empty tips reaches the listener, as onFail with its
                // error code; any other throwable produces no callback.
                reportListener?.onFail(t.mErrorCode)
            }
        }

        override fun onResponse(
            call: Call<RespOfReportMaxBehavior>,
            response: SsResponse<RespOfReportMaxBehavior>?
        ) {
            if (PatchProxy.proxy(
                    arrayOf(call, response),
                    this,
                    changeQuickRedirect,
                    false,
                    8375
                ).isSupported
            ) return

            // A null, unsuccessful or bodiless response returns silently. Success is reported with
            // an empty string, and the body is never read.
            if (response == null || !response.isSuccessful || response.body() == null) {
                return
            }
            reportListener?.onSuccess("")
        }
    }

    /**
     * 录音上报
     * @param lessonId: 课程ID
     * @param studyId: 练习ID
     * @param behaviorTime: 开启上报的时间戳[long]
     * @param behaviorTimeInVideo: 开启上报时课程在播放的时间[long]
     * @param videoId: 课程视频的id
     * @param type: 学生行为类型
     * @param listener: 上传监听器
     */
    fun reportMaxBehavior(
        lessonId: Long,
        studyId: Long,
        behaviorTime: Long,
        behaviorTimeInVideo: Long,
        videoId: String,
        type: Int,
        audioId: String? = null,
        listener: UploadListener? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    lessonId,
                    studyId,
                    behaviorTime,
                    behaviorTimeInVideo,
                    videoId,
                    type,
                    audioId,
                    listener
                ),
                this,
                changeQuickRedirect,
                false,
                8381
            ).isSupported
        ) return

        // This also replaces any earlier listener with null when listener is omitted, so results
        // of reports still in flight are dropped.
        reportListener = listener

        val req = ReqOfReportMaxBehavior()

        // Only type 1 sets the audio id, with a null audioId becoming an empty string; other types
        // leave the request's default.
        if (type == 1) {
            req.behaviorAudioId = audioId ?: ""
        }
        req.lessonId = lessonId
        req.studyId = studyId
        req.behaviorTime = behaviorTime
        req.behaviorTimeInVideo = behaviorTimeInVideo
        req.behaviorVideoId = videoId
        req.classBehaviorType = type

        WeakCallbacks.instance.enqueueWithWeakCallback(
            ApiFactory.newClientApi.reportMaxBehavior(req),
            reportCallback
        )
    }
}
