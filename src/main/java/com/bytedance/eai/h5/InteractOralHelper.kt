/*
 * Runs one spoken-answer quiz at a time. It checks the network and permissions, starts a recorder
 * set up for an English or Chinese scoring mode, and turns the recorder's result into an OralGrade
 * with a level from 0 to 3. The scoring standards come in through initData and the current quiz
 * ids through setExercise; startRecord or retryStartRecord then begins a session. The recorder
 * calls back through the OralTestListener methods, and each of them posts its work to the main
 * scope. Recordings shorter than one second, and a first error, lead to a restart, while stopJob,
 * errorCount and resumeRecordPending carry that state between calls.
 */
package com.bytedance.eai.h5

import android.content.Context
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.log.Logger2 as AppLogNewUtils
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.exercise.oral.OralRecorder
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.oral.averageScore
import com.bytedance.eai.exercise.oral.createResult
import com.bytedance.eai.exercise.oral.keywordMatchScore
import com.bytedance.eai.exercise.oral.tagFromKeywords
import com.bytedance.eai.exercise.oral.tagFromStrategy
import com.bytedance.eai.exercise.oral.OralTestListener
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.interact.model.InteractOralInfo
import com.bytedance.eai.interact.model.OralQuizType
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.edu.campai.model.nano.AnswerKeywordGroup
import com.bytedance.edu.campai.model.nano.InteractiveExerciseConfig
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.OralLabASRAnswerPointStd
import com.bytedance.edu.campai.model.nano.OralLabAbilitySwitch
import com.bytedance.edu.campai.model.nano.OralLabBinningStrategy
import com.bytedance.edu.campai.model.nano.OralLabGradeStd
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The helper is itself the recorder's listener, so every engine it configures reports back to
 * onResult, onError and onCancel here. callback is cleared on release, and every use of it is
 * null-safe.
 */
