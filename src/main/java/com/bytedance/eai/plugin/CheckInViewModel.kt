package com.bytedance.eai.plugin

import android.Manifest
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.plugin.checkin.CheckInStatus
import com.bytedance.eai.course.ve.base.EVeStatus
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import java.io.File

/**
 * The check-in scene's state: camera and microphone permission, the front-camera preview on the
 * fragment's surface with face detection, the recorded clip, and the countdown (the plugin data's
 * timeOut in seconds, 5 when unset). A detected face or the end of the countdown finishes the
 * check-in in the fragment.
 */
class CheckInViewModel : ViewModel(), LifecycleEventObserver {

    val permissionStatus = MutableLiveData<PermissionEvent>()
    val loadState = MutableLiveData<SVeStatus>()
    val checkInStatus = MutableLiveData<CheckInEvent>()
    val countDownMillis = MutableLiveData<Long>()

    var noPermission = false
    var faceDetectionPaused = false
    var permissionRequested = false
    var faceResultPosted = false

    /** The clip of the child checking in, once recording has started. */
    var clipFile: File? = null
        private set

    private var data: CheckInPluginData? = null
    private var countDownTimer: CountDownTimer? = null
    private var wasPaused = false
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null

    fun setCheckInPluginData(data: CheckInPluginData) {
        this.data = data
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The permission dialog's pause and resume leave the countdown alone.
            Lifecycle.Event.ON_PAUSE -> if (!permissionRequested) {
                resetCountDown()
                wasPaused = true
            }
            Lifecycle.Event.ON_RESUME -> if (!permissionRequested && wasPaused) {
                startCountDown()
                wasPaused = false
            }
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    fun checkPermissions(fragment: Fragment) {
        val granted = PermissionsManager.getInstance()
            .hasAllPermissions(ApplicationHolder.getApplication(), permissions)
        Logger2.info(TAG, "checkPermissions granted:$granted")
        if (granted) {
            permissionStatus.value = PermissionEvent(PermissionStatus.CLICK_GRANTED)
        } else {
            resetCountDown()
            requestPermissions(fragment)
        }
    }

    fun resetAndRequestPermissions(fragment: Fragment) {
        noPermission = false
        resetCountDown()
        requestPermissions(fragment)
    }

    private fun requestPermissions(fragment: Fragment) {
        permissionRequested = true
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(fragment, permissions,
            object : PermissionsResultAction() {
                override fun onGranted() {
                    permissionRequested = false
                    permissionStatus.postValue(PermissionEvent(PermissionStatus.CLICK_GRANTED))
                }

                override fun onDenied(permission: String?) {
                    permissionRequested = false
                    noPermission = true
                    permissionStatus.postValue(PermissionEvent(PermissionStatus.CLICK_DENIED, permission ?: ""))
                    checkInStatus.postValue(CheckInEvent(CheckInStatus.SHOW_NO_PERMISSION_VIEW))
                }
            })
    }

    /** The countdown restarts whichever permission was refused. */
    fun onPermissionResult(permission: String) {
        Logger2.info(TAG, "permission -> $permission")
        startCountDown()
    }

    /**
     * Opens the front camera on the provider's surface, detects faces and records the clip; the
     * countdown starts once the preview runs.
     */
    fun startRecording(provider: SurfaceViewProvider) {
        release()
        try {
            val cam = Camera.open(frontCameraId())
            camera = cam
            cam.setPreviewDisplay(provider.getSurfaceView().holder)
            cam.setFaceDetectionListener { faces, _ -> onFaces(faces?.size ?: 0) }
            cam.startPreview()
            cam.startFaceDetection()
            val dir = File(ApplicationHolder.getApplication().filesDir, "check_in").apply { mkdirs() }
            val file = File(dir, "check_in_${System.currentTimeMillis()}.mp4")
            recorder = recordCamera(cam, file)
            clipFile = file
            loadState.value = SVeStatus(EVeStatus.LOAD_RESOURCE_COMPLETE, System.currentTimeMillis())
        } catch (e: Exception) {
            Logger2.error(TAG, "camera: ${e.message}")
        }
        startCountDown()
    }

    /** The first face seen while detection runs stops the clip and shows the result, once. */
    fun onFaces(count: Int) {
        if (count <= 0 || faceDetectionPaused || faceResultPosted) return
        faceResultPosted = true
        stopRecorder()
        countDownTimer?.cancel()
        checkInStatus.postValue(CheckInEvent(CheckInStatus.FACE_RESULT))
    }

    fun startCountDown() {
        countDownTimer?.cancel()
        val seconds = data?.timeOut?.takeIf { it > 0 } ?: 5L
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownMillis.value = millisUntilFinished
            }

            override fun onFinish() {
                stopRecorder()
                countDownMillis.value = 0L
            }
        }.start()
    }

    fun resetCountDown() {
        countDownTimer?.cancel()
        checkInStatus.value = CheckInEvent(CheckInStatus.RESET_COUNT_DOWN)
    }

    private fun stopRecorder() {
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                Logger2.error(TAG, "recorder stop: ${e.message}")
            }
            it.release()
        }
        recorder = null
    }

    private fun release() {
        stopRecorder()
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        release()
        super.onCleared()
    }

    companion object {
        private const val TAG = "CheckInViewModel"
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}

/** The front camera's id, else the first camera's. */
fun frontCameraId(): Int {
    val info = Camera.CameraInfo()
    for (i in 0 until Camera.getNumberOfCameras()) {
        Camera.getCameraInfo(i, info)
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
    }
    return 0
}

/** Records the camera [cam] (unlocked for the recorder) and the microphone into [file]: MPEG-4, H.264 and AAC. */
fun recordCamera(cam: Camera, file: File): MediaRecorder {
    cam.unlock()
    val recorder = MediaRecorder()
    try {
        return recorder.apply {
            setCamera(cam)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.CAMERA)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
    } catch (e: Exception) {
        recorder.release()
        cam.lock()
        throw e
    }
}
