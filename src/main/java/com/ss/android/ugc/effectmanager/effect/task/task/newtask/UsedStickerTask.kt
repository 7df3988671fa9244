/*
 * Fetches the used-sticker effect list as a RetryTask. createRequest builds a GET request to the
 * /user/usedSticker endpoint from the configuration's base parameters, getModelClass names
 * EffectListResponse as the parse target, and getRetryCount takes its limit from the
 * configuration. onSuccess fills local paths for both the effects and cachedEffects lists before
 * posting the response, while onError posts the error only to an IEffectListResponseListener. Both
 * callbacks go through runOnHandler, and each overridden callback or request method returns early
 * when PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.effectmanager.effect.task.task.newtask

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.EffectConfig
import com.ss.android.ugc.effectmanager.context.EffectManagerContext
import com.ss.android.ugc.effectmanager.common.FetchRequest
import com.ss.android.ugc.effectmanager.common.task.RetryTask
import com.ss.android.ugc.effectmanager.common.task.TaskError
import com.ss.android.ugc.effectmanager.common.utils.EffectUtils
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.common.utils.params.RequestParamsUtils
import com.ss.android.ugc.effectmanager.effect.listener.IEffectListResponseListener
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse

class UsedStickerTask : RetryTask<EffectListResponse, EffectListResponse>() {
    /**
     * configuration and hostProvider must be assigned before createRequest or onSuccess runs;
     * otherwise reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var configuration: EffectConfig
    private lateinit var hostProvider: EffectManagerContext
    private val extraParams: Map<String, String>? = null
    override fun createRequest(): FetchRequest? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41473)
        if (result.isSupported) {
            return result.result as FetchRequest
        }
        // The configuration's base parameters form the query, and this endpoint adds no fields of
        // its own.
        val map = RequestParamsUtils.buildBaseParams(configuration)
        if (extraParams != null && extraParams.isNotEmpty()) {
            map.putAll(extraParams)
        }
        return FetchRequest(
            "GET",
            NetworkUtils.buildRequestUrl(
                map,
                "${hostProvider.getApiHost()}${configuration.apiPath}/user/usedSticker"
            )
        )
    }

    override fun getModelClass(): Class<EffectListResponse> {
        return EffectListResponse::class.java
    }

    /**
     * Read from the configuration on every call, so a changed configuration.retryCount applies the
     * next time it is asked for.
     */
    override fun getRetryCount(): Int {
        return configuration.retryCount
    }

    public override fun onSuccess(netResponse: EffectListResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(netResponse), this, changeQuickRedirect, false, 41474).isSupported) {
            return
        }
        // Both lists get paths rooted at the same effect directory before the callback sees the
        // response.
        val totalPath = configuration.effectDir.absolutePath
        EffectUtils.fillEffectPaths(totalPath, netResponse.effects)
        EffectUtils.fillEffectPaths(totalPath, netResponse.cachedEffects)
        runOnHandler {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41472).isSupported) {
                // If callback is null, the success is dropped silently.
                callback?.onSuccess(netResponse)
            }
        }
    }

    override fun onError(exceptionResult: TaskError) {
        if (PatchProxy.proxy(arrayOf<Any?>(exceptionResult), this, changeQuickRedirect, false, 41475).isSupported) {
            return
        }
        runOnHandler {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 41471).isSupported) {
                // Listeners of any other type receive no error callback.
                if (callback is IEffectListResponseListener) {
                    (callback as IEffectListResponseListener).onError(exceptionResult)
                }
            }
        }
    }

    /**
     * Returns the constant 10003 whatever the failure was.
     */
    override fun getErrorCode(): Int {
        return 10003
    }

    override fun cleanup() {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
