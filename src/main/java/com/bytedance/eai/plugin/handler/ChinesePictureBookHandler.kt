/*
 * Drives a picture-book exercise through a stage machine. advanceIfAvailable reads the stage,
 * moves it forward and often calls itself, so several stages can pass in one call; applyStage then
 * selects the matching history item and sets which speakers and recorder are shown. A recording
 * starts in onShow, goes to the speech engine, and EngineCallback scores the transcript, stores
 * the tag and score in inherited fields and calls uploadRecording. The cloud listener records the
 * answer, and the backend listener handles the final submission and then advances into the
 * celebration. Stage, currentIndex, tapCount and sequenceStack are shared by these callbacks, and
 * the page position is saved in shared preferences keyed by lesson id and plugin id.
 */
package com.bytedance.eai.plugin.handler

import android.animation.Animator
import android.app.Application
import android.view.View

import androidx.lifecycle.viewModelScope

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.load.AlphaPlayerFileUtil
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineCreator
import com.bytedance.eai.oralengine.engine.base.IEngineCallBack
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.plugin.PictureBookViewModel
import com.bytedance.eai.plugin.ExerciseLifecycle
import com.bytedance.eai.plugin.history.CoverPageData
import com.bytedance.eai.plugin.history.ItemData
import com.bytedance.eai.plugin.widget.ChinesePictureBookContainer
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.exercise.score.RecordAudioGate
import com.bytedance.eai.exercise.score.OralScoring
import com.bytedance.eai.plugin.audiotimer.PictureBookAudioEffects
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.edu.campai.model.nano.OralGrade
import com.renrazo.campai.R

import java.io.File
import java.util.Stack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block creates the engine, starts asset preloading, binds the container and installs
 * both upload listeners, so the listeners exist as soon as construction returns.
 */
