/*
 * Base view model for video plugin screens: it initializes the video SDK, sizes the record,
 * preview and export settings from the device resolution, and passes lifecycle events on to the
 * previewer, recorder and editor handles. Construction runs SDK setup before reading the
 * resolution, so all three settings objects exist once the instance is built. Each lifecycle
 * override uses safe calls, so handles still null are skipped. Subclasses hook in through
 * onMessageDelay, driven by mainHandler, and through stopRecord. The upload-sign callback uploads
 * videoPath and reports the result by toast.
 */
package com.bytedance.eai.course.ve.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ContextProvider
import com.bytedance.eai.arch.appcontext.App
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.course.model.PluginData
import com.bytedance.eai.course.plugin.BasePluginViewModel
import com.bytedance.eai.guix.ResolutionUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.ve.VeSdkInitializer
import com.bytedance.eai.ve.VeSettings
import com.bytedance.eai.xspace.audio.AudioEffectPlayer
import com.bytedance.eai.xspace.upload.VideoUploader
import com.bytedance.edu.campai.model.nano.RespOfUploadImgSign
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.ss.android.vesdk.VEAudioEncodeSettings
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEPreviewSettings
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.g
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploaderListener
import com.ss.ttuploader.UploadEventManager
import java.security.NoSuchAlgorithmException
import kotlin.LazyThreadSafetyMode

abstract class BaseVeViewModel<T : PluginData> @Throws(NoSuchAlgorithmException::class) constructor() : BasePluginViewModel<T>() {

    //核心上下文
    var previewer: g? = null
    /**
     * These handles start null and are assigned outside this class; every lifecycle override below
     * reaches them with safe calls.
     */
    var recorder: VERecorder? = null
    var editor: VEEditor? = null

    //数据UI交互
    var statusLiveData = MutableLiveData<VeState>()
    var pathList = ArrayList<String>()
    var fileNameList = ArrayList<String>()

    var defaultAudioEncodeSettings = VeSettings.INSTANCE.defaultAudioEncodeSettings()

    //录制音频
    val audioEncodeSettings: VEAudioEncodeSettings = VEAudioEncodeSettings.a_2()
        .a(VEAudioEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_AAC) //音频编码标准设置为 AAC
        .a()

    private var previewWidth: Int = 0
    private var previewHeight: Int = 0
    private var aspectRatio: Float

    var videoEncodeSettings: VEVideoEncodeSettings //设置视频的编码参数

    var previewSettings: VEPreviewSettings
    var exportVideoEncodeSettings: VEVideoEncodeSettings //输出视频参数

