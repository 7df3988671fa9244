/*
 * A FrameLayout that drives the record button of an oral test and forwards outcomes to an
 * OralCallback. It receives events as an OralTestListener: onStart switches to the loading state,
 * while onResult, onError and onStop reset to idle and then notify callback. Result and error
 * events are dropped once the host activity is missing or finishing. Child views are looked up by
 * id on each access, so the layout must be inflated before any event arrives.
 */
package com.bytedance.eai.exercise.oral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.findActivity
import com.renrazo.campai.R

class OralTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), OralTestListener {

    @JvmField
    var callback: OralCallback? = null

    @JvmField
    var isRecording = false

    fun setRecording(recording: Boolean) {
        isRecording = recording
    }

    lateinit var oralEntity: OralEntity
        private set

    private val recorder = OralRecorder()

    private val oralLoadingView: OralLoadingView
        get() = findViewById(R.id.oralLoadingView)

    private val ltRecord: LottieAnimationView
        get() = findViewById(R.id.ltRecord)

    private val ivPlayButton: ImageView
        get() = findViewById(R.id.ivPlayButton)

    private val tvRecordStatus: TextView
        get() = findViewById(R.id.tvRecordStatus)

    override fun onResult(isSuccess: Boolean, response: VoiceTestResponse) {
        if (isActivityFinishing) {
            return
        }
        resetToIdle()
        // The scoring flag of recorder picks the outcome: scoring with success delivers the
        // response, not scoring counts as a cancel, and scoring with failure becomes a generic
        // error.
        if (recorder.isScoring && isSuccess) {
            callback?.onResult(response)
        } else if (!recorder.isScoring) {
            callback?.onCancel()
        } else {
            callback?.onError(VoiceTestResponseError(errorMsg = "other reason"))
        }
    }

    override fun onCancel() {}
    override fun onFinish() {}
    override fun onError(error: VoiceTestResponseError) {
        if (isActivityFinishing) {
            return
        }
        isRecording = false
        resetToIdle()
        callback?.onError(error)
    }

    override fun onStart() {
        oralLoadingView.visibility = View.VISIBLE
        ltRecord.visibility = View.VISIBLE
        ltRecord.cancelAnimation()
        ivPlayButton.visibility = View.GONE
        tvRecordStatus.text = "上传中"
    }

    override fun onStop() {
        // handler is null while the view is detached, in which case the timeout reset, toast and
        // callback are skipped; otherwise they run later on the UI thread.
        handler?.post(object : Runnable {
            override fun run() {
                resetToIdle()
                ToastUtils.showToast(context, "识别超时")
                callback?.onStop()
            }
        })
    }

    /**
     * Every outcome path ends here, so the animation rests at frame 0 and isRecording is false
     * before callback is told.
     */
    fun resetToIdle() {
        oralLoadingView.visibility = View.GONE
        ltRecord.visibility = View.VISIBLE
        ltRecord.cancelAnimation()
        ltRecord.setFrame(0)
        ivPlayButton.visibility = View.VISIBLE
        tvRecordStatus.text = "点击开始录音"
        isRecording = false
    }

    // A view without an activity counts as finishing.
    private val isActivityFinishing: Boolean
        private get() = if (findActivity() != null) {
            findActivity()?.isFinishing == true
        } else {
            true
        }
}
