/*
 * Provides the native handlers that web pages call through the bridge annotations, one per bridge
 * method name. Most handlers follow the same pattern: log the call, forward the arguments to the
 * optional JsBridgeCallbacks (converted or defaulted where needed), then reply on the bridge
 * context. When the callback is null, the one-way handlers still send their usual reply, but
 * quizSubmit replies through its failure path. The two public load flags are the only state here,
 * and other code can read them after the page has reported progress.
 */
package com.edu.android.lego.jsbridge

import android.os.Build
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.edu.android.lego.RenderManager
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import com.edu.android.lego.gson.GsonHolder
import com.edu.android.lego.log.logDebug
import com.edu.android.lego.log.logError
import com.edu.android.lego.webbase.WebMarker
import org.json.JSONObject

/**
 * 内置模块<br>
 */
open class LegoJsBridgeModule(private val callback: JsBridgeCallbacks?) : WebMarker {
    companion object {
        /**
         * The parent's TAG is private, so the subclass declares its own and its logs use that tag.
         */
        private const val TAG = "LegoJsBridgeModule"
    }

    /**
     * pageLoad and the subclass's pageSwipe set this to true, and failure sets it back to false,
     * so it holds whichever of those reports came last.
     */
    var isPageLoaded: Boolean = false
    /**
     * Starts false; in the code shown only the subclass's dataLoad sets it (to true), and nothing
     * here clears it.
     */
    var isDataLoaded: Boolean = false

