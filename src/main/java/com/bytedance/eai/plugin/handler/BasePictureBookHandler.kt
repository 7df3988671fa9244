/*
 * Drives one picture-book recording exercise: a status field moves through PictureBookRecordStatus
 * as the user gets ready, records, stops or cancels, and the finished file is uploaded.
 * dispatchStatus maps the current status to the next step. prepareRecording chooses between the
 * shared RecordUploadController path and a mode the subclass handles itself, and recordListener
 * turns recorder callbacks into status changes and the upload. Two StopWatch instances time the
 * recording and the upload, while one CountDownTimer feeds elapsedMillis, which the too-short
 * check reads. initialize must run before any upload because it sets the lateinit upload
 * listeners, and reset returns fields and views to STANDBY.
 */
package com.bytedance.eai.plugin.handler

import android.os.CountDownTimer
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.exercise.oral.OralResult
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.plugin.PictureBookViewModel
import com.bytedance.eai.plugin.PluginLifecycle
import com.bytedance.eai.plugin.RecordUploadController
import com.bytedance.eai.plugin.audiotimer.StopWatch
import com.bytedance.eai.plugin.widget.BasePictureBookContainer
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.record.RecordError
import com.bytedance.eai.xspace.record.RecordListener
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.edu.campai.model.nano.Exercise

/**
 * Base for concrete picture-book handlers; subclasses override the open hooks, while the status
 * machine, timers and upload path stay here.
 */
