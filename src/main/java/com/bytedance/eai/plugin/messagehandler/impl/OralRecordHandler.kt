/*
 * Runs an oral recording and scoring cycle for the game page with an English sentence capture
 * engine. The isDirectCallback flag picks the role of a call: when true, a call starts recording
 * and its callback is kept; when false, a call stops the running recording and its callback
 * becomes pending. Engine callbacks such as onSuccess, onError and onRecognizingTimeOut build the
 * reply, send it to the start or stop callback, and then clear both stored callbacks. The handler
 * observes the lifecycle owner, so the engine is destroyed on ON_DESTROY and engine callbacks are
 * ignored once the state falls below CREATED.
 */
package com.bytedance.eai.plugin.messagehandler.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.exercise.score.OralScoring
import com.bytedance.eai.exercise.score.RecordAudioGate
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.Language
import com.bytedance.eai.oralengine.OralEngineCreator
import com.bytedance.eai.oralengine.engine.base.IEngineCallBack
import com.bytedance.eai.oralengine.engine.base.IOralEngine
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.plugin.GamePluginViewModel
import com.bytedance.eai.plugin.messagehandler.BizError
import com.bytedance.eai.plugin.messagehandler.ErrorCode
import com.bytedance.eai.plugin.messagehandler.MessageHandler
import com.bytedance.eai.plugin.messagehandler.sendErrorWithDefaults
import com.bytedance.eai.plugin.messagehandler.sendSuccess
import com.lanrotec.game.IGameMessageChannel.IGameMessageCallback
import org.json.JSONObject

/**
 * 发起录音，并返回识别结果
 * eai.onOralRecordStart(oralText, callback)
 * oralText
 * 本次口语内容
 *
 * eai.onOralRecordStop(callback)
 * 结束录音，开始识别。
 * callback
 * 返回识别结果
 * @see OralRecordHandler.RegResult
 */
