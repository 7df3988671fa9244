/*
 * Drives a tap-to-record pronunciation test button. bindOral stores the text and callbacks and
 * configures an OralRecorder. Taps and the public start, finish and cancel methods then drive that
 * recorder, and the recorder reports back through the OralTestListener overrides below. The
 * recording flag is the shared state: apart from the public setRecording, it turns true only in
 * onCancel's posted runnable, which also starts the Lottie loop and a 30-second progress job, and
 * it turns false through resetUi or onError. Most method bodies first call PatchProxy.proxy with
 * their own id and skip the rest when it reports isSupported.
 */
package com.bytedance.eai.exercise.oral

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.findActivity
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OralFreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), OralTestListener {

    /**
     * bindOral configures this recorder when source is 1 or 3, and startRecording later starts it
     * without configuring it again.
     */
    private val recorder = OralRecorder()
    private var handsFree: Boolean = false // 连续朗读
    private var callback: OralCallback? = null
    private var progressListener: OralProgressCallback? = null
    /**
     * This is the progress ticker launched in onCancel; cancelRecordJob cancels it and clears the
     * reference.
     */
    private var recordJob: Job? = null

    /**
     * The click listener, startRecording, finishRecording, cancelRecording and the clickIf methods
     * read this flag to choose what to do; resetUi clears it.
     */
    private var recording: Boolean = false // 标记是否正在测评
    private var startedByTap: Boolean = false // 标记是否由用户手动开启

    private var oral: String? = null // 待测评文言

    /**
     * Only a tap that starts recording sets this; it is used to ignore a stopping tap that arrives
     * within 1000 ms.
     */
    private var recordStartTime: Long? = null

    /**
     * The layout is inflated into this view before the click listener is installed, so the child
     * views found by id exist before any other method runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gh, this, true)
        initClickListener()
    }

    /**
     * Holds the formatted sentence sent to the recorder for source 1; its hashCode keys the
     * timestamps that finish and cancel write to ScoreMonitor.reportedTimes.
     */
    private var resultText = ""

    /**
     * Returns the lateinit oralResult, so it throws UninitializedPropertyAccessException unless
     * bindOral has already run with source 1.
     */
    val oralEntity: OralResult
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9622)
            if (result.isSupported) {
                return result.result as OralResult
            }
            return oralResult;
        }

    private lateinit var oralResult: OralResult

    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    /**
     * Stores the inputs and picks the Lottie asset set from handsFree, then configures by source.
     * With 1 it builds an OralResult and sends formatted text, and with 3 it sends the raw text.
     * Any other value leaves the recorder unconfigured. source defaults to 1.
     */
    fun bindOral(oral: String, callback: OralCallback, progressListener: OralProgressCallback?,
                 source: Int = 1, handsFreeReport: Int = 0, handsFree: Boolean = false) {
        if (PatchProxy.proxy(arrayOf(oral, callback, progressListener, source, handsFreeReport, handsFree), this,
                        quickRedirect, false, 9635).isSupported) {
            return
        }
        this.progressListener = progressListener
        this.callback = callback
        this.oral = oral
        this.handsFree = handsFree;

        if (handsFree) {
            findViewById<LottieAnimationView>(R.id.a01).setAnimation("lottie/handsfreetransparent/data.json")
            findViewById<LottieAnimationView>(R.id.a01).setImageAssetsFolder("lottie/handsfreetransparent/images")
        } else {
            findViewById<LottieAnimationView>(R.id.a01).setAnimation("lottie/handsfree/data.json")
            findViewById<LottieAnimationView>(R.id.a01).setImageAssetsFolder("lottie/handsfree/images")
        }

        when(source) {
            1 -> {
                startResultRecording(handsFreeReport)
            }
            3 -> {
                configureRecorder()
            }
        }
    }

    private fun configureRecorder() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9632).isSupported) {
            return
        }
        // Practice type 3 with this view as the listener, so recorder events arrive in the
        // overrides below.
        recorder.configure(oral.toString(), practiceType = 3, callback = this)
    }

    private fun startResultRecording(handsFreeReport: Int) {
        if (PatchProxy.proxy(arrayOf(handsFreeReport), this, quickRedirect, false, 9628).isSupported) {
            return
        }
        // Each bind creates a fresh OralResult with finished set to false, and oralEntity then
        // exposes it.
        oralResult = OralResult()
        oralResult.text = oral.toString()
        oralResult.finished = false
        // The recorder receives this formatted text rather than the raw oral string, and
        // handsFreeReport is passed to both the formatter and configure.
        resultText = ResultTextRenderer.formatSentence(oralResult, handsFreeReport)
        recorder.configure(resultText, handsFreeReport, this, 3)
    }

    private fun initClickListener() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9633).isSupported) {
            return
        }
        setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 9617).isSupported) {
                    return
                }
                // When idle, a tap records its time and starts recording. While recording, a tap
                // within 1000 ms of that start only calls callback.onResume. Example: a start at
                // 10,000 ms and a tap at 10,600 ms gives 600 < 1000, so recording continues; a tap
                // at 11,200 ms finishes it.
                if (!recording) {
                    recordStartTime = System.currentTimeMillis()
                    Logger2.error("OralFreeViewTest", "click listener: $recording")
                    startRecording(true)
                } else {
                    val curTime = System.currentTimeMillis()
                    // If recording was started by a direct startRecording call, this holds the
                    // time of an earlier tap or null; when it is null the guard is skipped and the
                    // tap finishes at once.
                    recordStartTime?.let {
                        if (curTime - it < 1000) {
                            callback?.onResume()
                            return
                        }
                    }
                    finishRecording(true)
                }
            }
        })
    }

    /**
     * UI Reset
     */

    fun resetUi() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9638).isSupported) {
            return
        }
        findViewById<FrameLayout>(R.id.a3n).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a01).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a01).cancelAnimation()
        findViewById<ImageView>(R.id.wo).visibility = View.VISIBLE
        recording = false
    }

    /**
     * Cancels the job only while it is active and always drops the reference, so the repeated
     * calls from several callbacks cause no error.
     */
    fun cancelRecordJob() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9643).isSupported) {
            return
        }
        recordJob?.apply {
            if (this.isActive) {
                this.cancel()
            }
        }
        recordJob = null
    }

    /**
     * Api
     */
    fun startRecording(startByTap: Boolean) {
        if (PatchProxy.proxy(arrayOf(startByTap), this, quickRedirect, false, 9626).isSupported) {
            return
        }
        if (!recording) {
            if (!NetUtils.isConnected(context)) {
                ToastUtils.showToast(context, R.string.n8)
                return
            }

            if (!OralPermissionHelper.hasPermissions(context)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ActivityStack.getTopActivity(),
                        OralPermissionHelper.recordPermissions, object : PermissionsResultAction() {
                    // Both permission outcomes notify the callback and reset the views, so
                    // recording has to be started again afterwards.
                    override fun onGranted() {
                        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 9619).isSupported) {
                            return
                        }
                        callback?.onTimeout()
                        resetUi()
                    }

                    override fun onDenied(permission: String?) {
                        if (PatchProxy.proxy(arrayOf(permission), this, quickRedirect, false, 9618).isSupported) {
                            return
                        }
                        callback?.onStart()
                        resetUi()
                    }
                })
            } else {
                recorder.startRecord()
                startedByTap = startByTap
            }
            Logger2.info(TAG, "startRecording")
        }
    }

    /**
     * Acts only while recording. It stamps the current time under resultText's hash, asks the
     * recorder to finish with finalPcmFlag, and stops the progress job. The views and the
     * recording flag stay as they are until a recorder callback resets them.
     */
    fun finishRecording(finalPcmFlag: Boolean) {
        if (PatchProxy.proxy(arrayOf(finalPcmFlag), this, quickRedirect, false, 9634).isSupported) {
            return
        }
        if (recording) {
            ScoreMonitor.reportedTimes[resultText.hashCode()] = System.currentTimeMillis()
            recorder.finishRecord(finalPcmFlag)
            cancelRecordJob()
            Logger2.info(TAG, "stopRecording")
        }
    }

    /**
     * Follows the same steps as finishRecording, but aborts the recorder instead of finishing it.
     */
    fun cancelRecording() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9630).isSupported) {
            return
        }
        if (recording) {
            ScoreMonitor.reportedTimes[resultText.hashCode()] = System.currentTimeMillis()
            recorder.abort()
            cancelRecordJob()
            Logger2.info(TAG, "cancelRecording")
        }
    }

    //手动点击时，判断当前是否处于录音请求状态
    fun clickIfIdle() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9621).isSupported) {
            return
        }
        // performClick runs the throttled listener above, so the same start logic applies.
        if (!recording) {
            this.performClick()
        }
    }

    fun clickIfRecording() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9629).isSupported) {
            return
        }
        // Stops a running recording through the click path, so the 1000 ms guard still applies.
        if (recording) {
            this.performClick()
        }
    }

    /**
     * Call Back
     */

    private val isHostDestroyed: Boolean
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9640)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // No host activity counts as destroyed
            return (findActivity() == null || findActivity()?.isFinishing == true)
        }

    /**
     * Resets the views and the progress job, then picks one callback. Scoring with testResult true
     * calls onResult, and not scoring calls onCancel. Scoring with testResult false calls onError
     * with an "other reason" message.
     */
    override fun onResult(testResult: Boolean, testResponse: VoiceTestResponse) {
        if (PatchProxy.proxy(arrayOf(testResult, testResponse), this, quickRedirect, false, 9631).isSupported) {
            return
        }
        if (isHostDestroyed) {
            return
        }
        resetUi()
        cancelRecordJob()
        if (recorder.isScoring && testResult) {
            callback?.onResult(testResponse)
        } else {
            if (!recorder.isScoring) {
                callback?.onCancel()
            } else {
                callback?.onError(VoiceTestResponseError(errorMsg = "other reason"))
            }
        }
        Logger2.info(TAG, "onSuccess: $testResponse")
    }

    /**
     * Clears recording before resetUi, then forwards the error unchanged and logs its message,
     * engine name, code and request id.
     */
    override fun onError(voiceTestResponseError: VoiceTestResponseError) {
        if (PatchProxy.proxy(arrayOf(voiceTestResponseError), this, quickRedirect, false, 9639).isSupported) {
            return
        }
        if (isHostDestroyed) {
            return
        }
        recording = false
        resetUi()
        cancelRecordJob()
        callback?.onError(voiceTestResponseError)
        Logger2.error(TAG, "onError : msg: " + voiceTestResponseError.errorMsg
                + ", engineName: " + voiceTestResponseError.engineName
                + ", code: " + voiceTestResponseError.code
                + ", requestId: " + voiceTestResponseError.requestId)
    }

    /**
     * Unlike the other recorder callbacks, this updates the views directly instead of posting to
     * the handler: it shows R.id.a3n and hides both the Lottie view and R.id.wo.
     */
    override fun onStart() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9627).isSupported) {
            return
        }
        findViewById<FrameLayout>(R.id.a3n).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.a01).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a01).cancelAnimation()
        findViewById<ImageView>(R.id.wo).visibility = View.INVISIBLE
    }

    override fun onStop() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9636).isSupported) {
            return
        }
        // handler is null while the view is detached; the runnable is then dropped, and neither
        // the reset nor callback.onStop happens.
        handler?.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9609).isSupported) {
                    return
                }
                Logger2.info(TAG, "onError : onRecognizingTimeOut")
                resetUi()
                cancelRecordJob()
                ToastUtils.showToast(context, "识别超时")
                callback?.onStop()
            }
        })
    }

    override fun onCancel() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9624).isSupported) {
            return
        }
        // Posts the switch into the recording state: it shows the Lottie view and starts its loop,
        // sets recording to true, and calls callback.onPause.
        handler?.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9610).isSupported) {
                    return
                }
                findViewById<FrameLayout>(R.id.a3n).visibility = View.INVISIBLE
                findViewById<LottieAnimationView>(R.id.a01).visibility = View.VISIBLE
                setupRecordAnimation()
                findViewById<ImageView>(R.id.wo).visibility = View.INVISIBLE
                setRecording(true)

                callback?.onPause()
                Logger2.info(TAG, "onStartRecord")
            }
        })
        // This launch sits outside the posted runnable, so it starts even when handler is null. It
        // reports 1 through 30 at one-second steps and then onComplete. Example: finishing after
        // 12 s leaves the listener at 12, and onComplete is never called.
        recordJob = this@OralFreeView.getViewScope().launch {
            (1..30).forEach {
                delay(1000)
                progressListener?.onProgress(it)
            }
            progressListener?.onComplete()
        }
    }

    override fun onFinish() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9642).isSupported) {
            return
        }
        // Posts only a view and job reset; no OralCallback method is called here, so the callback
        // learns the outcome only through the other handlers.
        handler?.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9614).isSupported) {
                    return
                }
                resetUi()
                cancelRecordJob()
                Logger2.error(TAG, "onStopRecord")
            }
        })
    }

    /**
     * 动画
     */
    fun setupRecordAnimation() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 9625).isSupported) {
            return
        }
        findViewById<LottieAnimationView>(R.id.a01).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 9616).isSupported) {
                    return
                }
                findViewById<LottieAnimationView>(R.id.a01).run { startIntervalAnimation(39, 119) }
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 9615).isSupported) {
                    return
                }
                findViewById<LottieAnimationView>(R.id.a01).removeAllAnimatorListeners()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        findViewById<LottieAnimationView>(R.id.a01).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            startIntervalAnimation(0, 119)//动画循环播放时间长度
        }
    }

    /**
     * This is an extension on the Lottie view, declared inside this class: the proxy call passes
     * the receiver as an argument and the outer view as the target. The frame window is set before
     * playAnimation so that playback uses it.
     */
    fun LottieAnimationView.startIntervalAnimation(minFrame: Int, maxFrame: Int) {

        if (PatchProxy.proxy(arrayOf(this, minFrame, maxFrame), this@OralFreeView, quickRedirect, false, 9623).isSupported) {
            return
        }
        this.setMinFrame(minFrame) //动画开始index
        this.setMaxFrame(maxFrame) //动画结束index
        this.playAnimation()
    }

    companion object {
        private const val TAG = "OralFreeView"

        /**
         * The PatchProxy.proxy calls in this class's methods share this value; it starts as null.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