class ChinesePictureBookHandler(
    viewModel: PictureBookViewModel,
    audioPlayer: EffectObserver,
    chinesePictureBookContainer: ChinesePictureBookContainer
) :
    BasePictureBookHandler(viewModel, audioPlayer, chinesePictureBookContainer),
    ExerciseLifecycle {

    /**
     * The constants are in the order advanceIfAvailable walks them; MAKING_COVER_DONE is the one
     * step that stops after moving to PICKING, so the drawing part starts only on a later call.
     */
    enum class ChinesePictureBookStage {
        // 等待上课状态
        PREPARE,
        // 制作封面状态
        MAKING_COVER,
        // 制作封面完成状态
        MAKING_COVER_DONE,
        // 选图文中
        PICKING,
        // 选图完成
        PICKING_DONE,
        // 描画中
        DRAWING,
        // 描画完成
        DRAWING_DONE,
        // 庆祝完成
        CONGRATULATION,
        // 结束
        FINISH
    }

    val chineseContainer: ChinesePictureBookContainer = chinesePictureBookContainer
    /**
     * Fallback page id read from preferences; getIndexFor uses it when sequenceStack has no entry
     * for a position, and -1 means there is none.
     */
    private var savedIndex: Int = -1

    /**
     * Holds page ids in display order, and its size is the page count; the reset paths assign a
     * new Stack instead of clearing this one.
     */
    internal var sequenceStack: Stack<Int> = Stack()
    private var oralEngine: IOralEngine<AsrOralResult>? = null

    private var oralResult: AsrOralResult = AsrOralResult()

    @Volatile
    private var assetMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Kept so that onPause can wait for preloading to finish before it plays the celebration
     * video.
     */
    private var preloadJob: Job? = null

    @Volatile
    var stage: ChinesePictureBookStage = ChinesePictureBookStage.PREPARE

    private val audioAttachCallback = AudioAttachCallbackImpl()

    /**
     * Counts taps on the attached audio view for the current page; every page change sets it back
     * to 0.
     */
    private var tapCount = 0

    /**
     * Creates a Chinese speech engine, makes sure the record directory exists under the app files
     * directory, and attaches EngineCallback; every call overwrites oralEngine with a new engine.
     */
    fun onHidden() {
        // 创建录音引擎及文件
        oralEngine = OralEngineCreator.createAsrEngine(Language.CHINESE)
        val filePath =
            FileUtils.getFilesDirPath(ApplicationHolder.getApp()) + "/record/"
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        oralEngine?.setEngineCallBack(EngineCallback())
    }

    /**
     * The engine must exist before the listeners are installed, because EngineCallback hands its
     * results to the upload listeners set by onAttach and onStop.
     */
    init {
        onHidden()
        preloadAPFiles()
        chineseContainer.visibility = View.VISIBLE
        chineseContainer.bindPictureBookHandler(this)
        onAttach()
        onStop()
    }

    override fun onStop() {
        // Installs the listener for the video-cloud upload that follows each recording.
        mUploadToCloudListener = UploadListenerImpl()
    }

    override fun onAttach() {
        // Both callbacks act only while status is UPLOADING_TO_BACKEND, so results that arrive
        // after status has moved on are ignored.
        mUploadToBackendListener = (object : UploadListener {
            override fun onSuccess(vid: String) {
                if (status == PictureBookRecordStatus.UPLOADING_TO_BACKEND) {
                    status = PictureBookRecordStatus.UPLOADED_TO_BACKEND
                    // Saves the page id at position 0; for a stack of [4, 7] the stored value is
                    // 4.
                    onIndexChanged(getIndexFor(0))
                    chineseContainer.onUploadFinished()
                    chineseContainer.showUserAnswerSpeaker(true, true)
                    Logger2.info("VideoUploader", "RecordAndUploadListener onSucceed vid $vid")
                    // When this call comes from the DRAWING_DONE branch, stage is already
                    // CONGRATULATION, so advancing starts the celebration in onPause.
                    advanceIfAvailable()
                }
            }

            override fun onFail(code: Int?) {
                if (status == PictureBookRecordStatus.UPLOADING_TO_BACKEND) {
                    chineseContainer.onUploadFinished()
                    status = PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED
                    Logger2.error("VideoUploader", "RecordAndUploadListener onFail")
                    chineseContainer.showRecordStatus(
                        PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED,
                        "重新上传"
                    )
                }
            }
        })
    }

    private fun preloadAPFiles() {
        // Runs in the ViewModel scope on the IO dispatcher, so it is cancelled together with the
        // ViewModel.
        preloadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            val picturebookDirectoryName = "alphaplayer/picturebook"
            val fileNameList = mutableListOf(
                    "congratulation"
            )
            AlphaPlayerFileUtil.unzipAlphaPlayerFiles(
                picturebookDirectoryName,
                fileNameList,
                viewModel.getApplication<Application>()
            )
            // Runs after the unzip step, then fills assetMap with entries for the congratulation
            // animation.
            AlphaPlayerFileUtil.prepareAlphaPlayerFiles(
                picturebookDirectoryName,
                fileNameList,
                assetMap,
                viewModel.getApplication<Application>()
            )
        }
    }

    override fun onHide() {
        // Also passed as the timer callback in onStartRecord, so a recording stops when its time
        // runs out.
        oralEngine?.stopRecord(true)
    }

    /**
     * Builds the grade from the local recording path, the given hit ratio and the level derived
     * from lastResultTag; callers pass retryCount, which holds the keyword match score.
     */
    fun buildGrade(hitRatio: Int): OralGrade {
        val grade = OralGrade()
        grade.vid = filePath
        grade.answerPointHitRatio = hitRatio
        grade.oralLevel = scoreOf(lastResultTag)
        return grade
    }

    override fun onDestroyView() {
        if (!viewModel.currentItem.audioPlayed)
            chineseContainer.showClickAlbumInstruction(false)
    }

    override fun showEncourage(view: CommonEncourageView, tag: OralResultTag) {
        // Touch is turned back on when the animation ends and also when it is cancelled, so the
        // container is not left locked either way.
        EncourageAnimator.showOralEncourage(
            view,
            tag,
            2,
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    chineseContainer.mIsTouchable = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    chineseContainer.mIsTouchable = true
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            }
        )
    }

    override fun getPageCount(): Int {
        return sequenceStack.size
    }

    override fun onIndexChanged(index: Int) {
        // The key joins lessonId and pluginId as text; for lessonId 12 and pluginId 3 the key is
        // "123".
        SPUtils.getInstance(ApplicationHolder.getApp(), "PICTURE_BOOK_DRAW_RECORD")
            .put("" + viewModel.studyReqContext.lessonId + viewModel.pluginData.pluginId, index)
    }

    /**
     * After removal, getStartIndex returns its default of -1.
     */
    fun onReset() {
        SPUtils.getInstance(ApplicationHolder.getApp(), "PICTURE_BOOK_DRAW_RECORD")
            .remove("" + viewModel.studyReqContext.lessonId + viewModel.pluginData.pluginId)
    }

    override fun getStartIndex(): Int {
        return SPUtils.getInstance(ApplicationHolder.getApp(), "PICTURE_BOOK_DRAW_RECORD")
            .getInt("" + viewModel.studyReqContext.lessonId + viewModel.pluginData.pluginId, -1)
    }

    override fun onPageShown() {
        // Acts only in PREPARE. Saved answers plus a saved page jump to CONGRATULATION at that
        // page. With 5 or more answers and no saved page, it jumps there at page 0; for example 6
        // answers and index -1 give savedIndex 0. In every other case stage stays PREPARE, and
        // advancing starts the cover.
        if (stage == ChinesePictureBookStage.PREPARE) {
            val index = getStartIndex()
            if (viewModel.answeredCount != 0 && index != -1) {
                savedIndex = index
                stage = ChinesePictureBookStage.CONGRATULATION
            } else if (viewModel.answeredCount >= 5) {
                savedIndex = if (index < 0) 0 else index
                stage = ChinesePictureBookStage.CONGRATULATION
            }

            // All progress is cleared before advancing, so the branch chosen above alone decides
            // what happens next.
            sequenceStack = Stack()
            reset()
            tapCount = 0
            viewModel.resetAnswers()
            advanceIfAvailable()
        }
    }

    override fun onResume() {
        // Acts only in CONGRATULATION, restarting the whole flow from PREPARE with empty pages and
        // answers.
        if (stage == ChinesePictureBookStage.CONGRATULATION) {
            stage = ChinesePictureBookStage.PREPARE

            sequenceStack = Stack()
            chineseContainer.resetPages()
            reset()
            tapCount = 0
            viewModel.resetAnswers()
            advanceIfAvailable()
        }
    }

    /** Runs [onComplete] on the main thread after [delayMs]. */
    fun postDelayed(delayMs: Long = 3000L, onComplete: () -> Unit) {
        // View.postDelayed runs the block on the UI thread; the default delay is 3000 ms.
        chineseContainer.postDelayed(onComplete, delayMs)
    }

    fun setSequenceStack(sequenceStack: Stack<Int>) {
        // Stores the given stack itself, so later changes by the caller are seen here.
        this.sequenceStack = sequenceStack
    }

    /**
     * Maps a position to a page id: the stack entry if one exists, otherwise savedIndex, otherwise
     * 0. For stack [5, 2], position 1 gives 2, and position 2 gives savedIndex, or 0 when that is
     * -1. The position must not be negative: the size test passes for -1 but the lookup would be
     * out of range.
     */
    override fun getIndexFor(index: Int): Int {
        var idx = 0
        if (sequenceStack.size >= index + 1) {
            idx = sequenceStack[index].toInt()
        } else if (savedIndex != -1) {
            idx = savedIndex
        }
        return idx
    }

    override fun getTextForIndex(): String {
        return viewModel.getAudioVid(getIndexFor(currentIndex))
    }

    /**
     * Drops the page order, resets the container and rebuilds the book from the choice info and
     * rounded bitmaps; it runs when the cover stage is done.
     */
    fun resetRecordTimer() {
        sequenceStack = Stack()
        chineseContainer.resetState()
        chineseContainer.setupPictureBook(viewModel.getChoiceInto(), viewModel.getRoundedBitmaps())
    }

    override fun onPause() {
        // Plays the sound and hides the recorder at once, then waits for preloading on the main
        // dispatcher before it starts the alpha video.
        PictureBookAudioEffects.playCongratulationSound(audioPlayer)
        chineseContainer.hideRecorderControls()
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
            // join returns at once if preloading has already finished.
            preloadJob?.join()
            // A stopped or a paused video both finish the ViewModel and show the first answer.
            chineseContainer.playAlphaVideo(assetMap, object : AlphaPlayerListener {
                override fun onStop() {
                    viewModel.onFinish()
                    showFirstAnswer()
                }

                override fun onPause() {
                    viewModel.onFinish()
                    showFirstAnswer()
                }

                override fun onStart() {
                }
            })
        }
    }

    override fun onShow() {
        // Recording starts only when network and microphone permission are both available;
        // otherwise a toast explains which one is missing.
        RecordAudioGate.runIfRecordAudioReady(
            onNoNet = {
                ToastUtils.showToast(
                    ApplicationHolder.getApp(),
                    R.string.n8
                )
            },
            onPermissionDenied = {
                ToastUtils.showToast(
                    ApplicationHolder.getApp(),
                    "无权限，无法使用麦克风"
                )
            }
        ) {
            oralEngine?.startRecord("")
        }
    }

    /**
     * Handles the cloud upload of each recording and acts only while status is
     * UPLOADING_TO_VIDEO_CLOUD.
     */
    private inner class UploadListenerImpl : UploadListener {

        override fun onSuccess(vid: String) {
            if (status == PictureBookRecordStatus.UPLOADING_TO_VIDEO_CLOUD) {
                // The returned vid replaces the local path that EngineCallback put in videoPath.
                this@ChinesePictureBookHandler.videoPath = vid
                Logger2.info("VideoUploader", "RecordAndUploadListener CloudOnUpload Succeed vid $vid")
                status = PictureBookRecordStatus.UPLOADED_TO_VIDEO_CLOUD
                chineseContainer.onUploadFinished()
                chineseContainer.showUserAnswerSpeaker(true, true)
                Logger2.info("VideoUploader", "RecordAndUploadListener onSucceed vid $vid")
                chineseContainer.showRecordStatus(
                    PictureBookRecordStatus.UPLOADED_TO_BACKEND,
                    "点击开始录音"
                )
                // currentIndex -1 means the cover: the item only keeps its local path and vid, and
                // nothing is scored.
                if (currentIndex == -1) {
                    chineseContainer.showText("开始制作")
                    viewModel.currentItem.path = this@ChinesePictureBookHandler.filePath
                    viewModel.currentItem.description = this@ChinesePictureBookHandler.videoPath
                } else {
                    // A passing result shows the encourage effect, while TryAgain unlocks the item
                    // through createRecordTimer.
                    if (lastResultTag != OralResultTag.TryAgain) {
                        chineseContainer.showOrHideEncourageEffect(true, lastResultTag ?: OralResultTag.TryAgain)
                    } else {
                        createRecordTimer()
                    }
                    // The check runs before attemptCount is incremented, so it passes on the third
                    // upload or on any non-TryAgain result; for example attemptCount 2 with
                    // TryAgain marks the page complete.
                    if (viewModel.currentItem.attemptCount >= 2 || lastResultTag != OralResultTag.TryAgain) {
                        viewModel.currentItem.completed = true
                        postDelayed(
                                3000,
                                onComplete = {
                                    chineseContainer.showNextPageInstruction(true)
                                }
                        )
                    }
                    val index = getIndexFor(currentIndex)
                    viewModel.currentItem.attemptCount += 1
                    // The answer is recorded only if the exercise has metadata and
                    // compareToLastAnswer accepts it, with retryCount as the hit ratio.
                    viewModel.getExercise(index)?.exerciseMeta?.let { meta ->
                        if (compareToLastAnswer(videoPath, filePath, pageCount = retryCount, tag = lastResultTag)) {
                            viewModel.recordAnswerAt(
                                score = scoreOf(lastResultTag),
                                index = currentIndex,
                                exerciseId = meta.exerciseId,
                                exerciseType = meta.exerciseType,
                                oralGrade = buildGrade(retryCount)
                            )
                        }
                    }
                    chineseContainer.onRecordSucceededAlt()
                    viewModel.pictureBookEventTrack.logDetailedEvent(
                            viewModel.pluginData.pictureBookId.toString(),
                            viewModel.getExercise(index)?.exerciseMeta?.exerciseId.toString(),
                            index,
                            "1205",
                            retryCount.toFloat(),
                            tagToString(lastResultTag),
                            viewModel.currentItem.attemptCount,
                            this@ChinesePictureBookHandler.getUploadElapsed()
                    )
                    // Resets the upload timer only after the event has logged its elapsed time.
                    resetUploadTimer()
                }
            }
        }

        override fun onFail(code: Int?) {
            // The recorder is turned back on so that the user can record and upload again.
            if (status == PictureBookRecordStatus.UPLOADING_TO_VIDEO_CLOUD) {
                status = PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED
                chineseContainer.onUploadFinished()
                chineseContainer.enableRecorder(true)
                Logger2.error("VideoUploader", "RecordAndUploadListener CloudOnUpload onFail")
                chineseContainer.showRecordStatus(
                    PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED,
                    "重新上传"
                )
            }
        }
    }

    /**
     * Each call stops the timer, clears instructions and sets STANDBY before dispatching on stage.
     * Without a cover, one call from PREPARE ends at PICKING. The next call passes through
     * PICKING_DONE into DRAWING and opens the first page. Later calls step through the pages until
     * DRAWING_DONE submits the answers.
     */
    override fun advanceIfAvailable() {
        stopRecordTimer()
        chineseContainer.resetInstructions()
        status = PictureBookRecordStatus.STANDBY
        when(stage) {
            ChinesePictureBookStage.PREPARE -> {
                stage = ChinesePictureBookStage.MAKING_COVER
                chineseContainer.showQuestionPanel(true, false)
                applyStage(stage)
                // Without a cover the flow moves straight on; with one it shows the cover data and
                // waits for the next call.
                if (!viewModel.hasCover) {
                    stage = ChinesePictureBookStage.MAKING_COVER_DONE
                    advanceIfAvailable()
                } else {
                    chineseContainer.onDataChanged(viewModel.getCoverInfo())
                }
            }
            ChinesePictureBookStage.MAKING_COVER -> {
                stage = ChinesePictureBookStage.MAKING_COVER_DONE
                // Saves the cover item into the answer state before leaving the cover stage.
                recordStage(ChinesePictureBookStage.MAKING_COVER)
                advanceIfAvailable()
            }
            ChinesePictureBookStage.MAKING_COVER_DONE -> {
                resetRecordTimer()
                stage = ChinesePictureBookStage.PICKING
            }
            ChinesePictureBookStage.PICKING -> {
                stage = ChinesePictureBookStage.PICKING_DONE
                advanceIfAvailable()
            }
            ChinesePictureBookStage.PICKING_DONE -> {
                stage = ChinesePictureBookStage.DRAWING
                chineseContainer.hidePickingDone()
                advanceIfAvailable()
            }
            ChinesePictureBookStage.DRAWING -> {
                // For three pages, currentIndex 2 is the last page, because 3 < 3 is false, so the
                // next call goes to DRAWING_DONE.
                if (currentIndex + 1 < getPageCount()) {
                    currentIndex++
                    tapCount = 0
                    applyStage(stage)
                    super.advanceIfAvailable()
                } else {
                    stage = ChinesePictureBookStage.DRAWING_DONE
                    advanceIfAvailable()
                }
            }
            ChinesePictureBookStage.DRAWING_DONE -> {
                stage = ChinesePictureBookStage.CONGRATULATION
                // Submits the answers to the backend, or shows a retry status when offline.
                onBackendUploadFailed()
            }
            ChinesePictureBookStage.CONGRATULATION -> {
                // Starts the celebration sound and video.
                onPause()
            }
            ChinesePictureBookStage.FINISH -> {
                finishRecording()
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Selects the history item for the cover or for the current page, using a new empty item when
     * there is no history. It then shows the user's recording speaker only if the item has a path,
     * shows the answer speaker only if it is unlocked, and enables the recorder until the item is
     * completed.
     */
    private fun applyStage(stage: ChinesePictureBookStage) {
        when(stage) {
            ChinesePictureBookStage.MAKING_COVER, ChinesePictureBookStage.MAKING_COVER_DONE -> {
                viewModel.selectItem(
                    viewModel.answerState.coverPageHistoryData ?: CoverPageData()
                )
            }
            ChinesePictureBookStage.DRAWING -> {
                viewModel.selectItem(
                    viewModel.answerState.pictureBookHistoryDataList?.getOrNull(getIndexFor(currentIndex)) ?: ItemData()
                )
            }
            else -> {
                // no-op
            }
        }
        if (viewModel.currentItem.path != "") {
            chineseContainer.showUserAnswerSpeaker(true, true)
        } else {
            chineseContainer.showUserAnswerSpeaker(false, false)
        }
        if (!viewModel.currentItem.unlocked) {
            chineseContainer.showAnswerSpeaker(false, false)
            chineseContainer.enableRecorder(!viewModel.currentItem.completed)
        } else {
            chineseContainer.showAnswerSpeaker(true, true)
            chineseContainer.enableRecorder(!viewModel.currentItem.completed)
            if (stage == ChinesePictureBookStage.MAKING_COVER) {
                chineseContainer.showText("开始制作")
            }
        }
    }

    /**
     * The cover stage sets the cover item; any other stage appends the current item to the list,
     * but only if the list is non-null.
     */
    private fun recordStage(stage: ChinesePictureBookStage) {
        val data = viewModel.answerState
        when(stage) {
            ChinesePictureBookStage.MAKING_COVER -> {
                data.coverPageHistoryData = viewModel.currentItem
            }
            else -> {
                data.pictureBookHistoryDataList?.add(viewModel.currentItem)
            }
        }
    }

    override fun onDestroy() {
        oralEngine?.cancelRecord()
    }

    /**
     * Unlocks the current item only in the cover or drawing stage; drawing also reveals the answer
     * speaker and turns on the recorder. The next-page hint is shown in every case.
     */
    fun createRecordTimer() {
        if (!viewModel.currentItem.unlocked) {
            when(stage) {
                ChinesePictureBookStage.MAKING_COVER -> {
                    viewModel.currentItem.unlocked = true
                }
                ChinesePictureBookStage.DRAWING -> {
                    chineseContainer.showAnswerSpeaker(true, true)
                    chineseContainer.enableRecorder(true)
                    viewModel.currentItem.unlocked = true
                }
                else -> {
                    // no-op
                }
            }
        }
        chineseContainer.showNextPageInstruction(true)
    }

    /**
     * Steps back one page and reapplies the stage; at position 0 or -1 it only resets the
     * instructions and status.
     */
    fun createUploadTimer() {
        stopRecordTimer()
        chineseContainer.resetInstructions()
        status = PictureBookRecordStatus.STANDBY
        if (currentIndex > 0) {
            currentIndex--
            tapCount = 0
            applyStage(stage)
            showCurrentAnswer()
        }
    }

    override fun onBackendUploadFailed() {
        // Offline, nothing is submitted and the failed status lets a tap retry later.
        if (!NetUtils.isNetworkAvailable(viewModel.getApplication<Application>())) {
            chineseContainer.showRecordStatus(
                PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED,
                "糟糕！网络不佳，点击重试"
            )
            status = PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED
        } else {
            // Status is set before submitting because the backend listener ignores any result
            // unless status is UPLOADING_TO_BACKEND.
            status = PictureBookRecordStatus.UPLOADING_TO_BACKEND
            viewModel.submitAnswer(mUploadToBackendListener)
            chineseContainer.onUploadStarted()
        }
    }

    /**
     * Returns the one instance created with this handler.
     */
    fun getAudioAttachable(): AudioAttachCallback {
        return audioAttachCallback
    }

    fun release() {
        audioPlayer.release()
        oralEngine?.destroy()
    }

    private inner class EngineCallback : IEngineCallBack<AsrOralResult> {

        override fun onSuccess(isHasResult: Boolean, oralResult: AsrOralResult) {
            // The local recording path goes into filePath; the cloud listener later copies it into
            // the item or the grade.
            this@ChinesePictureBookHandler.status = PictureBookRecordStatus.RECORDED
            filePath = oralResult.localRecordFilePath
            this@ChinesePictureBookHandler.oralResult = oralResult
            // Scoring is skipped on the cover, where currentIndex is -1.
            if (currentIndex != -1) {
                oralResult.let {
                    val answerPointStd = viewModel.getOralLabAsrStd(getIndexFor(currentIndex))
                    val answerStd = viewModel.getAnswerKeywordGroups(getIndexFor(currentIndex))?.toList() ?: listOf()
                    // retryCount holds the keyword match score, which later serves as the hit
                    // ratio and the logged score.
                    retryCount = OralScoring.keywordMatchScore(oralResult, keywords = answerStd)
                    // Thresholds come from the page's ASR standard; without a standard, both
                    // thresholds are 0.
                    lastResultTag =
                        if (answerPointStd != null) OralScoring.resultTagFromAsr(
                            oralResult,
                            keywords = answerStd,
                            lowerScore = answerPointStd.rightHitRatio,
                            higherScore = answerPointStd.excellentHitRatio
                        ) else {
                            OralScoring.resultTagFromAsr(
                                oralResult,
                                keywords = answerStd,
                                lowerScore = 0,
                                higherScore = 0
                            )
                        }
                }
            }
            if (status == PictureBookRecordStatus.RECORDED) {
                // videoPath holds the local file until the cloud upload replaces it with the
                // returned vid.
                videoPath = filePath
                this@ChinesePictureBookHandler.uploadRecording()
            }
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            // Any engine error marks saving as failed and turns the recorder back on so the user
            // can retry.
            status = PictureBookRecordStatus.SAVING_FAILED
            Logger2.error("Record saving", "Record start Failed")
            chineseContainer.enableRecorder(true)
            chineseContainer.showRecordStatus(
                    PictureBookRecordStatus.SAVING_FAILED,
                    "糟糕！录音失败\n点击重试"
            )
        }

        override fun onStopRecord() {
        }

        override fun onStartRecognizing() {
        }

        override fun onStartRecord() {
            // Runs on the main dispatcher, so the timer and the container change happen on the UI
            // thread.
            viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
                startTiming {
                    onHide()
                }
                status = PictureBookRecordStatus.RECORDING
                chineseContainer.onRecordingStarted()
            }
        }

        override fun onRecognizingTimeOut() {
        }

    }


    private inner class AudioAttachCallbackImpl : AudioAttachCallback {
        override fun onPlaySourceChanged(entity: AudioEntity, source: String) {
        }

        override fun onAttachViewChanged(entity: AudioEntity, view: View) {
            // Items that already have a recording get no guidance.
            if (viewModel.currentItem.path != "") {
                return
            }
            // The first tap marks the audio as played, then after 3 s switches the album hint to
            // the recorder hint. A second tap in DRAWING unlocks the item 3 s later; outside
            // DRAWING the count stays at 1 and waits. Later taps do nothing.
            when(tapCount) {
                0 -> {
                    tapCount++
                    viewModel.currentItem.audioPlayed = true
                    chineseContainer.showClickAlbumInstruction(true)
                    postDelayed(3000, onComplete = {
                        chineseContainer.showClickAlbumInstruction(false)
                        chineseContainer.showClickRecorderInstruction(true)
                    })
                }
                1 -> {
                    if (stage == ChinesePictureBookStage.DRAWING) {
                        tapCount++
                        postDelayed(3000, onComplete = {
                            createRecordTimer()
                        })
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }


}