    /**
     * 内置模块，用于上报给前端模式下的加载状况<br>
     *
     * @param bridgeContext bridge上下文
     * @param code 当前维度的失败code
     * @param message 当前维度的失败信息
     * @param extra 当前维度的附加信息
     */
    @BridgeMethod(a = "lego.failure", b = "public")
    fun failure(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "code") code: String,
        @BridgeParam(a = "message") message: String,
        @BridgeParam(a = "extra_data") extra: String
    ) {
        logDebug(TAG, "bridge called lego.failure load fail code: $code message:$message extra:$extra")
        // A failure report clears the flag even if pageLoad had already set it.
        isPageLoaded = false

        callback?.onLog(code, message, extra)

        // Replies with both BridgeResult arguments null, the same reply the other one-way handlers
        // send once their callback has run.
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 媒体状态上报<br>
     *
     * @param bridgeContext bridge上下文
     * @param url video url
     * @param vid video vid
     * @param nodeId video nodeId
     * @param status 上报的属性状态
     */
    @BridgeMethod(a = "lego.mediaStatus", b = "public")
    fun mediaStatus(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "url") url: String,
        @BridgeParam(a = "vid") vid: String,
        @BridgeParam(a = "node_id") nodeId: String,
        @BridgeParam(a = "status") status: String
    ) {
        logDebug(TAG, "bridge called  lego.mediaStatus url:$url status:$status")

        // The callback receives url, vid and nodeId in the order declared here; the status goes
        // last.
        callback?.onReport(url, vid, nodeId, status)

        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 获取Aid等默认值<br>
     *
     * @param bridgeContext bridge上下文
     */
    @BridgeMethod(
        a = "classroom.getAppInfo",
        b = "protected",
        c = "ASYNC"
    )
    fun getAppInfo(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c) {
        // Each value is read from RenderManager.renderDepend at call time, so every call reflects
        // the current user and app state.
        val map = hashMapOf<String, Any>().apply {
            this["aid"] = RenderManager.renderDepend.getAppId()
            this["user_id"] = RenderManager.renderDepend.getUserId()
            this["did"] = RenderManager.renderDepend.getDeviceId()
            this["app_version"] = RenderManager.renderDepend.getAppVersion()
            // Prefixes the platform release string, e.g. release "13" gives "android 13".
            this["os_version"] = "android ${Build.VERSION.RELEASE}"
            this["device_model"] = Build.MODEL
            this["channel"] = RenderManager.renderDepend.getChannel()
        }

        // Unlike the other handlers, this one replies with data through the single-argument
        // BridgeResult.a overload.
        bridgeContext.a(BridgeResult.a(JSONObject(map)))
    }

    /**
     * 内置模块，用于上报给前端模式下的加载状况 <br>
     */
    @BridgeMethod(a = "classroom.pageLoad", b = "public")
    fun pageLoad(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "status") status: String
    ) {
        logDebug(TAG, "bridge called classroom.pageLoad status:$status")

        // Set for any status string, including one that reports a problem; only failure clears it.
        isPageLoaded = true

        callback?.onMessage(status)

        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 内置模块 用于Web端日志数据 <br>
     */
    @BridgeMethod(a = "lego.jsbLog", b = "public")
    fun jsLog(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "level") level: String,
        @BridgeParam(a = "tag") tag: String,
        @BridgeParam(a = "message") message: String
    ) {
        logDebug(
            TAG,
            "bridge called lego.jsbLog - level - $level - tag - $tag - message - $message"
        )
        callback?.onDebugLog(level, tag, message)
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 内置模块 用于埋点 <br>
     */
    @BridgeMethod(
        a = "lego.sendTeaEvent",
        b = "public",
        c = "ASYNC"
    )
    fun sendLog(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "event") event: String,
        @BridgeParam(a = "params") params: JSONObject?
    ) {
        logDebug(TAG, "bridge called lego.sendTeaEvent event:$event params:$params")
        // A missing params object becomes an empty JSONObject, so onCall never receives null.
        callback?.onCall(event, params ?: JSONObject())
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 内置模块 用于答案提交 <br>
     */
    @BridgeMethod(a = "lego.quizSubmit", b = "public")
    fun quizSubmit(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "submit_type") submitType: String,
        @BridgeParam(a = "questions") questions: String,
        @BridgeParam(a = "status") status: String,
        @BridgeParam(a = "page_index") pageIndex: Int,
        @BridgeParam(a = "user_answer") userAnswer: String,
        @BridgeParam(a = "question_source") questionSource: Int
    ) {
        logDebug(
            TAG,
            "quizSubmit submitType:$submitType questions:$questions " +
                    "status:$status page_index:$pageIndex userAnswer:$userAnswer questionSource:$questionSource"
        )
        // On true, back sends the same BridgeResult overload the other handlers use for their
        // normal reply. On false, it uses the overload with the argument order reversed. The reply
        // is sent from whichever thread invokes back.
        val back: (Boolean) -> Unit = { result: Boolean ->
            val invoke = if (result) {
                BridgeResult.a(null as JSONObject?, null as String?)
            } else {
                BridgeResult.a(null as String?, null as JSONObject?)
            }
            bridgeContext.a(invoke)
        }
        runCatching {
            // back is passed into onRequest, so a non-null return leaves the reply to the
            // callback, which may answer later.
            val onRequest = callback?.onRequest(
                submitType,
                AnswerOriginResult(
                    submitType = submitType,
                    userQuestions = questions,
                    status = status,
                    pageIndex = pageIndex,
                    userAnswer = userAnswer,
                    questionSource = questionSource
                ),
                back
            )
            // A null callback makes the safe call yield null, as does a callback that returns
            // null; either way, the page receives the false reply straight away.
            if (onRequest == null) {
                back(false)
            }
        }.onFailure {
            // Any exception thrown while building the request or inside onRequest turns into the
            // false reply, and then the error is logged.
            back(false)
            logError(TAG, "quizSubmit fail submitType:$submitType questions:$questions", it)
        }
    }

    /**
     * 获取答案分析结果 <br>
     */
    @BridgeMethod(
        a = "lego.pageStatistic",
        b = "public"
    )
    fun getPageStatistic(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "statistic_type") statisticType: Int,
        @BridgeParam(a = "page_index") pageIndex: Int,
        @BridgeParam(a = "result") result: String
    ) {
        logDebug(
            TAG,
            "getPageStatistic statistic_type:$statisticType page_index:$pageIndex pageIndex:$pageIndex"
        )
        val back: (Boolean) -> Unit = { result: Boolean ->
            val invoke = if (result) {
                BridgeResult.a(null as JSONObject?, null as String?)
            } else {
                BridgeResult.a(null as String?, null as JSONObject?)
            }
            bridgeContext.a(invoke)
        }
        runCatching {
            // Parses the result string as a JSON array of StatisticResult. A null parse result
            // becomes an empty list, while malformed JSON throws and falls through to onFailure.
            val beans = GsonHolder.gson.fromJson<List<StatisticResult>?>(
                result,
                BeanListTypeToken().type
            ) ?: emptyList()
            // Maps 1 to Node and any other value to Page, e.g. 0 or 2 both become Page.
            callback?.onStatistic(statisticType.toStatisticType(), pageIndex, beans)
            // Reports success once parsing finishes, even when callback is null and nothing
            // consumed the list.
            back(true)
        }.onFailure {
            // Parse or callback errors reply with false and are then logged.
            back(false)
            logError(
                TAG,
                "getPageStatistic fail $statisticType page_index:$pageIndex pageIndex:$pageIndex",
                it
            )
        }
    }

    /**
     * 录音状态 <br>
     */
    @BridgeMethod(a = "lego.soundRecord", b = "public")
    fun onSoundRecord(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "type") type: String,
        @BridgeParam(a = "page_index") pageIndex: Int,
        @BridgeParam(a = "quiz_info") quiz_info: String
    ) {
        logDebug(
            TAG,
            "bridge called onSoundRecord   type - $type pageIndex - $pageIndex" +
                    "  - quiz_info -$quiz_info"
        )
        // Strings outside "start", "reset" and "recording" map to Stop, e.g. "pause" becomes Stop.
        callback?.onSoundRecord(type.toSoundRecordType(), pageIndex, quiz_info)
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * 设置某一页的可点击状态 <br>
     */
    @BridgeMethod(a = "lego.pageClick", b = "public")
    fun legoPageClickableStatus(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "can_interact") canInteract: Boolean,
        @BridgeParam(a = "page_index") pageIndex: Int
    ) {
        logDebug(
            TAG,
            "lego.pageClick - can_interact - $canInteract - page_index - $pageIndex"
        )
        // The bridge passes can_interact first, but setActive takes the page index first.
        callback?.setActive(pageIndex, canInteract)
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }

    /**
     * lego.quizInfo <br>
     */
    @BridgeMethod(a = "lego.quizInfo", b = "public")
    fun legoQuizInfo(
        @BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.c,
        @BridgeParam(a = "page_index") pageIndex: Int,
        @BridgeParam(a = "question_id") questionId: String,
        @BridgeParam(a = "quiz_id") quizId: String,
        @BridgeParam(a = "quiz_type") quizType: String,
        @BridgeParam(a = "quiz_info") quizInfo: String
    ) {
        logDebug(
            TAG,
            "legoQuizInfo - quizType - $quizType - pageIndex - $pageIndex" +
                    " - quiz_info - $quizInfo"
        )
        // All five values are forwarded unchanged, in this order; nothing here parses quiz_info.
        callback?.onEvent(pageIndex, questionId, quizId, quizType, quizInfo)
        bridgeContext.a(BridgeResult.a(null as JSONObject?, null as String?))
    }
}