abstract class BasePictureBookHandler(
    val viewModel: PictureBookViewModel,
    var audioPlayer: EffectObserver,
    val pictureBookContainer: BasePictureBookContainer,
) : PluginLifecycle {
    /**
     * Volatile, so a read on any thread sees the latest write, whether it came from setStatus,
     * resetState or a listener callback.
     */
    @JvmField
    @Volatile
    var status: PictureBookRecordStatus = PictureBookRecordStatus.STANDBY
    /**
     * Chosen in prepareRecording and read when stopping or dropping a take; resetState returns it
     * to continuous.
     */
    private var recordingMode: Int = RECORDING_MODE_CONTINUOUS
    var videoPath = ""

    /**
     * -1 is the value before any page is chosen; resetState restores it.
     */
    var currentIndex: Int = -1

    var oralEvaluator = OralResult()

    @Volatile
    var ready = true

    private var audioRecorder = RecordUploadController()
    private var recordTimer = StopWatch()
    private var uploadTimer = StopWatch()
    /**
     * At most one countdown exists: startTiming cancels the previous one before replacing it.
     */
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Within this class, only the countdown's onTick advances it; startTiming, cancelTiming and
     * reset set it to 0. The one-second check in onStopRecording therefore needs a countdown
     * running during the take.
     */
    var elapsedMillis: Long = 0
    private var pendingText = ""

    private val recordListener = object : RecordListener {
        override fun onStarted(filePath: String) {
            setStatus(PictureBookRecordStatus.RECORDING)
        }

        // Uploads only if the status is still RECORDING. onStopRecording and onCancelRecording set
        // SAVING_FAILED before stopping the recorder, so a too-short or cancelled take is never
        // uploaded.
        override fun onStopped(filePath: String, duration: Int) {
            if (status == PictureBookRecordStatus.RECORDING) {
                Logger2.info("Record saving", "Record saving in local onFail")
                videoPath = filePath
                uploadRecording()
            }
        }

        // Both branches end in SAVING_FAILED with the recording view reset. Status RECORDING means
        // the take was lost partway, while any other status means recording never started, so each
        // case shows its own retry message.
        override fun onError(error: RecordError) {
            when (status) {
                PictureBookRecordStatus.RECORDING -> {
                    setStatus(PictureBookRecordStatus.SAVING_FAILED)
                    Logger2.error("Record saving", "Record saving in local onFail")
                    pictureBookContainer.resetRecordingView()
                    pictureBookContainer.showRecordStatus(
                        PictureBookRecordStatus.SAVING_FAILED,
                        "糟糕！声音不见了\n点击重录"
                    )
                }
                else -> {
                    setStatus(PictureBookRecordStatus.SAVING_FAILED)
                    Logger2.error("Record saving", "Record start Failed")
                    pictureBookContainer.resetRecordingView()
                    pictureBookContainer.showRecordStatus(
                        PictureBookRecordStatus.SAVING_FAILED,
                        "糟糕！录音失败\n点击重试"
                    )
                }
            }
        }
    }

    var retryCount = 0

    var isActive = false
    val container: BasePictureBookContainer get() = pictureBookContainer
    var answered = false
    var clickCount = 0
    var lastResultTag: OralResultTag? = null
    var permissionDenied = false

    lateinit var mUploadToCloudListener: UploadListener
    lateinit var mUploadToBackendListener: UploadListener

    open fun onAttach() {}

    open fun onResume() {
        onPageShown()
    }

    open fun onPause() {}

    open fun onStop() {}

    open fun onDetach() {}

    open fun onDestroyView() {}

    /**
     * Every enum constant is listed, so each call stores its argument and then logs the stored
     * value.
     */
    fun setStatus(status: PictureBookRecordStatus) {
        when (status) {
            PictureBookRecordStatus.STANDBY,
            PictureBookRecordStatus.READY_FOR_DRAWING,
            PictureBookRecordStatus.RECORDING,
            PictureBookRecordStatus.RECORDED,
            PictureBookRecordStatus.SAVING_FAILED,
            PictureBookRecordStatus.UPLOADING_TO_AI_LAB,
            PictureBookRecordStatus.UPLOADED_TO_AI_LAB,
            PictureBookRecordStatus.FAILED_TO_UPLOAD_TO_AI_LAB,
            PictureBookRecordStatus.SUSPEND,
            PictureBookRecordStatus.UPLOADING_TO_VIDEO_CLOUD,
            PictureBookRecordStatus.UPLOADED_TO_VIDEO_CLOUD,
            PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED,
            PictureBookRecordStatus.UPLOADING_TO_BACKEND,
            PictureBookRecordStatus.UPLOADED_TO_BACKEND,
            PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED,
            PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT -> {
                this.status = status
            }
        }
        Logger2.info("BasePictureBookHandler", "picture book status ${this.status}")
    }

    /**
     * Starts a fresh record StopWatch, clears fields and views, then cancels the countdown.
     * resetState and cancelTiming both zero elapsedMillis again.
     */
    fun reset() {
        resetRecordTimer()
        elapsedMillis = 0
        resetState()
        cancelTiming()
    }

    /**
     * Replaces the StopWatch rather than reusing it, so no earlier elapsed time carries over, then
     * starts it at once.
     */
    private fun resetRecordTimer() {
        createRecordTimer()
        recordTimer.start()
    }

    private fun createRecordTimer() {
        recordTimer = StopWatch()
    }

    fun startRecordTimer() {
        recordTimer.start()
    }

    fun stopRecordTimer() {
        recordTimer.stop()
    }

    fun resetUploadTimer() {
        createUploadTimer()
        uploadTimer.start()
    }

    private fun createUploadTimer() {
        uploadTimer = StopWatch()
    }

    fun startUploadTimer() {
        uploadTimer.start()
    }

    fun stopUploadTimer() {
        uploadTimer.stop()
    }

    /**
     * Read in finishRecording before the record StopWatch is replaced; reading after
     * createRecordTimer would report the new, unstarted watch.
     */
    fun getUploadElapsed(): Long {
        return uploadTimer.getElapsedMillis()
    }

    fun getRecordElapsed(): Long {
        return recordTimer.getElapsedMillis()
    }

    /**
     * Also posts false to finishLiveData and hides the encourage, shadow and hint views without
     * showing them.
     */
    private fun resetState() {
        status = PictureBookRecordStatus.STANDBY
        elapsedMillis = 0
        videoPath = ""
        pendingText = ""
        filePath = ""
        retryCount = 0
        answered = false
        clickCount = 0
        currentIndex = -1
        lastResultTag = null
        recordingMode = RECORDING_MODE_CONTINUOUS
        viewModel.finishLiveData.postValue(false)
        pictureBookContainer.setEncourageVisible(false, false)
        pictureBookContainer.setShadowVisible(false, false)
        pictureBookContainer.setHintVisible(false, false)
    }

    open fun getStartIndex(): Int {
        return -1
    }

    open fun showEncourage(encourageText: CommonEncourageView, mOralResultTag: OralResultTag) {
    }

    open fun showIntroText(introText: String) {
    }

    /**
     * Example: with time 30000 and interval 1000, a tick with 29000 left sets elapsedMillis to
     * 1000. callback runs once, when the full time has passed, unless cancelTiming or a later
     * startTiming cancels it first.
     */
    fun startTiming(
        time: Long = 30000,
        interval: Long = 1000,
        callback: () -> Unit = {},
    ) {
        timeoutTimer?.cancel()
        timeoutTimer = object : CountDownTimer(time, interval) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedMillis = time - millisUntilFinished
            }

            override fun onFinish() {
                callback()
            }
        }
        // Zeroed before start, so a value left by the cancelled countdown is not read as this
        // one's elapsed time.
        elapsedMillis = 0
        timeoutTimer?.start()
    }

    fun cancelTiming() {
        timeoutTimer?.cancel()
        elapsedMillis = 0
    }

    open fun showInitialPage() {
        pictureBookContainer.bindExercise(viewModel.getCoverInfo() as? Exercise)
    }

    /**
     * getIndexFor lets a subclass remap page numbers; here page 0 is passed through it before the
     * finish page is looked up.
     */
    open fun showFirstAnswer() {
        pictureBookContainer.setFinishPage(viewModel.getFinishPage(getIndexFor(0)))
    }

    open fun showCurrentAnswer() {
        pictureBookContainer.bindExercise(viewModel.getExercise(getIndexFor(currentIndex)))
    }

    open fun getIndexFor(index: Int): Int {
        return index
    }

    open fun getPageCount(): Int {
        return viewModel.exercises.size
    }

    /**
     * A fresh upload StopWatch is started here, and finishRecording replaces it with an unstarted
     * one.
     */
    open fun onReadyForDrawing() {
        setStatus(PictureBookRecordStatus.READY_FOR_DRAWING)
        resetUploadTimer()
        pictureBookContainer.showReadyState()
    }

    open fun onDrawingPrepared() {
    }

    /**
     * A pure setup step: a missing microphone permission only sets permissionDenied and does not
     * stop the rest of the setup.
     */
    open fun prepareRecording() {
        updateRecordingMode(
            if (pictureBookContainer.isSingleAnswer) {
                RECORDING_MODE_SINGLE
            } else {
                RECORDING_MODE_CONTINUOUS
            }
        )

        if (!OralPermissionHelper.hasPermissions(pictureBookContainer.context)) {
            permissionDenied = true
        }

        pictureBookContainer.onDataChanged()
        pictureBookContainer.onRecordSucceeded()
        // Continuous mode attaches recordListener so recorder callbacks drive the status; single
        // mode hands control to onShow.
        when (recordingMode) {
            RECORDING_MODE_CONTINUOUS -> {
                audioRecorder.setRecordListener(recordListener)
            }
            RECORDING_MODE_SINGLE -> {
                onShow()
            }
        }
    }

    /**
     * Passes for any index below the page count, including the initial -1.
     */
    open fun advanceIfAvailable() {
        if (currentIndex < getPageCount()) {
            showCurrentAnswer()
        }
    }

    /**
     * The duration is logged from the current record StopWatch before both watches are replaced
     * with new, unstarted ones.
     */
    open fun finishRecording() {
        viewModel.pictureBookEventTrack.logEventWithDuration(viewModel.pluginData.pictureBookId.toString(), getRecordElapsed())

        createUploadTimer()
        createRecordTimer()
        pictureBookContainer.hideRecordingUi()
        viewModel.loadingLiveData.postValue(true)
    }

    open fun getSavedFilePath(): String {
        return viewModel.answerRecord.description
    }

    open fun getTextForIndex(): String {
        return viewModel.getAudioVid(currentIndex)
    }

    open fun getSelectedIndex(): Int {
        // A null subject gives 0.
        return viewModel.getSubject()?.toInt() ?: 0
    }

    open fun onPageShown() = Unit

    /**
     * Acts only while RECORDING. Example: if the countdown has ticked to 800 ms, the take is too
     * short; at 1000 ms or more it is stopped normally.
     */
    open fun onStopRecording() {
        if (status == PictureBookRecordStatus.RECORDING) {
            if (elapsedMillis < 1000) {
                pictureBookContainer.onDataChanged()
                playAssetAudio(pictureBookContainer, "audio/course_question_record_less_one_second.mp3")
                ToastUtils.showToast(pictureBookContainer.context, "录音时间太短，请重新作答")
                // Set before endDroppedTake, so onStopped sees SAVING_FAILED and skips the upload.
                setStatus(PictureBookRecordStatus.SAVING_FAILED)
                endDroppedTake()
                // For subject 1, the ready state returns after a 4200 ms countdown instead of
                // waiting for the user.
                if (viewModel.getSubject() == 1) {
                    startTiming(4200L) {
                        pictureBookContainer.showReadyState()
                    }
                }
            } else {
                cancelTiming()
                pictureBookContainer.resetRecordingView()
                pictureBookContainer.hideRecordingProgress()
                when (recordingMode) {
                    RECORDING_MODE_CONTINUOUS -> {
                        // Stopping while the status is still RECORDING makes
                        // recordListener.onStopped store the path and call uploadRecording.
                        audioRecorder.stopRecording()
                    }
                    RECORDING_MODE_SINGLE -> {
                        onHide()
                    }
                }
            }
        }
    }

    /**
     * Status is set first, so a recorder stop that follows is not treated as a finished take.
     */
    open fun onCancelRecording() {
        setStatus(PictureBookRecordStatus.SAVING_FAILED)
        cancelTiming()
        endDroppedTake()
    }

    /** Ends a take that is not kept: the continuous recorder stops, a single take's recorder is released. */
    private fun endDroppedTake() {
        when (recordingMode) {
            RECORDING_MODE_CONTINUOUS -> {
                audioRecorder.stopRecording()
            }
            RECORDING_MODE_SINGLE -> {
                onDestroy()
            }
        }
    }

    /**
     * mUploadToCloudListener is lateinit, so this throws if initialize has not run. With no
     * network, the failure status is shown and stored and no upload starts.
     */
    open fun uploadRecording() {
        if (NetUtils.isNetworkAvailable(viewModel.getApplication<android.app.Application>())) {
            setStatus(PictureBookRecordStatus.UPLOADING_TO_VIDEO_CLOUD)
            audioRecorder.upload(videoPath, mUploadToCloudListener)
        } else {
            pictureBookContainer.showRecordStatus(
                PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED,
                "糟糕！网络不佳，点击重试"
            )
            setStatus(PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED)
        }
    }

    open fun showCoverPage() = Unit

    var filePath = ""

    /**
     * Excellent 3, Good 2, TryAgain 1, and null or any other tag 0.
     */
    fun scoreOf(tag: OralResultTag?) = when (tag) {
        OralResultTag.Excellent -> 3
        OralResultTag.Good -> 2
        OralResultTag.TryAgain -> 1
        else -> 0
    }

    open fun updateRecordingMode(mode: Int) {
        recordingMode = mode
    }

    open fun onBackendUploadFailed() = Unit

    /**
     * Returns false only when a record already exists (non-empty name) and the new pageCount is
     * not larger. Example: stored 3, new 5 gives true and stores 5; new 2 gives false and keeps 3.
     * In every case, name, path, tag and description are overwritten with the new take, null path
     * or vid becomes "", and a null tag becomes TryAgain.
     */
    fun compareToLastAnswer(
        filePath: String,
        vid: String? = "",
        path: String? = "",
        pageCount: Int,
        tag: OralResultTag? = OralResultTag.TryAgain
    ): Boolean {
        var better = true
        with(viewModel.answerRecord) {
            if (name == "") {
                this.pageCount = pageCount
            } else if (pageCount > this.pageCount) {
                this.pageCount = pageCount
            } else {
                better = false
            }
            name = filePath
            this.path = path ?: ""
            resultTag = tag ?: OralResultTag.TryAgain
            description = vid ?: ""
        }
        // Passes the mutated record back through the answerRecord setter.
        viewModel.answerRecord = viewModel.answerRecord
        return better
    }

    /**
     * The same status can lead to different steps: STANDBY shows the page, RECORDING stops the
     * take, and each failed or finished-upload state except the backend failure starts a new take.
     */
    open fun dispatchStatus() {
        when (status) {
            PictureBookRecordStatus.STANDBY -> showCurrentAnswer()
            PictureBookRecordStatus.READY_FOR_DRAWING -> prepareRecording()
            PictureBookRecordStatus.RECORDING -> onStopRecording()
            PictureBookRecordStatus.RECORDED,
            PictureBookRecordStatus.UPLOADING_TO_AI_LAB,
            PictureBookRecordStatus.UPLOADED_TO_AI_LAB,
            PictureBookRecordStatus.UPLOADING_TO_VIDEO_CLOUD,
            PictureBookRecordStatus.UPLOADING_TO_BACKEND,
            PictureBookRecordStatus.UPLOADED_TO_BACKEND -> Unit
            PictureBookRecordStatus.SAVING_FAILED,
            PictureBookRecordStatus.FAILED_TO_UPLOAD_TO_AI_LAB,
            PictureBookRecordStatus.UPLOADED_TO_VIDEO_CLOUD,
            PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED,
            PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT -> prepareRecording()
            PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED -> onBackendUploadFailed()
            PictureBookRecordStatus.SUSPEND -> {
                // no-op
            }
        }
    }

    /**
     * Installs no-op listeners for both uploads, cancels any pending upload and countdown, and
     * replaces both StopWatches. The lateinit listeners make this a precondition for
     * uploadRecording.
     */
    open fun initialize() {
        mUploadToBackendListener = DefaultUploadListener()
        mUploadToCloudListener = FallbackUploadListener()
        audioRecorder.cancelUpload()
        timeoutTimer?.cancel()
        timeoutTimer = null
        recordTimer = StopWatch()
        uploadTimer = StopWatch()
    }

    /**
     * TryAgain maps to "wrong", and null or any other tag maps to "".
     */
    fun tagToString(tag: OralResultTag?): String {
        if (tag == null) return ""
        return when (tag) {
            OralResultTag.Excellent -> "excellent"
            OralResultTag.Good -> "good"
            OralResultTag.TryAgain -> "wrong"
            else -> ""
        }
    }

    open fun onIndexChanged(index: Int) {}

    enum class PictureBookRecordStatus {
        STANDBY, SUSPEND,
        READY_FOR_DRAWING,
        RECORDING,
        RECORDED,
        SAVING_FAILED,
        UPLOADING_TO_AI_LAB,
        UPLOADED_TO_AI_LAB,
        FAILED_TO_UPLOAD_TO_AI_LAB,
        UPLOADING_TO_VIDEO_CLOUD,
        UPLOADED_TO_VIDEO_CLOUD,
        UPLOADING_TO_BACKEND,
        UPLOAD_TO_VIDEO_CLOUD_TIMEOUT,
        UPLOAD_TO_VIDEO_CLOUD_FAILED,
        UPLOADED_TO_BACKEND_FAILED,
        UPLOADED_TO_BACKEND
    }

    /**
     * Both callbacks do nothing; initialize uses this class as the cloud-upload listener.
     */
    class FallbackUploadListener : UploadListener {
        override fun onSuccess(vid: String) = Unit
        override fun onFail(errorCode: Int?) = Unit
    }

    /**
     * Both callbacks do nothing; initialize uses this class as the backend-upload listener.
     */
    class DefaultUploadListener : UploadListener {
        override fun onSuccess(vid: String) = Unit
        override fun onFail(errorCode: Int?) = Unit
    }

    companion object {
        /** Recording goes through the shared audio recorder. */
        const val RECORDING_MODE_CONTINUOUS = 0

        /** Recording is handled by the subclass itself. */
        const val RECORDING_MODE_SINGLE = 1
    }
}
