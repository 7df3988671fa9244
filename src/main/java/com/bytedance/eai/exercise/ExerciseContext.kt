package com.bytedance.eai.exercise

import android.graphics.Bitmap
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import org.json.JSONObject

/**
 * What an exercise widget reports to. Two hosts implement it: the single exercise plugin
 * (ExerciseCallbackBase: submitAnswer, finishExercise, skipExercise, enableSubmit ...) and the
 * exercise group pages (HandwriteRecognizerBase: onFinish, onUnfinish, onSubmit, enableInput ...).
 * Every member has a body, so a host overrides only what it does; the names the widgets call
 * lead to the host method that does the work.
 */
interface ExerciseContext {

    // ---- host side: single exercise plugin ----

    /** The answer is final: the host records and reports it. Group pages save it instead. */
    fun submitAnswer() = onFinish()

    /** The exercise is done: the host moves on. Group pages refresh their controls. */
    fun finishExercise() = onShowDelayed()

    fun skipExercise() = onSubmit()

    fun showGuide(type: GuideType) {}

    fun hideGuide() {}

    fun isGuideShowing(): Boolean = isGuideVisible()

    fun captureScreen(): Bitmap = getEmptyBitmap()

    fun getEventTrackJson(): JSONObject = getAnswerJson()

    fun enableSubmit() = enableInput()

    fun disableSubmit() = disableInput()

    fun startRecording() {}

    fun stopRecording() {}

    suspend fun requestOcr(req: ReqOfOcrHandWriteAns): RespOfOcrHandWriteAns = recognizeHandwriting(req)

    fun onShow() {}

    fun onHide() {}

    fun onCancel() {}

    fun onError() {}

    // ---- host side: exercise group pages ----

    suspend fun recognizeHandwriting(param: ReqOfOcrHandWriteAns): RespOfOcrHandWriteAns = RespOfOcrHandWriteAns()

    fun getEmptyBitmap(): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    fun prepare() {}

    fun release() {}

    fun getAnswerJson(): JSONObject = JSONObject()

    /** Group: the answer of this page is complete and saved. */
    fun onFinish() {}

    /** Group: the answer of this page is no longer complete. */
    fun onUnfinish() {}

    /** Group resolve page: show the video explanation. */
    fun onSubmit() {}

    fun onPause() {}

    fun onShowDelayed() {}

    fun isGuideVisible(): Boolean = false

    fun enableInput() {}

    fun disableInput() {}

    fun lockPage() {}

    fun unlockPage() {}

    // ---- widget side: the names the widgets call ----

    fun getTrackParams(): JSONObject? = getEventTrackJson()

    fun takeScreenshot(): Bitmap = captureScreen()

    fun goNext() = finishExercise()

    fun next() = finishExercise()

    fun finish() = finishExercise()

    fun onNextState() = finishExercise()

    fun onNextAnalysis() = finishExercise()

    fun onExerciseFinished() = finishExercise()

    fun onGroupFinished() = onFinish()

    fun onFinishedEncourage() = finishExercise()

    fun completeStep() = submitAnswer()

    fun onAnswerSubmitted() = submitAnswer()

    fun onGroupAnswerSubmitted() = onFinish()

    fun onCompleted() = onFinish()

    fun onAnswerComplete() = onFinish()

    fun onAnswerIncomplete() = onUnfinish()

    fun onIncorrect() = onUnfinish()

    fun onSkipAnalysis() = skipExercise()

    fun onRetryAnalysis() = onUnfinish()

    fun onOverlayShow() = lockPage()

    fun onOverlayHide() = unlockPage()

    fun onHelpShown() = onShow()

    fun onFeedbackVideoPlay() = onHide()

    fun hideTip() = hideGuide()

    fun startTimer() = startRecording()

    fun stopTimer() = stopRecording()

    fun resumeTimer() = stopRecording()
}
