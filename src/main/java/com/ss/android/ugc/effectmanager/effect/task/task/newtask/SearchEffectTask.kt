/*
 * Runs a keyword search for effects on one panel and delivers either the parsed result or an error
 * to the task's callback. execute builds one GET request from the panel, keyword, count, cursor
 * and optional extra parameters through buildSearchRequest, then reuses that request across up to
 * retryCount fetch-and-parse attempts through the configured network client. When a model is
 * valid, the local paths of its effect, collection and bind lists are filled under the effect
 * directory before onSuccess is posted. Every listener call goes through runOnHandler, and execute
 * and buildSearchRequest each return early when PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.effectmanager.effect.task.task.newtask

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.EffectConfig
import com.ss.android.ugc.effectmanager.context.EffectManagerContext
import com.ss.android.ugc.effectmanager.common.FetchRequest
import com.ss.android.ugc.effectmanager.common.config.FetchConfig
import com.ss.android.ugc.effectmanager.common.exception.StatusCodeException
import com.ss.android.ugc.effectmanager.common.task.BaseTask
import com.ss.android.ugc.effectmanager.common.task.TaskError
import com.ss.android.ugc.effectmanager.common.utils.EffectUtils
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.common.utils.params.RequestParamsUtils
import com.ss.android.ugc.effectmanager.effect.listener.ISearchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.ExtraModel
import java.io.InputStream

class SearchEffectTask protected constructor() :
    BaseTask<ExtraModel>(null, null) {

    /**
     * Must be assigned before execute runs, since it is used both in the request's panel parameter
     * and in the path filling of the result; reading any unset lateinit field here throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var panel: String
    private lateinit var keyword: String
    /**
     * count and cursor are sent as decimal strings in the count and cursor query parameters, so
     * count 20 and cursor 40 become "20" and "40".
     */
    private var count: Int = 0
    private var cursor: Int = 0
    private lateinit var converter: FetchConfig
    private lateinit var configuration: EffectConfig
    private lateinit var hostProvider: EffectManagerContext
    /**
     * Gives the number of attempts execute makes. The loop test decrements it, so after a run it
     * no longer holds the starting value, and a value of 0 means no request is sent at all.
     */
    private var retryCount: Int = 0
    /**
     * When non-null, these entries are merged into the query last, so they replace any base or
     * search parameter that has the same key.
     */
    private var extraParams: Map<String, String>? = null
    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41484).isSupported) {
            return
        }
        // Built once and reused unchanged by every attempt.
        val request: FetchRequest = buildSearchRequest(keyword, count, cursor)
        // Retries on an invalid response or a non-status error; stops after a result, an error report or cancellation
        while (retryCount-- != 0) {
            try {
                // A cancelled task leaves the try without any callback, and the return below then
                // ends the loop, so nothing is reported.
                if (!cancelled) {
                    val iStream: InputStream? = configuration.networkClient?.fetchStream(request)
                    val model: ExtraModel? = configuration.networkClient?.parseResponse(
                        request,
                        iStream,
                        converter,
                        ExtraModel::class.java
                    )
                    // A null model, whether from a missing network client or a null parse, takes
                    // the same retry path as an invalid model.
                    if (model != null && model.isValid()) {
                        EffectUtils.fillPanelEffectPaths(configuration.effectDir?.absolutePath, panel, model.effects)
                        EffectUtils.fillPanelEffectPaths(configuration.effectDir?.absolutePath, panel, model.collectionEffects)
                        EffectUtils.fillPanelEffectPaths(configuration.effectDir?.absolutePath, panel, model.bindEffects)
                        runOnHandler {
                            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41480).isSupported) {
                                callback?.onSuccess(model)
                            }
                        }
                    } else {
                        // The loop test has already decremented retryCount, so 0 here marks the
                        // last attempt. For example, with 3 attempts the checks see 2, then 1,
                        // then 0, and only the third failure reports error 10014.
                        if (retryCount == 0) {
                            runOnHandler {
                                if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41481).isSupported) {
                                    if (callback is ISearchEffectListener) {
                                        (callback as ISearchEffectListener).onError(TaskError(10014))
                                    }
                                }
                            }
                        }
                        // Skips the return below, so the loop either tries again or exits once the
                        // count is spent.
                        continue
                    }
                }
            } catch (e: Exception) {
                // A StatusCodeException is reported at once. Any other exception is retried, and
                // only the last attempt reports it.
                if (retryCount != 0 && e !is StatusCodeException) {
                    continue
                }
                runOnHandler {
                    if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41482).isSupported) {
                        if (callback is ISearchEffectListener) {
                            (callback as ISearchEffectListener).onError(TaskError(e))
                        }
                    }
                }
                e.printStackTrace()
            }
            // Reached after a success, a reported error or a cancellation, so each run posts at
            // most one callback.
            return
        }
    }

    override fun cleanup() {

    }

    private fun buildSearchRequest(keyword: String, count: Int, cursor: Int): FetchRequest {
        val result = PatchProxy.proxy(arrayOf<Any?>(keyword, Integer.valueOf(count), Integer.valueOf(cursor)), this, changeQuickRedirect, false, 41483)
        if (result.isSupported) {
            return result.result as FetchRequest
        }
        // Base parameters from the configuration go in first, the search fields are written over
        // them, and extraParams overwrite both.
        var params: MutableMap<String, String> = RequestParamsUtils.buildBaseParams(configuration)
        params.put("panel", panel)
        params.put("keyword", keyword)
        params.put("cursor", cursor.toString())
        params.put("count", count.toString())
        if (extraParams != null) {
            params.putAll(extraParams!!)
        }
        // The URL is the host provider's API host, then the configured API path, then "/search".
        val url: String =
            "${hostProvider.getApiHost()}${configuration.apiPath}/search"
        return FetchRequest(
            "GET",
            NetworkUtils.buildRequestUrl(
                params,
                url
            )
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
