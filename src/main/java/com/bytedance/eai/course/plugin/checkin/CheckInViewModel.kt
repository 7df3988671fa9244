/*
 * Runs a camera check-in step. bind registers with the message bus; checkPermissions either shows
 * the no-permission view while requesting access, or requests access directly; setListener builds
 * the previewer and recorder and starts the countdown. Recorder info and face callbacks post their
 * status through the main looper, and the first face detection emits FACE_RESULT once. A
 * CountDownTimer reports remaining milliseconds through statusLiveData2. The timer is reset on
 * pause and restarted on resume, except while a permission request is pending.
 */
package com.bytedance.eai.course.plugin.checkin

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.course.model.CheckInData
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.ve.base.BaseVeViewModel
import com.bytedance.eai.course.ve.base.EVeStatus
import com.bytedance.eai.course.ve.base.VeState
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.ve.PreviewerFactory
import com.bytedance.eai.ve.file.VeFileUtils
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.messagebus.BusProvider
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.g

class CheckInViewModel : BaseVeViewModel<CheckInData>() {

    /**
     * Carries the CheckInEvent values for the countdown, the no-permission view, the reset and the
     * face result; the inherited statusLiveData carries the recorder load state.
     */
    val statusLiveData2: MutableLiveData<CheckInEvent> = MutableLiveData()
    /**
     * The face callback acts only while this stays false.
     */
    var faceDetected = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by onPause, so onResume restarts the countdown only after a real pause and not on the
     * first resume.
     */
    private var wasPaused = false
    /**
     * Once true, onPause and onResume leave the countdown alone, so a permission dialog that
     * pauses the screen does not reset or restart the timer.
     */
    var permissionRequested = false
    /**
     * Keeps FACE_RESULT from being posted more than once.
     */
    var faceResultPosted = false