    /**
     * Built on first access only, and only once even under concurrent access, using the
     * application context rather than an activity.
     */
    private val audioPlayer: AudioEffectPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AudioEffectPlayer(
            getAppContext()
        )
    }

    /**
     * Order matters: the SDK is initialized first, then the resolution is read. The settings
     * fields have no initializers, so they must all be assigned here.
     */
    init {

        // When the user-id expression before ?: yields null, the fixed string is passed instead,
        // so the SDK config always receives an id.
        VeSdkInitializer.INSTANCE.init(
            getAppContext(), VeSettings.INSTANCE.buildSdkConfig(
                com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.getLoginUserId() ?: "100",
                App.INSTANCE.getChannel(), App.INSTANCE.getVersionName(), App.INSTANCE.getUpdateVersionCode()
            )
        ) //获取该手机所支持的的分辨率

        // Index 0 is used as the width and index 1 as the height for every settings object below.
        val picSize = ResolutionUtils.INSTANCE.getResolution(getAppContext())
        previewWidth = picSize[0]
        previewHeight = picSize[1]
        // Height over width in float arithmetic, e.g. 1080 wide by 1920 high gives about 1.78. A
        // width of 0 gives Infinity, or NaN if the height is also 0, instead of throwing.
        aspectRatio = previewHeight * 1.toFloat() / previewWidth.toFloat()

        // All three builders receive the same width and height.
        this.videoEncodeSettings = VeSettings.INSTANCE.recordVideoEncodeSettings(previewWidth, previewHeight)
        this.previewSettings = VeSettings.INSTANCE.previewSettings(previewWidth, previewHeight)
        this.exportVideoEncodeSettings = VeSettings.INSTANCE.exportVideoEncodeSettings(previewWidth, previewHeight)
    }

    override fun onResume() {
        super.onResume()
        recorder?.b()
    }

    override fun onPause() {
        super.onPause()
        recorder?.c()
    }

    override fun onStop() {
        super.onStop()
        previewer?.f()
    }

    override fun onStart() {
        super.onStart()
        previewer?.b()
    }

    /**
     * stopRecord runs first, with its default arguments, before the handles below are called. The
     * base version does nothing.
     */
    override fun onDestroyLifecycle() {
        super.onDestroyLifecycle()
        stopRecord()
        previewer?.g()
        recorder?.d()
        editor?.a()
    }

    /**
     * Bound to the main looper, so onMessageDelay runs on the UI thread whichever thread posts the
     * message. Only what 1001 is handled; null or other messages are ignored.
     */
    val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            when (msg?.what) {
                1001 -> {
                    onMessageDelay()
                }
            }

        }

    }

    /**
     * Empty hook for subclasses, called on the main thread when mainHandler receives message 1001.
     */
    open fun onMessageDelay() {

    }


    // 参数未被使用，录制器使用固定值
    fun setBeautyFaceInfo(
        whiteLevel: Float = 0.5f,
        buffingLevel: Float = 0.5f,
        ruddyLevel: Float = 0.5f
    ) {
        recorder?.a("")
        recorder?.a(1, "null")
        recorder?.a(50.0f, 50.0f)

    }

    /**
     * Read when the sign response arrives and again in the success log. It must hold the file path
     * before the sign request is made and stay unchanged until the upload ends.
     */
    var videoPath: String = ""

    /**
     * Base version does nothing; subclasses override it. onDestroyLifecycle calls it with no view
     * and with an empty path and name.
     */
    open fun stopRecord(
        view: SurfaceView? = null,
        resultPath: String = "",
        resultFileName: String = ""
    ) {
    }

    /**
     * On a successful response with a body, uploads videoPath using that body's sign and ak. Null,
     * unsuccessful or bodiless responses do nothing.
     */
    private val uploadSignCallback = object : Callback<RespOfUploadImgSign?> {
        override fun onResponse(
            call: Call<RespOfUploadImgSign?>,
            response: SsResponse<RespOfUploadImgSign?>?
        ) {
            if (response != null && response.isSuccessful) {
                if (response.body() != null) {
                    Toast.makeText(getAppContext(), "开始上传合成视频", Toast.LENGTH_SHORT).show()
                    VideoUploader.Companion.getInstance()
                        .uploadVideo(
                            videoPath,
                            response.body()!!.sign,
                            response.body()!!.ak,
                            object : TTVideoUploaderListener {
                                override fun onLog(what: Int, code: Int, info: String) {

                                }

                                override fun onUploadVideoStage(stage: Int, timestamp: Long) {

                                }

                                // State 2 logs the events popped from UploadEventManager and shows
                                // a failure toast. State 0 logs the video id and cover fields and
                                // shows a success toast. Other states are ignored.
                                override fun onNotify(
                                    notify_state: Int,
                                    parameter: Long,
                                    info: TTVideoInfo
                                ) {
                                    if (notify_state == 2) {//UPLOAD_FAILED
                                        com.ss.android.agilelogger.a_2.e(
                                            "BaseVePresenter",
                                            UploadEventManager.instance.popAllEvents().toString()
                                        )
                                        ToastUtils.showToast(ContextProvider.INSTANCE.getCurrentContext(), "视频上传失败")
                                    }
                                    else if (notify_state == 0) {
                                        com.ss.android.agilelogger.a_2.c(
                                            "BaseVePresenter",
                                            "upload done:" + videoPath + "," + info.mVideoId
                                        )
                                        com.ss.android.agilelogger.a_2.c(
                                            "BaseVePresenter",
                                            "上传成功 mCoverUrl: ${info.mCoverUrl}  mCoverUri: ${info.mCoverUri}  mVideoId: ${info.mVideoId}"
                                        )
                                        ToastUtils.showToast(ContextProvider.INSTANCE.getCurrentContext(), "视频上传成功")
                                    }
                                }

                                override fun getStringFromExtern(key: Int): String {
                                    return ""
                                }

                                override fun videoUploadCheckNetState(
                                    errorCode: Int,
                                    tryCount: Int
                                ): Int {
                                    return 0
                                }
                            })

                }
            }
        }

        override fun onFailure(call: Call<RespOfUploadImgSign?>, t: Throwable) {
        }

    }

    companion object
}