class InteractOralHelper(var callback: OralResultListener?, val oralDependency: InteractActionListener) :
    OralTestListener {
    companion object {
    }

    var oralInfo: InteractOralInfo? = null
    /**
     * Counts recorder errors since the last reset. onError stops restarting once this reaches 2,
     * and only reset sets it back to 0.
     */
    var errorCount = 0

    private var engineMode = 0
    private var chineseGradeStd: OralLabGradeStd? = null
    private var englishGradeStd: OralLabGradeStd? = null
    private var asrAnswerPointStd: OralLabASRAnswerPointStd? = null
    private var abilitySwitch: OralLabAbilitySwitch? = null
    private var binningStrategy: OralLabBinningStrategy? = null

    /**
     * Passed to onAnswerSubmitted as its last argument. onCancel sets it to false when a session
     * starts, and stopRecord sets it to true.
     */
    private var recordStarted = false
    /**
     * Set by pauseRecord and consumed by resumeRecord, so a resume restarts recording only when a
     * pause interrupted one.
     */
    private var resumeRecordPending = false
    /**
     * The delayed retry that stopRecord schedules after a too-short recording. cancelTimer cancels
     * it and clears the field.
     */
    private var stopJob: Job? = null
    private val engine = OralRecorder()


    private var exerciseId = ""
    private var quizId = ""
    var quizType = ""


    private var labType = InteractOralLabType.UNKNOW
    /**
     * Set in onCancel when a session starts. stopRecord measures the recording length from it, and
     * -1 means no session has started since the last reset.
     */
    var recordStartTime = -1L

    /**
     * Calls reset before storing the new engine mode and standards, so the ids, pending timer and
     * error count of an earlier quiz do not carry over.
     */
    fun initData(engineMode: Int, exerciseConfig: InteractiveExerciseConfig) {
        AppLogNewUtils.debug("InteractOralHelper", "initData")

        this.reset()

        this.engineMode = engineMode
        this.chineseGradeStd = exerciseConfig.chineseOralLabGradeStd
        this.englishGradeStd = exerciseConfig.englishOralLabGradeStd
        this.asrAnswerPointStd = exerciseConfig.oralLabAsrStd
        this.abilitySwitch = exerciseConfig.abilitySwitch
        this.binningStrategy = exerciseConfig.oralLabBinningStrategy
    }

    private fun reset() {
        this.cancelTimer()

        this.exerciseId = ""
        this.quizId = ""
        this.quizType = ""
        this.oralInfo = null
        this.labType = InteractOralLabType.UNKNOW
        resumeRecordPending = false
        recordStarted = false
        errorCount = 0
        recordStartTime = -1L

    }

    /**
     * These ids are stored only to be passed back to oralDependency.onAnswerSubmitted when
     * notifyRecordEnd runs.
     */
    fun setExercise(exerciseId: String, quizId: String, quizType: String) {
        AppLogNewUtils.debug("EvaluationVoiceEngine", "Exercise ID: $exerciseId")
        this.exerciseId = exerciseId
        this.quizId = quizId
        this.quizType = quizType
    }

    fun startRecord(oralInfo: InteractOralInfo) {
        // Cancelling first stops a pending short-recording retry from starting a second session
        // after this explicit start.
        this.cancelTimer()

        if (this.engine.isStarted) {
            AppLogNewUtils.debug("InteractOralHelper", "startRecord ,but it is recording now")
            return
        }

        val netAvailable = NetUtils.isNetworkAvailable(appContext)
        if (!netAvailable) {
            ToastUtils.showToast(appContext, "你当前网络不太好，请稍后再试")
            return
        }
        // When this returns true, recording begins right below. When it returns false, this method
        // returns, and beginning is left to the runnables: the first calls beginRecord, the second
        // resets oralDependency.
        val result = OralPermissionHelper.checkPermissionsAndRun(
            appContext,
            Runnable {
                this.beginRecord(oralInfo)
            },
            Runnable {
                oralDependency.reset()
            }
        )

        if (!result) {
            return
        }

        this.beginRecord(oralInfo)
    }

    /**
     * The quiz info is stored before any check, so retryStartRecord and onError can restart with
     * it even when this attempt fails.
     */
    fun beginRecord(oralInfo: InteractOralInfo) {
        AppLogNewUtils.debug("InteractOralHelper", "startRecord ok")
        this.oralInfo = oralInfo
        this.labType = getOralType(this.engineMode, oralInfo.oralQuizType)

        // Each lab type needs its own standard later in getOralGrade. OEE_EN needs
        // asrAnswerPointStd unless binning is switched on, because only the keyword path reads it.
        // UNKNOW passes this check and fails later in initENEngine or initCNEngine.
        if ((this.labType == InteractOralLabType.ASR_CN && asrAnswerPointStd == null) ||
            (this.labType == InteractOralLabType.AILAB_CN && chineseGradeStd == null) ||
            (this.labType == InteractOralLabType.AILAB_EN && englishGradeStd == null) ||
            (this.labType == InteractOralLabType.OEE_EN && abilitySwitch?.binningStrategySwitch != true &&
                asrAnswerPointStd == null)
        ) {
            AppLogNewUtils.debug("InteractOralHelper", "口语判题依赖数据不全")
            this.callback?.onOralFailed(false)
            return
        }
        this.initEngine(this.engineMode, this.labType)
    }

    /**
     * Some pairs have no mapping and give UNKNOW. For example, engine 1 with VOICE_FILL falls
     * through to UNKNOW, and so does any engine value other than 1 or 2.
     */
    private fun getOralType(engine: Int, type: OralQuizType): InteractOralLabType {
        AppLogNewUtils.debug("InteractOralHelper", "getOralType")
        if (engine == 1) { //en
            when (type) {
                OralQuizType.VOICE -> return InteractOralLabType.AILAB_EN
                OralQuizType.FREE_VOICE -> return InteractOralLabType.OEE_EN
                else -> {}
            }
        } else if (engine == 2) { //cn
            return when (type) {
                OralQuizType.VOICE -> InteractOralLabType.AILAB_CN
                OralQuizType.VOICE_FILL -> InteractOralLabType.ASR_CN
                OralQuizType.FREE_VOICE -> InteractOralLabType.ASR_CN
                OralQuizType.UNKNOW -> InteractOralLabType.UNKNOW
            }
        }
        return InteractOralLabType.UNKNOW
    }

    private fun initEngine(engine: Int, type: InteractOralLabType) {
        AppLogNewUtils.debug("InteractOralHelper", "initEngine")
        // Any engine mode other than 1 or 2 reports a failure without retry and never starts the
        // recorder.
        when (engine) {
            1 -> this.initENEngine(type)
            2 -> this.initCNEngine(type)
            else -> this.callback?.onOralFailed(false)
        }
    }

    private fun initCNEngine(type: InteractOralLabType) {
        AppLogNewUtils.debug("InteractOralHelper", "initCNEngine")
        when (type) {
            InteractOralLabType.ASR_CN -> {
                // ASR_CN gets an empty reference text because its scoring compares recognized text
                // against the keyword groups in getOralGrade.
                this.engine.configure(
                    "",
                    callback = this,
                    scene = 3,
                    practiceType = 4,
                    cluster = "edu_streaming_ddh_zh"
                )
                engine.startRecord()
            }

            InteractOralLabType.AILAB_CN -> {
                // The reference text is the first entry of the first answer group, or empty when
                // there is none. The arguments are positional here, unlike in the other branches.
                this.engine.configure(
                    this.oralInfo?.q_answer_group?.firstOrNull()?.firstOrNull() ?: "",
                    4,
                    this,
                    3,
                    1,
                    "qingbei_ai_cn"
                )
                this.engine.startRecord()
            }

            else -> {
                this.callback?.onOralFailed(false)
                AppLogNewUtils.debug("InteractOralHelper", "不支持的中文lab能力")
            }
        }
    }

    private fun initENEngine(type: InteractOralLabType) {
        AppLogNewUtils.debug("InteractOralHelper", "initENEngine:" + this.oralInfo?.q_answer_group?.contentDeepToString())
        when (type) {
            InteractOralLabType.AILAB_EN -> {
                this.engine.configure(
                    this.oralInfo?.q_answer_group?.firstOrNull()?.firstOrNull()
                        ?: "",
                    callback = this,
                    scene = 3,
                    practiceType = 1,
                    cluster = "qingbei_ai_en"
                )
                this.engine.startRecord()
            }

            InteractOralLabType.OEE_EN -> {
                AppLogNewUtils.debug("EvaluationVoiceEngine", "OEE Exercise Id: ${this.oralInfo?.exercise_id}")
                // Open-ended English uses the whole answer as reference and also passes the
                // exercise id to the recorder.
                this.engine.configure(
                    this.oralInfo?.q_whole_answer ?: "",
                    callback = this,
                    scene = 3,
                    practiceType = 5,
                    cluster = "qingbei_ai_en",
                    exerciseId = this.oralInfo?.exercise_id ?: ""
                )
                this.engine.startRecord()
            }

            else -> {
                this.callback?.onOralFailed(false)
                AppLogNewUtils.debug("InteractOralHelper", "不支持的英文lab能力")
            }
        }
    }

    /**
     * Does nothing when no quiz has been started since the last reset, because oralInfo is null
     * then.
     */
    fun retryStartRecord() {
        this.oralInfo?.let { startRecord(it) }
    }

    fun stopRecord(context: Context) {

        if (!engine.isStarted) {
            return
        }

        // For example, a session started at 10,000 ms and stopped at 10,600 ms lasted 600 ms. It
        // is then aborted, a toast is shown, and recording restarts 2,000 ms later unless the job
        // is cancelled first.
        if (System.currentTimeMillis() - recordStartTime < 1000) {
            this.cancelRecord()
            ToastUtils.showToast(context, "录音时间太短，请重新作答")
            oralDependency.bindContext(context)

            AppLogNewUtils.debug("InteractOralHelper", "record time < 1000ms,restart")

            stopJob = MainScope().launch {
                delay(2000)
                // The check exits early if cancelTimer ran during the delay, for example through
                // pauseRecord, cancelRecord or a new startRecord.
                if (isActive) {
                    retryStartRecord()
                }
            }
        } else {
            AppLogNewUtils.debug("InteractOralHelper", "stopRecord")
            engine.finishRecord(true)
        }

        // Set in both branches, so a stop that the too-short path answered with a restart still
        // counts as started for notifyRecordEnd.
        recordStarted = true
    }

    fun cancelRecord() {
        this.cancelTimer()
        // The abort, the controller reset and onOralFinished happen only while the recorder is
        // running. Calling this while idle only cancels a pending retry.
        if (engine.isStarted) {
            AppLogNewUtils.debug("InteractOralHelper", "cancelRecord")
            this.engine.abort()
            InteractComponentManager.controller.resetRecording()
            this.callback?.onOralFinished()
        }
    }

    private fun cancelTimer() {
        stopJob?.cancel()
        stopJob = null
    }

    /**
     * The lab type chosen in beginRecord picks the scoring path. Each path sets totalGrade and a
     * result tag, and the tag becomes oralLevel at the end. The forced unwraps depend on
     * beginRecord having required the matching standard before it started the engine.
     */
    fun getOralGrade(response: VoiceTestResponse): OralGrade {
        AppLogNewUtils.debug("InteractOralHelper", "getOralGrade")
        val grade = OralGrade()
        grade.downloadUrl = response.audioUrl
        var result: OralResultTag
        when (this.labType) {
            InteractOralLabType.ASR_CN -> {
                // Each inner answer array becomes one keyword group that the recognized text is
                // matched against.
                val keywordAnswerGroup = buildAnswerKeywordGroups(this.oralInfo?.q_answer_group)
                grade.answerPointHitRatio = keywordMatchScore(response, keywordAnswerGroup)
                grade.totalGrade = averageScore(response)
                result = tagFromKeywords(
                    response,
                    keywordAnswerGroup,
                    asrAnswerPointStd!!.rightHitRatio,
                    asrAnswerPointStd!!.excellentHitRatio
                )
            }

            InteractOralLabType.AILAB_CN -> {
                val strategy = createResult(
                    response,
                    chineseGradeStd!!.oralRightGrade,
                    chineseGradeStd!!.oralExcellentGrade,
                    chineseGradeStd!!.wordPronRightGrade,
                    this.engineMode
                )
                grade.totalGrade = strategy.calculateScore()
                result = strategy.getResultTag()
            }

            InteractOralLabType.AILAB_EN -> {
                val strategy = createResult(
                    response,
                    englishGradeStd!!.oralRightGrade,
                    englishGradeStd!!.oralExcellentGrade,
                    englishGradeStd!!.wordPronRightGrade,
                    this.engineMode
                )
                grade.totalGrade = strategy.calculateScore()
                result = strategy.getResultTag()
            }

            InteractOralLabType.OEE_EN -> {
                // Falls back to empty text when there is no recognition result, so the debug
                // summary below can still be built.
                val originText = if (response.asrRecognizeResult.isNullOrEmpty()) "" else
                    response.asrRecognizeResult[0].text
                val offTopic = " 识别文本: $originText \n 语法错误点: ${
                    response.evalCaptResults.sumOf { it.grammar.tokens.size }
                } \n 语义质量分数: ${response.sqaResult.similarity}\n"
                InteractComponentManager.controller.logDebug(offTopic)


                val keywordAnswerGroup = buildAnswerKeywordGroups(this.oralInfo?.q_answer_group)
                AppLogNewUtils.debug(
                    "EvaluationVoiceEngine",
                    "${keywordAnswerGroup}"
                )
                grade.totalGrade = averageScore(response)
                // The binning strategy is evaluated twice, once for the debug log and once for the
                // result. With binning on, answerPointHitRatio stays unset.
                if (abilitySwitch?.binningStrategySwitch == true) {
                    InteractComponentManager.controller.logDebug(
                        tagFromStrategy(
                            response,
                            binningStrategy
                        ).toString()
                    )
                    result =
                        tagFromStrategy(response, binningStrategy)

                } else {
                    grade.answerPointHitRatio = keywordMatchScore(response, keywordAnswerGroup)
                    result = tagFromKeywords(
                        response,
                        keywordAnswerGroup,
                        asrAnswerPointStd!!.rightHitRatio,
                        asrAnswerPointStd!!.excellentHitRatio
                    )
                }
            }

            else -> {
                // UNKNOW, or any other lab type, grades as TryAgain, which gives level 1 rather
                // than 0.
                result = OralResultTag.TryAgain
            }
        }
        // Excellent gives 3, Good 2 and TryAgain 1. Any other tag gives 0.
        grade.oralLevel = when (result) {
            OralResultTag.Excellent -> 3
            OralResultTag.Good -> 2
            OralResultTag.TryAgain -> 1
            else -> 0
        }
        return grade
    }

    /**
     * A null answer gives an empty list. For example, [["a","b"],["c"]] gives two groups whose
     * keywords are ["a","b"] and ["c"].
     */
    private fun buildAnswerKeywordGroups(
        answer: Array<Array<String>>?
    ): List<AnswerKeywordGroup> {
        AppLogNewUtils.debug("InteractOralHelper", "generateAnswerKeyWordsGroup")
        val keywordAnswerGroups = ArrayList<AnswerKeywordGroup>()
        answer?.let {
            for (ans in answer) {
                val group = AnswerKeywordGroup()
                group.keywords = ans
                keywordAnswerGroups.add(group)
            }
        }
        return keywordAnswerGroups
    }

    fun notifyRecordEnd(validRecord: Boolean) {
        oralDependency.onAnswerSubmitted(
            quizId,
            quizType,
            exerciseId,
            validRecord,
            recordStarted
        )
    }

    /**
     * The reset comes before the engine is aborted and released, so a pending retry job is
     * cancelled before the recorder goes away. The callback is cleared, so any later engine
     * callbacks reach no listener.
     */
    fun release() {
        AppLogNewUtils.debug("InteractOralHelper", "release")
        this.reset()
        this.callback = null
        this.engine.abort()
        this.engine.release()
    }

    /**
     * Only an active recording or a pending short-recording retry is remembered for resumeRecord.
     * Pausing while idle leaves nothing to resume.
     */
    fun pauseRecord() {
        // cancelRecord also cancels stopJob, so a pending short-recording retry is turned into a
        // resume instead of firing while paused.
        if (engine.isStarted || stopJob?.isActive == true) {
            resumeRecordPending = true
            cancelRecord()
        }
    }

    fun resumeRecord() {
        if (resumeRecordPending) {
            // retryStartRecord can restart here because cancelRecord keeps oralInfo.
            retryStartRecord()
            resumeRecordPending = false
        }
    }

    /**
     * The result is handled on the main scope. A valid recording is graded and passed on with the
     * first recognized text, or an empty string when there is none.
     */
    override fun onResult(validRecord: Boolean, data: VoiceTestResponse) {
        AppLogNewUtils.debug("InteractOralHelper", "onSuccess")

        MainScope().launch {
            if (validRecord) {
                callback?.onOralGraded(
                    getOralGrade(data),
                    data.asrRecognizeResult.firstOrNull()?.text ?: "",
                    data.rawJsonText
                )
                notifyRecordEnd(true)
            } else {
                InteractComponentManager.controller.resetRecording()
                callback?.onOralFailed(false)
                notifyRecordEnd(false)
                AppLogNewUtils.debug("InteractOralHelper", "validRecord = false")
            }
        }
    }

    override fun onError(error: VoiceTestResponseError) {
        AppLogNewUtils.debug("InteractOralHelper", "onError :" + error.errorMsg)
        MainScope().launch {

            //错误达到两次则不再重试
            errorCount += 1
            // The first error gives tooMany = false and restarts with the same quiz info. The
            // second gives tooMany = true and stops there, because errorCount is only cleared by
            // reset.
            val tooMany = errorCount >= 2

            InteractComponentManager.controller.resetRecording()
            callback?.onOralFailed(true, tooMany)

            notifyRecordEnd(false)
            if (!tooMany) {
                oralInfo?.let {
                    startRecord(it)
                }
            }
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onFinish() {
    }

    /**
     * recordStarted goes back to false for each new session and only becomes true again in
     * stopRecord.
     */
    // OralRecorder reports the start of the voice test through onCancel.
    override fun onCancel() {
        recordStarted = false
        AppLogNewUtils.debug("InteractOralHelper", "onStartRecord")

        MainScope().launch {
            // The start time is written inside the main-scope coroutine, so stopRecord's
            // one-second check measures from when this block ran.
            recordStartTime = System.currentTimeMillis()
            // Only free-voice and voice-fill quizzes tell the shared controller that recording has
            // started. Every type still gets onOralReset.
            if (quizType == OralQuizType.FREE_VOICE.type || quizType == OralQuizType.VOICE_FILL.type) {
                InteractComponentManager.controller.startRecording()
            }
            callback?.onOralReset()
        }
    }
}