    override fun onResume() {
        super.onResume()
        if (permissionRequested) {
            return
        }
        if (wasPaused) {
            startCountDown()
            wasPaused = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (permissionRequested) {
            return
        }
        resetCountDown()
        wasPaused = true
    }


    override fun onDestroyLifecycle() {
        BusProvider.unregister(this)
        // Cancelling the timer stops ticks from posting to statusLiveData2 after teardown.
        countDownTimer?.cancel()
        super.onDestroyLifecycle()
    }

    fun setListener(listener: SurfaceProvider) {
        initRecorder(listener)
    }

    /**
     * The countdown restarts whatever the result is; the permission string is only logged.
     */
    fun onPermissionResult(permission: String) {
        com.ss.android.agilelogger.a_2.c("CheckInViewModel", "permission -> $permission")
        startCountDown()
    }

    override fun bind(model: CourseInfo, data: CheckInData) {
        super.bind(model, data)
        // Paired with unregister in onDestroyLifecycle.
        BusProvider.register(this)
    }

    fun checkPermissions(fragment: Fragment) {
        val hasPermissions = PermissionsManager.getInstance()
            .hasAllPermissions(getAppContext(), permissions)
        com.ss.android.agilelogger.a_2
            .c("CheckInViewModel", " initCheckPermissions() hasPermission:$hasPermissions")
        // Without all permissions, the countdown is reset and the request is sent before the
        // no-permission view is posted. With all permissions, requestPermission is still called,
        // but the pending flag is not set.
        if (!hasPermissions) {
            waitForPermission(fragment)
            statusLiveData2.value = CheckInEvent(CheckInStatus.SHOW_NO_PERMISSION_VIEW)
        } else {
            requestPermission(fragment)
        }
    }

    private fun initRecorder(listener: SurfaceProvider) {
        previewer = PreviewerFactory.create(getAppContext())
        recorder = createRecorder(listener)
        // The countdown starts before the recorder is configured, so it runs even if setup returns
        // early.
        startCountDown()
        setupRecorder(recorder, previewer)
    }


    private fun createRecorder(listener: SurfaceProvider): VERecorder {
        val recordOutputFile = VeFileUtils.getSubDir(
            VeFileUtils.getRootDir(getAppContext()),
            "/ve/signin"
        )
        // A missing output directory only shows a toast; the recorder is still built with a null
        // path.
        if (recordOutputFile == null) {
            ToastUtils.showToast(getAppContext(), getAppContext().getString(R.string.gu))
        }
        return VERecorder(recordOutputFile?.absolutePath, getAppContext(), listener.getSurfaceView())
    }

    private fun setupRecorder(recorder: VERecorder?, preview: g?) {
        //设置录制初始化信息监听
        recorder?.a(object : VEListener.l {
            override fun a(code: Int, msg: String) {
            }

            override fun b(code: Int, msg: String) {
            }

            override fun a(infoType: Int, arg: Int, msg: String) {
                com.ss.android.agilelogger.a_2.d("CheckInViewModel","onInfo() -> infoType: $infoType    msg: $msg")
                when (infoType) {
                    1050 -> {
                        // LiveData.setValue needs the main thread, so the load-complete state is
                        // posted through the main looper.
                        Handler(Looper.getMainLooper()).post {
                            statusLiveData.setValue(VeState(EVeStatus.LOAD_RESOURCE_COMPLETE))
                        }
                    }
                    // For type 1000 the previewer is cast and handed to the recorder; for 1001 a
                    // call is made on the previewer; other types are only logged.
                    1000 -> recorder.a(preview as com.ss.android.vesdk.a.b?)
                    1001 -> {
                        preview?.d()
                    }
                }
            }

            override fun a(restart: Boolean) {

            }
        })


        //初始化
        val res = recorder?.a(
            null,
            videoEncodeSettings!!, defaultAudioEncodeSettings!!, previewSettings!!
        )

        //设置显示属性
        val dm = VEDisplaySettings.a_2().a(1f).a(90).a
        // Display settings are applied even when initialization returned an error.
        recorder?.a(dm)

        // A nonzero result skips the face callback and the beauty setup.
        if (res != 0) {
            return
        }

        //注册人脸信息回调
        recorder?.a(object : VERecorder.f {
            override fun a(
                faceInfo: com.ss.android.vesdk.faceinfo.b?,
                detectInfo: com.ss.android.vesdk.faceinfo.d?
            ) {
                com.ss.android.agilelogger.a_2.c("CheckInViewModel","regFaceInfoCallback -->  attributeInfo: $faceInfo   detectInfo:$detectInfo")
                // Each detection while faceDetected is false calls the recorder, but
                // faceResultPosted lets only the first one post FACE_RESULT on the main thread.
                if (detectInfo != null && !faceDetected) {
                    recorder!!.a()
                    if (faceResultPosted) {
                        return
                    }
                    faceResultPosted = true
                    Handler(Looper.getMainLooper()).post {
                        statusLiveData2.value = CheckInEvent(CheckInStatus.FACE_RESULT)
                    }
                }
            }
        })
        setBeautyFaceInfo()
    }

    /**
     * 开始倒计时，包含进入页面开始倒计时和重置后重新计时
     */
    fun startCountDown() {
        restartCountDown()
    }

    /**
     * 重置倒计时
     */
    fun resetCountDown() {
        // The timer is cancelled but kept; the next start replaces it.
        countDownTimer?.cancel()
        statusLiveData2.value = CheckInEvent(CheckInStatus.RESET_COUNT_DOWN)
    }

    private fun restartCountDown() {
        // Cancelling first keeps a single timer running.
        countDownTimer?.cancel()
        countDownTimer = null
        // The timeout is in seconds and defaults to 5. A value of 5 gives a 5000 ms timer that
        // ticks every 1000 ms with the remaining milliseconds, then sends 0 on finish.
        val second = data?.clockInPlugin?.timeout ?: 5
        countDownTimer = object : CountDownTimer(second * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                com.ss.android.agilelogger.a_2.c("CheckInViewModel", "millisUntilFinished:$millisUntilFinished")
                statusLiveData2.value =
                    CheckInEvent(CheckInStatus.COUNT_DOWN_CHANGE, millisUntilFinished)
            }

            override fun onFinish() {
                statusLiveData2.value = CheckInEvent(CheckInStatus.COUNT_DOWN_CHANGE, 0)
            }

        }
        countDownTimer?.start()
    }

    fun waitForPermission(fragment: Fragment) {
        // The countdown is stopped before the flag is set, because once the flag is set onPause no
        // longer resets it; a later startCountDown or onPermissionResult restarts it.
        resetCountDown()
        permissionRequested = true
        requestPermission(fragment)
    }

    companion object
}
