/*
 * Runs an English picture-book reading exercise. It steps through the stages PREPARE,
 * MAKING_COVER, DRAWING, DRAWING_DONE and FINISH, records each page's sentence with an English
 * sentence engine, scores and stores the answer, and at the end submits all answers to the
 * backend. advanceIfAvailable moves the stage forward. RecordCallback turns engine results into
 * scores, saved answers, encouragement and highlighted text. UploadCallback closes the flow once
 * submission succeeds or fails. The methods share state: stage, clickCount, currentIndex,
 * lastResultTag and the inherited status. showIntroText must run before onShow, because it builds
 * the engine and sets referenceText.
 */
package com.bytedance.eai.plugin.handler

import android.animation.Animator
import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.common.encourage.EncourageAnimator
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.oral.ResultTextRenderer
import com.bytedance.eai.exercise.score.BaseOralScoreCalculator
import com.bytedance.eai.exercise.score.OralResultHighlighter
import com.bytedance.eai.exercise.score.OralScoring
import com.bytedance.eai.exercise.score.RecordAudioGate
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineCreator
import com.bytedance.eai.oralengine.engine.base.IEngineCallBack
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.plugin.InteractLifecycle
import com.bytedance.eai.plugin.PictureBookViewModel
import com.bytedance.eai.plugin.widget.EnglishPictureBookContainer
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ExerciseMeta
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.OralSegment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnglishPictureBookHandler(
    viewModel: PictureBookViewModel,
    audioPlayer: EffectObserver,
    englishPictureBookContainer: EnglishPictureBookContainer,
) : BasePictureBookHandler(viewModel, audioPlayer, englishPictureBookContainer), InteractLifecycle {

    /**
     * Stays null until onHidden creates it, and each later onHidden replaces it; every use goes
     * through ?., so calls made before then do nothing.
     */
    var oralEngine: IOralEngine<CaptOralResult>? = null

    /**
     * The same container the base class receives, kept with its English type so
     * bindPictureBookHandler, resetState and refreshRecordButton can be called on it.
     */
    private val englishContainer: EnglishPictureBookContainer = englishPictureBookContainer

    /**
     * Moved forward by advanceIfAvailable and set to FINISH by UploadCallback; onPageShown resets
     * it to PREPARE only from PREPARE or FINISH.
     */
    var stage: EnglishPictureBookStage = EnglishPictureBookStage.PREPARE

    /**
     * The sentence handed to startRecord in onShow; it stays empty until showIntroText derives it
     * from oralEvaluator.
     */
    var referenceText: String = ""

    /**
     * Filled by RecordCallback.onSuccess with the engine's remote recording URL for the latest
     * attempt.
     */
    var remoteRecordUrl: String = ""
        set(value) {
            // Most methods here start this way: when PatchProxy reports the call as supported, the
            // method returns at once, and here the field is left unassigned.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, EnglishPictureBookHandler.redirectPatch, false, 14667).isSupported) {
                return
            }
            field = value
        }

    /**
     * Handed out by attachableCallback; when the attached audio view changes, it re-dispatches the
     * status only while clickCount is 0 or 1, since onSuccess raises it once per scored attempt.
     */
    private val attachableListener: AudioAttachCallback = object : AudioAttachCallback {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onPlaySourceChanged(audioEntity: AudioEntity, playSourceId: String) {}

        override fun onAttachViewChanged(audioEntity: AudioEntity, view: View) {
            if (PatchProxy.proxy(arrayOf(audioEntity, view), this, this.changeQuickRedirect, false, 14648).isSupported) {
                return
            }
            if (clickCount < 2) {
                dispatchStatus()
            }
        }
    }

    /**
     * onAttach runs last so mUploadToBackendListener is in place before any submitAnswer call can
     * happen.
     */
    init {
        englishContainer.visibility = View.VISIBLE
        englishContainer.bindPictureBookHandler(this)
        onAttach()
    }

    /**
     * advanceIfAvailable switches on ordinal (0 to 4), so reordering these constants changes which
     * transition each stage takes.
     */
    enum class EnglishPictureBookStage {
        PREPARE,
        MAKING_COVER,
        DRAWING,
        DRAWING_DONE,
        FINISH;

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect?
            init {
                changeQuickRedirect = null
            }
        }
    }

    /**
     * Static slot passed to PatchProxy by the handler's own methods; it starts as null.
     */
    companion object {
        var redirectPatch: ChangeQuickRedirect?
        init {
            redirectPatch = null
        }
    }

    /**
     * A new instance is set on each engine that onHidden creates; every result updates the handler
     * it holds.
     */
    class RecordCallback(private val handler: EnglishPictureBookHandler) : IEngineCallBack<CaptOralResult> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect?
            init {
                changeQuickRedirect = null
            }
        }

        override fun onSuccess(booleanValue: Boolean, captOralResult: CaptOralResult) {
            val baseOralScoreCalculator: BaseOralScoreCalculator?
            if (PatchProxy.proxy(arrayOf(java.lang.Boolean.valueOf(booleanValue), captOralResult), this, changeQuickRedirect, false, 14646).isSupported) {
                return
            }
            // The status changes before anything else, and clickCount counts scored attempts on
            // the current page; advanceIfAvailable resets it to 0 when the page turns.
            handler.setStatus(PictureBookRecordStatus.UPLOADED_TO_AI_LAB)
            handler.clickCount++
            handler.videoPath = captOralResult.localRecordFilePath
            handler.remoteRecordUrl = captOralResult.remoteRecordFileUrl
            // A scorer is built only when both the grade thresholds and the subject exist;
            // otherwise the score becomes 0 and lastResultTag becomes null.
            val oralLabGradeStd = handler.viewModel.getOralLabGradeStd(handler.currentIndex)
            val subject: Int? = handler.viewModel.getSubject()
            if (subject == null || oralLabGradeStd == null) {
                baseOralScoreCalculator = null
            } else {
                baseOralScoreCalculator = OralScoring.createScorer(captOralResult, oralLabGradeStd.oralRightGrade, oralLabGradeStd.oralExcellentGrade, oralLabGradeStd.wordPronRightGrade, subject)
            }
            val measureTotalScore: Int = baseOralScoreCalculator?.computeScore() ?: 0
            handler.lastResultTag = baseOralScoreCalculator?.resultTag()
            val exercise: Exercise? = handler.viewModel.getExercise(handler.currentIndex)
            val exerciseMeta: ExerciseMeta? = exercise?.exerciseMeta
            exerciseMeta?.let {
                // Index -1 stores the answer through recordAnswer without a position; any other
                // index goes through recordAnswerAt. Both read lastResultTag, which is set just
                // above.
                if (handler.currentIndex == -1) {
                    handler.viewModel.recordAnswer(handler.scoreOf(handler.lastResultTag), it.exerciseId, it.exerciseType, handler.buildOralGrade(measureTotalScore, captOralResult))
                } else {
                    handler.viewModel.recordAnswerAt(handler.scoreOf(handler.lastResultTag), handler.currentIndex, it.exerciseId, it.exerciseType, handler.buildOralGrade(measureTotalScore, captOralResult))
                }
            }
            // A null tag, meaning no scorer was built, shows the TryAgain encouragement.
            handler.container.showOrHideEncourageEffect(true, handler.lastResultTag ?: OralResultTag.TryAgain)
            // The recording animation is stopped only while currentIndex is below the number of
            // exercises.
            if (handler.currentIndex < handler.viewModel.exercises.size) {
                handler.container.stopRecordingAnimation()
            }
            // The sentence is highlighted against the word scores only when the exercise has extra
            // data and thresholds exist; if highlighting throws, the spans are cleared and plain
            // text is shown.
            val spannableStringBuilder = SpannableStringBuilder(ResultTextRenderer.formatSentence(handler.oralEvaluator, 0))
            val exercise2: Exercise? = handler.viewModel.getExercise(handler.currentIndex)
            if (exercise2 != null && exercise2.exerciseExtra != null && oralLabGradeStd != null) {
                try {
                    OralResultHighlighter.highlight(captOralResult, handler.oralEvaluator, spannableStringBuilder, oralLabGradeStd.wordPronRightGrade)
                } catch (th: Exception) {
                    spannableStringBuilder.clearSpans()
                }
            }
            handler.container.setOralResultSpanText(spannableStringBuilder)
            // Tapping is turned off after the second attempt or after any result other than
            // TryAgain, so a page allows at most one retry.
            if (handler.clickCount == 2 || handler.lastResultTag != OralResultTag.TryAgain) {
                handler.container.isClickable = false
            }
            // Logs the page, exercise, score, tag, attempt count and upload elapsed time, then
            // resets the timer so the next attempt is timed from zero.
            handler.viewModel.pictureBookEventTrack.logDetailedEvent(handler.viewModel.pluginData.pictureBookId.toString(), handler.viewModel.getExercise(handler.getIndexFor(handler.currentIndex))?.exerciseMeta?.exerciseId.toString(), handler.currentIndex, 1202.toString(), measureTotalScore.toFloat(), handler.tagToString(handler.lastResultTag), handler.clickCount, handler.getUploadElapsed())
            handler.resetUploadTimer()
        }

        /**
         * Marks the save as failed, stops the animation and shows a retry prompt ("Oops! Recording
         * failed, tap to retry").
         */
        override fun onError(errorCode: Int, errorInfo: String) {
            if (PatchProxy.proxy(arrayOf(java.lang.Integer.valueOf(errorCode), errorInfo), this, changeQuickRedirect, false, 14647).isSupported) {
                return
            }
            handler.setStatus(PictureBookRecordStatus.SAVING_FAILED)
            Logger2.error("Record saving", "Record start Failed")
            handler.container.stopRecordingAnimation()
            handler.container.showRecordStatus(PictureBookRecordStatus.SAVING_FAILED, "糟糕！录音失败\n点击重试")
        }

        override fun onStartRecord() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14645).isSupported) {
                return
            }
            // Main.immediate runs the block at once when already on the main thread; the timer it
            // starts calls onStopRecording when it fires.
            handler.viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
                handler.startTiming {
                    handler.onStopRecording()
                }
                handler.container.showRecordingAnimation()
                handler.setStatus(PictureBookRecordStatus.RECORDING)
            }
        }

        /**
         * These three engine events are ignored.
         */
        override fun onStartRecognizing() {
        }

        override fun onRecognizingTimeOut() {
        }

        override fun onStopRecord() {
        }
    }

    /**
     * Both callbacks act only while the status is still UPLOADING_TO_BACKEND, so a result that
     * arrives after the status has changed has no effect.
     */
    class UploadCallback(private val handler: EnglishPictureBookHandler) : UploadListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect?
            init {
                changeQuickRedirect = null
            }
        }

        /**
         * On success the stage becomes FINISH, loading stops, "upload succeeded" is shown, the
         * view model is told to finish, and finishRecording runs 3000 ms later.
         */
        override fun onSuccess(vid: String) {
            if (PatchProxy.proxy(arrayOf(vid), this, changeQuickRedirect, false, 14651).isSupported) {
                return
            }
            if (handler.status == PictureBookRecordStatus.UPLOADING_TO_BACKEND) {
                handler.setStatus(PictureBookRecordStatus.UPLOADED_TO_BACKEND)
                handler.stage = EnglishPictureBookStage.FINISH
                handler.container.cancelLoading()
                handler.container.showRecordStatus(PictureBookRecordStatus.UPLOADED_TO_BACKEND, "上传成功")
                handler.viewModel.onFinish()
                handler.startTiming(3000L) {
                    handler.finishRecording()
                }
                Logger2.info("VideoUploader", "RecordAndUploadListener onSucceed vid $vid")
            }
        }

        /**
         * On failure, loading stops and a re-upload prompt is shown; the stage stays as it was.
         */
        override fun onFail(code: Int?) {
            if (PatchProxy.proxy(arrayOf(code), this, changeQuickRedirect, false, 14650).isSupported) {
                return
            }
            if (handler.status == PictureBookRecordStatus.UPLOADING_TO_BACKEND) {
                handler.setStatus(PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED)
                handler.container.cancelLoading()
                Logger2.error("VideoUploader", "RecordAndUploadListener onFail")
                handler.container.showRecordStatus(PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED, "重新上传")
            }
        }
    }


    /**
     * Returns the same listener instance on every call.
     */
    fun attachableCallback(): AudioAttachCallback {
        return this.attachableListener
    }

    /**
     * Restarts only from PREPARE or FINISH: it clears state and answers, then advances into
     * MAKING_COVER. In any other stage it does nothing, so progress through the book is kept.
     */
    override fun onPageShown() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14658).isSupported) {
            return
        }
        if (this.stage == EnglishPictureBookStage.PREPARE || this.stage == EnglishPictureBookStage.FINISH) {
            this.stage = EnglishPictureBookStage.PREPARE
            reset()
            viewModel.resetAnswers()
            this.advanceIfAvailable()
        }
    }

    override fun onShow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14656).isSupported) {
            return
        }
        // The third lambda starts recording referenceText on the current engine; the second shows
        // a toast saying the microphone can't be used without permission; the first shows the
        // R.string.n8 toast.
        RecordAudioGate.runIfRecordAudioReady({
            ToastUtils.showToast(ApplicationHolder.application, R.string.n8)
        }, {
            ToastUtils.showToast(ApplicationHolder.application, "无权限，无法使用麦克风")
        }, {
            this.oralEngine?.startRecord(this.referenceText)
        })
    }

    override fun onHide() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14666).isSupported) {
            return
        }
        this.oralEngine?.stopRecord(true)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14662).isSupported) {
            return
        }
        // Cancels any recording in progress on the current engine; does nothing if no engine
        // exists yet.
        this.oralEngine?.cancelRecord()
    }

    /**
     * Sets the evaluator text, derives referenceText from it, then builds a new engine through
     * onHidden so each sentence is recorded on a fresh engine.
     */
    override fun showIntroText(text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, EnglishPictureBookHandler.redirectPatch, false, 14659).isSupported) {
            return
        }
        this.oralEvaluator.text = text
        this.referenceText = ResultTextRenderer.formatSentence(this.oralEvaluator, 0)
        onHidden()
    }

    fun onHidden() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14663).isSupported) {
            return
        }
        // Every call destroys any previous engine, then replaces it and gives it a new callback
        // bound to this handler.
        this.oralEngine?.destroy()
        this.oralEngine = OralEngineCreator.createCaptEngine(Language.ENGLISH, CaptSubType.SENTENCE)
        this.oralEngine?.setEngineCallBack(RecordCallback(this))
    }

    /**
     * Called from init; sets UploadCallback as the listener that onBackendUploadFailed passes to
     * submitAnswer.
     */
    override fun onAttach() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14665).isSupported) {
            return
        }
        this.mUploadToBackendListener = UploadCallback(this)
    }

    /**
     * Must run after lastResultTag is set, since oralLevel reads it. Each word becomes a segment:
     * a word score of 87.6 gives grade 88, and refWord "apple" gives length 5.
     */
    public fun buildOralGrade(score: Int, captOralResult: CaptOralResult): OralGrade {
        val redirect = PatchProxy.proxy(arrayOf<Any>(score, captOralResult), this, EnglishPictureBookHandler.redirectPatch, false, 14661)
        if (redirect.isSupported) {
            return redirect.result as OralGrade
        }
        val oralGrade = OralGrade()
        oralGrade.totalGrade = score
        oralGrade.downloadUrl = captOralResult.remoteRecordFileUrl
        oralGrade.oralLevel = scoreOf(this.lastResultTag)
        oralGrade.oralSegments = captOralResult.wordDetails.map { wordDetail ->
            OralSegment().apply {
                grade = wordDetail.score.roundToInt()
                text = wordDetail.refWord
                startIndex = wordDetail.startIndex
                length = wordDetail.refWord.length
            }
        }.toTypedArray()
        return oralGrade
    }

    override fun advanceIfAvailable() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14668).isSupported) {
            return
        }
        // Every call first returns to STANDBY, clears the last result, makes the container
        // tappable again and resets the container state.
        setStatus(BasePictureBookHandler.PictureBookRecordStatus.STANDBY)
        this.lastResultTag = null
        this.container.isClickable = true
        this.englishContainer.resetState()
        when (this.stage.ordinal) {
            0 -> {
                this.stage = EnglishPictureBookStage.MAKING_COVER
                this.englishContainer.refreshRecordButton()
                // With a cover, the method stops on the initial page in MAKING_COVER, and the next
                // call moves on to DRAWING. Without a cover, it goes straight to DRAWING by
                // recursing.
                if (this.viewModel.hasCover) {
                    super.showInitialPage()
                    return
                } else {
                    this.stage = EnglishPictureBookStage.DRAWING
                    advanceIfAvailable()
                    return
                }
            }
            1 -> {
                this.stage = EnglishPictureBookStage.DRAWING
                advanceIfAvailable()
                return
            }
            2 -> {
                // With 3 pages and currentIndex 1, the page turns to index 2. A later call at
                // index 2 finds 3 < 3 false, sets DRAWING_DONE and recurses into the submission
                // step.
                if (this.currentIndex + 1 < getPageCount()) {
                    this.clickCount = 0
                    this.currentIndex++
                    this.container.flipToNextPage()
                    super.advanceIfAvailable()
                    return
                }
                this.stage = EnglishPictureBookStage.DRAWING_DONE
                advanceIfAvailable()
                return
            }
            // DRAWING_DONE starts the backend submission through onBackendUploadFailed.
            3 -> {
                onBackendUploadFailed()
                return
            }
            4 -> {
                super.finishRecording()
                return
            }
            else -> return
        }
    }

    override fun onBackendUploadFailed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14660).isSupported) {
            return
        }
        // Without a network it shows a retry prompt and records the failure without submitting.
        // Otherwise it sets UPLOADING_TO_BACKEND before submitAnswer, because UploadCallback
        // checks for that status.
        if (!NetUtils.isNetworkAvailable(this.viewModel.getApplication<Application>())) {
            this.container.showRecordStatus(BasePictureBookHandler.PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED, "糟糕！网络不佳，点击重试")
            setStatus(BasePictureBookHandler.PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED)
            return
        }
        setStatus(BasePictureBookHandler.PictureBookRecordStatus.UPLOADING_TO_BACKEND)
        this.container.startLoading()
        viewModel.submitAnswer(mUploadToBackendListener)
    }

    /**
     * Runs 2100 ms after showEncourage. An active recording or a denied permission only clears the
     * flag. A null or TryAgain result before the second attempt calls onReadyForDrawing. Otherwise
     * the page advances once, guarded by ready.
     */
    @kotlin.jvm.Synchronized
    override fun onDetach() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14657).isSupported) {
            return
        }
        if (this.isActive || permissionDenied) {
            permissionDenied = false
        } else if (this.clickCount != 2 && (this.lastResultTag == null || this.lastResultTag == OralResultTag.TryAgain)) {
            onReadyForDrawing()
        } else if (!ready) {
            ready = true
            this.advanceIfAvailable()
        }
    }

    override fun showEncourage(commonEncourageView: CommonEncourageView, oralResultTag: OralResultTag) {
        if (PatchProxy.proxy(arrayOf<Any>(commonEncourageView, oralResultTag), this, EnglishPictureBookHandler.redirectPatch, false, 14664).isSupported) {
            return
        }
        // Touch is restored whether the animation ends or is cancelled.
        EncourageAnimator.showOralEncourage(commonEncourageView, oralResultTag, 1, object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
                container.touchable = true
            }

            override fun onAnimationEnd(animator: Animator) {
                container.touchable = true
            }
        })
        // ready is cleared before the timer so the onDetach it triggers can advance the page
        // exactly once.
        this.ready = false
        startTiming(2100L) {
            onDetach()
        }
    }

    override fun initialize() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, EnglishPictureBookHandler.redirectPatch, false, 14669).isSupported) {
            return
        }
        // Runs the base initialization, then destroys any current oral engine.
        super.initialize()
        this.oralEngine?.destroy()
    }
}