class OralRecordHandler(private val lifecycleOwner: LifecycleOwner, model: GamePluginViewModel) :
    MessageHandler(model), LifecycleObserver, IEngineCallBack<CaptOralResult> {

    /**
     * 数据结构,封装返回口语识别结果.
     */
    data class RegResult(
            val code: ErrorCode = ErrorCode.SUCCESS,
            val bizErrorCode: BizError = BizError.UNKNOWN,
            val bizErrorMsg: String = "",
            val result: Int = 0,
            val score: Int = 0
    )

    /**
     * Becomes true only in the gate's onAvailable branch, after startRecord is called. It is
     * cleared after a result, an error or a timeout, and while it is true a second start is
     * rejected.
     */
    private var isRecording = false
    /**
     * A new engine is created on every accepted start call.
     */
    private var oralEngine: IOralEngine<CaptOralResult>? = null
    /**
     * Holds the callback and id of the start call. Errors during recording always go here, and in
     * direct mode the result does too.
     */
    private var callback: IGameMessageCallback? = null
    private var messageId: Int = 0

    // 记录多次调用stop
    private var pendingCallback: IGameMessageCallback? = null
    /**
     * Id of the latest stop call. It is paired with pendingCallback and cleared together with it
     * in resetState.
     */
    private var pendingId: Int = 0

    /**
     * Set by onSuccess and read and cleared by reportResult. If it is null there, no result reply
     * is sent.
     */
    private var lastResult: RegResult? = null

    // 直接调用模式下，由start的callback返回识别结果
    var isDirectCallback = true

    init {
        // Registering here is what lets onDestroy run when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun handle(id: Int, params: JSONObject?, callback: IGameMessageCallback?) {
        if (isDirectCallback) {
            // A start that arrives while a recording is running gets an ORDERERROR reply and
            // leaves the running session's callback untouched.
            if (isRecording) {
                callback?.sendErrorWithDefaults(
                        id = id,
                        errorCode = BizError.ORDERERROR.value,
                        errorTips = "onOralRecordStart 已经被调用，但是onOralRecordStop没有调用"
                )
                return
            }
            // The callback is stored before params is checked, so the null-params error below is
            // sent to this same caller.
            this.callback = callback
            this.messageId = id
            if (params != null) {
                val oralText = params.optString("oralText")
                // The old engine is destroyed before a new one is created, so only one engine at a
                // time is wired to this handler's callbacks.
                oralEngine?.destroy()
                oralEngine = OralEngineCreator.createCaptEngine(
                        Language.ENGLISH,
                        CaptSubType.SENTENCE
                )
                oralEngine?.setEngineCallBack(this)
                startRecording(oralText)
            } else {
                this.callback?.sendErrorWithDefaults(
                        id = messageId,
                        errorCode = BizError.UNKNOWN.value,
                        errorTips = "oralText不能为空"
                )
            }
        } else {
            // The check `!= false` passes when the engine reports it is recording and also when
            // the engine is null. For example, with isRecording true and a null engine, null !=
            // false is true, so the stop path runs and stopRecording does nothing.
            if (isRecording && oralEngine?.isRecording() != false) {
                // 录音中：记录stop的callback并结束录音
                pendingCallback = callback
                pendingId = id
                // The stop call is the only caller and always passes true. An onSuccess that
                // arrives with isEarlyStop false is treated as an invalid recording.
                stopRecording(true)
            } else {
                callback?.sendErrorWithDefaults(
                        id = id,
                        errorCode = BizError.ORDERERROR.value,
                        errorTips = "onOralRecordStart没有调用"
                )
            }
        }
    }

    override fun onStartRecord() {
    }


    override fun onStopRecord() {
        // NOOP 录音结束回调
    }

    override fun onStartRecognizing() {
    }

    override fun onRecognizingTimeOut() {
        // Below CREATED the owner has been destroyed, so the timeout is dropped and isRecording
        // keeps its value.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        reportTimeout()
        isRecording = false
    }

    private fun startRecording(oralText: String) {
        if (!isRecording) {
            // On no network, the start callback gets NETWORKERROR and isRecording stays false. On
            // denied permission, it gets UNKNOWN. Only when recording is available does the engine
            // start and isRecording turn true.
            RecordAudioGate.runIfRecordAudioReady(
                onNoNet = {
                    callback?.sendErrorWithDefaults(
                        id = messageId,
                        errorCode = BizError.NETWORKERROR.value,
                        errorTips = "网络链接错误"
                    )
                },
                onPermissionDenied = {
                    callback?.sendErrorWithDefaults(
                        id = messageId,
                        errorCode = BizError.UNKNOWN.value,
                        errorTips = "用户拒绝录音权限"
                    )
                    isRecording = false
                },
                onAvailable = {
                    oralEngine?.startRecord(oralText)
                    isRecording = true
                }
            )
        }
    }

    private fun stopRecording(isEarlyStop: Boolean) {
        // When no recording is running this does nothing, and no engine callback follows.
        if (isRecording)
            oralEngine?.stopRecord(isEarlyStop)
    }

    // 非直接调用模式,由于存在多次调用stop的情况，需要保留上次发stop接口的callback
    private fun reportResult() {
        val curCallback: IGameMessageCallback?
        val curId: Int

        // In direct mode the result goes to the start caller. Otherwise it goes to the last stop
        // caller.
        if (isDirectCallback) {
            curCallback = this.callback
            curId = this.messageId
        } else {
            curCallback = pendingCallback
            curId = pendingId
        }

        if (lastResult != null) {
            // SUCCESS sends result and grade. Any other code sends an error built from
            // bizErrorCode and bizErrorMsg. The invalid-recording case therefore arrives as
            // UNKNOWN with "无效录音".
            when (lastResult!!.code) {
                ErrorCode.SUCCESS -> {
                    curCallback?.sendSuccess(
                            id = curId, data = mapOf(
                            "result" to lastResult!!.result,
                            "grade" to lastResult!!.score
                    )
                    )
                }
                else -> {
                    curCallback?.sendErrorWithDefaults(
                            id = curId,
                            errorCode = lastResult!!.bizErrorCode.value,
                            errorTips = lastResult!!.bizErrorMsg
                    )
                }
            }
        }

        // 非直接调用模式,存在stop被多次调用,只返回最后一次调用者stop结果,小概率会导致第一次调用丢失结果
        if (!isDirectCallback) {
            // In stop mode the start call is also closed with an UNKNOWN error. messageId still
            // holds the start call's id at this point because resetState has not run yet.
            callback?.sendErrorWithDefaults(
                    id = messageId,
                    errorCode = BizError.UNKNOWN.value,
                    errorTips = "识别结果已经通过stop接口返回"
            )
        }

        lastResult = null
        // Only callbacks and ids are cleared here. isRecording is reset by the engine callback
        // after this returns.
        resetState()
    }

    private fun reportError(msg: String) {
        callback?.sendErrorWithDefaults(
                id = messageId,
                errorCode = BizError.UNKNOWN.value,
                errorTips = msg
        )
        // Both the start callback and the stop callback are notified; whichever is null is
        // skipped.
        pendingCallback?.sendErrorWithDefaults(
                id = pendingId,
                errorCode = BizError.UNKNOWN.value,
                errorTips = msg
        )
        resetState()
    }

    private fun reportTimeout() {
        callback?.sendErrorWithDefaults(
                id = messageId,
                errorCode = BizError.UNKNOWN.value,
                errorTips = "语音识别超时"
        )
        pendingCallback?.sendErrorWithDefaults(
                id = pendingId,
                errorCode = BizError.UNKNOWN.value,
                errorTips = "语音识别超时"
        )
        resetState()
    }

    /**
     * Zero ids together with null callbacks mean that nobody is awaiting a reply.
     */
    private fun resetState() {
        callback = null
        messageId = 0
        pendingCallback = null
        pendingId = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The engine is destroyed but the reference is kept.
        oralEngine?.destroy()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        reportError(errorMsg)
        isRecording = false
    }

    override fun onSuccess(isEarlyStop: Boolean, data: CaptOralResult) {
        // Scoring happens only for an early stop. For example, a tag of Good with an average score
        // of 85 gives the reply {result: 0, grade: 85}, while TryAgain gives result 1.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (isEarlyStop) {
            val avgScore = OralScoring.computeAverageScore(data)
            // The thresholds come from gamePluginContext.data cast to GamePluginData; if data is
            // another type, the cast throws ClassCastException.
            val tag = OralScoring.resultTagFromWords(
                data,
                (model.gamePluginContext.data as GamePluginData).rightGrade,
                (model.gamePluginContext.data as GamePluginData).excellentGrade
            )
            val resultCode = when (tag) {
                OralResultTag.Excellent, OralResultTag.Good -> 0
                OralResultTag.TryAgain -> 1
            }
            lastResult = RegResult(
                ErrorCode.SUCCESS,
                BizError.UNKNOWN,
                "",
                resultCode,
                avgScore
            )
        } else {
            lastResult =
                    RegResult(ErrorCode.FAILURE, BizError.UNKNOWN, "无效录音", 0, 0)
        }
        reportResult()
        // isRecording is cleared only after the reply is sent, so a start call made inside the
        // reply callback would still be rejected.
        isRecording = false
    }
}
