/*
 * Uploads one local video file in two steps: it fetches an upload signature from the client API,
 * then runs a TTVideoUploader with the returned token and ak. startUpload stores filePath and
 * listener in fields that signCallback reads later, so a second startUpload before the signature
 * arrives replaces both. Outcomes reach the UploadListener only. A failed or empty signature
 * response, a request failure, a missing file, an exception during setup, or notify code 2 each
 * call onFail, and code 0 calls onSuccess with the video id. cancelUpload detaches, cancels and
 * closes the current uploader.
 */
package com.bytedance.eai.xspace.upload

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.RespOfUploadVideoSign
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import com.ss.ttuploader.UploadEventManager
import java.io.File

class VideoUploader {
    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect?=null
    }
    /**
     * Holds at most one uploader; startUploader cancels and closes the previous one before
     * replacing it.
     */
    private var uploader: TTVideoUploader? = null
    private var filePath: String = ""
    /**
     * Read by signCallback and by the notify listener, so startUpload must set it before either
     * can report.
     */
    private var listener: UploadListener? = null

    fun startUpload(filePath: String, uploadListener: UploadListener) {
        if(!PatchProxy.proxy(arrayOf<Any?>(filePath,uploadListener), this, redirector, false, 18171).isSupported){
            this.filePath = filePath
            listener = uploadListener

            // Only the signature request is queued here; the upload itself starts from
            // signCallback.onResponse, using the token and ak it returns.
            WeakCallbacks.enqueueWithWeakCallback(
                ApiFactory.newClientApi.videoUploadSign("1"),
                signCallback
            )
        }
    }

    private val signCallback: Callback<RespOfUploadVideoSign> = object :
        Callback<RespOfUploadVideoSign> {
        var redirector: ChangeQuickRedirect?= null
        override fun onResponse(call: Call<RespOfUploadVideoSign>, response: SsResponse<RespOfUploadVideoSign>?) {
            if(!PatchProxy.proxy(arrayOf<Any?>(call,response), this, redirector, false, 18169).isSupported){
                // Needs both a successful status and a non-null body. Anything else, such as an
                // error status, reports onFail with no code.
                if (response != null && response.isSuccessful && response.body() != null) {
                    response.body()?.also {
                        Logger2.info("VideoUploader", "upload start")

                        startUploader(filePath, it.token, it.ak,
                            object : TTVideoUploaderListener {
                                var redirector: ChangeQuickRedirect?=null
                                override fun onNotify(
                                    what: Int,
                                    parameter: Long,
                                    info: TTVideoInfo
                                ) {
                                    if(!PatchProxy.proxy(arrayOf<Any?>(what,parameter,info), this, redirector, false, 18168).isSupported){
                                        // Only the values 2, 0 and 3 are acted on, and all others
                                        // are ignored. listener here is the VideoUploader field,
                                        // not the startUploader parameter.
                                        when (what) {
                                            2 -> {
                                                Logger2.error(
                                                    "VideoUploader",
                                                    UploadEventManager.instance.popAllEvents().toString()
                                                )
                                                listener?.onFail()
                                            }
                                            0 -> {
                                                Logger2.info(
                                                    "VideoUploader",
                                                    "upload done vid:" + info.mVideoId
                                                )
                                                listener?.onSuccess(info.mVideoId)
                                            }
                                            3 -> {
                                                // Closes the uploader on this value without telling
                                                // the UploadListener.
                                                uploader?.close()
                                            }
                                        }
                                    }
                                }

                                override fun onLog(what: Int, subCode: Int, info: String) {
                                    if(PatchProxy.proxy(arrayOf<Any?>(what,subCode,info), this, redirector, false, 18167).isSupported){
                                        return
                                    }
                                }

                                override fun videoUploadCheckNetState(
                                    errorCode: Int,
                                    continuousFailureCount: Int
                                ): Int {

                                    return 0
                                }

                                override fun getStringFromExtern(key: Int): String {
                                    return ""
                                }

                                override fun onUploadVideoStage(stage: Int, code: Long) {
                                }
                            })
                    }
                } else {
                    listener?.onFail()
                }
            }
        }

        // Request failures also end in onFail without a code, so callers cannot tell them apart
        // from a bad signature response.
        override fun onFailure(call: Call<RespOfUploadVideoSign>, t: Throwable) {
            if(!PatchProxy.proxy(arrayOf<Any?>(call,t), this, redirector, false, 18170).isSupported){
                listener?.onFail()
            }
        }
    }

    /**
     * Does nothing when no uploader exists yet. The listener is detached first, so no
     * TTVideoUploaderListener is attached while cancel and close run, and the field keeps the
     * closed instance.
     */
    fun cancelUpload() {
        if(!PatchProxy.proxy(arrayOf<Any?>(), this, redirector, false, 18172).isSupported){
            uploader?.also {
                it.setListener(null)
                it.cancelUpload()
                it.close()
            }
        }
    }

    private fun startUploader(
        filePath: String,
        auth: String,
        ak: String,
        listener: TTVideoUploaderListener
    ) {
        // In this method, this.listener is the UploadListener field, while the parameter listener
        // is the uploader callback.
        if(!PatchProxy.proxy(arrayOf<Any?>(filePath,auth,ak,listener), this, redirector, false, 18173).isSupported){
            try {
                // A missing file fails before the current uploader is cancelled, so an earlier
                // upload keeps running.
                if (!File(filePath).exists()) {
                    Logger2.error("VideoUploader", "upload file not found!")
                    this.listener?.onFail()
                    return
                }

                cancelUpload()

                uploader = TTVideoUploader().also {
                    it.setPathName(filePath)
                    it.setFileRetryCount(2)
                    it.setAuthorization(auth)
                    it.setUserKey(ak)
                    it.setSocketNum(2)
                }

                // 设置上传视频Domain
                val projectModeApi = a_2.a(ProjectModeApi::class)
                // The production domain is used unless ProjectModeApi is present and reports test
                // API debug; a missing ProjectModeApi counts as production.
                if (projectModeApi === null || !projectModeApi.isTestApiDebug()) {
                    uploader?.setVideoUploadDomain("video-upload.example")
                } else {
                    uploader?.also { uploader ->
                        uploader.setVideoUploadDomain("video-upload-test.example")
                        uploader.setOpenBoe(true)
                        uploader.setEnableHttps(0)
                    }
                }

                // server params
                var serverParameter =
                    "&region=CN&appid=${AppContext2.getAppId()}" //添加自定义参数
                // The server parameter string is region CN plus this app's id; for example, an app
                // id of 1234 gives "&region=CN&appid=1234".
                uploader?.also { uploader ->
                    uploader.setServerParameter(serverParameter)
                    // The listener is attached only after start() returns.
                    uploader.start()
                    uploader.setListener(listener)

                }
            } catch (e: Exception) {
                // Any exception while building or starting the uploader is logged and reported as
                // onFail without a code, and a partly configured uploader stays in the field.
                Logger2.error("VideoUploader", "uploadVideo error:", e)
                this.listener?.onFail()
                return
            }
        }
    }
}
