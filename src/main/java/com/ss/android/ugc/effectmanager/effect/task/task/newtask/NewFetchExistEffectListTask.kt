/*
 * Serves a panel's effect list only from the local cache. execute checks the panel, loads and
 * parses the cached list, keeps only effects the cache contains, and rebuilds each valid category
 * from those kept effects. Success and failure both reach the callback through runOnHandler.
 * matchEffectsByIds reads the effects field, so execute must assign it before categories are
 * built.
 */
package com.ss.android.ugc.effectmanager.effect.task.task.newtask

import android.text.TextUtils
import android.util.Log
import com.ss.android.ugc.effectmanager.context.EffectManagerContext
import com.ss.android.ugc.effectmanager.common.cache.CacheStore
import com.ss.android.ugc.effectmanager.common.converter.FetchConfig
import com.ss.android.ugc.effectmanager.common.utils.EffectCacheKeyGenerator
import com.ss.android.ugc.effectmanager.common.utils.EffectLogger
import com.ss.android.ugc.effectmanager.common.utils.IoUtils
import com.ss.android.ugc.effectmanager.common.task.BaseTask
import com.ss.android.ugc.effectmanager.common.task.TaskError
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectListModel
import com.ss.android.ugc.effectmanager.effect.model.EffectResult
import java.io.InputStream
import java.util.ArrayList

class NewFetchExistEffectListTask protected constructor() : BaseTask<EffectResult>(null, null) {

    /**
     * Used twice: it supplies the stream of the cached list and answers the per-effect membership
     * check.
     */
    private var effectCache: CacheStore? = null
    private var converter: FetchConfig? = null
    @JvmField
    var panel: String? = null
    private lateinit var effectContext: EffectManagerContext
    /**
     * Filtered effects kept between execute and matchEffectsByIds.
     */
    private var effects: List<Effect>? = null

    // Reads the cached effect list of the panel; null if it is missing or cannot be parsed
    private fun loadLocalEffectList(): EffectListModel? {
        // The key is built from the configured channel and the panel. With no cache, the stream is
        // null and the method returns null.
        val inputStream: InputStream? = effectCache?.openStream(
            EffectCacheKeyGenerator.generate(
                effectContext.effectConfiguration.channel,
                panel
            )
        )
        var effectListModel: EffectListModel? = null
        if (inputStream != null) {
            try {
                effectListModel = converter?.parse(
                    inputStream,
                    EffectListModel::class.java
                )
            } catch (e: Exception) {
                EffectLogger.logError("NewFetchExistEffectListTask", Log.getStackTraceString(e))
            }
        }
        // Runs after a successful parse and after a caught parse exception alike.
        IoUtils.closeQuietly(inputStream)
        return effectListModel
    }

    override fun execute() {
        // A null or empty panel fails with 10007 before the cache is touched.
        if (TextUtils.isEmpty(panel)) {
            notifyFailure(TaskError(10007))
            return
        }
        val result = EffectResult()
        val effectListModel = loadLocalEffectList()
        // A missing list, an unparsable one and one whose isSuccess is false all end in 10004.
        if (effectListModel != null && effectListModel.isSuccess) {
            effects = filterCachedEffects(effectListModel.effects)
            // If no cached effect survives the filter, the task still succeeds, with a result that
            // holds only the panel.
            if (effects != null && !effects!!.isEmpty()) {
                result.effects = effects!!
                result.categories = buildCategories(effectListModel)
                result.panel = panel
                result.setHasMore(effectListModel.hasMore)
                runOnHandler { callback?.onSuccess(result) }
            } else {
                runOnHandler { callback?.onSuccess(EffectResult(panel)) }
            }
        } else {
            notifyFailure(TaskError(10004))
        }
    }

    override fun cleanup() {
    }

    private fun notifyFailure(error: TaskError?) {
        runOnHandler {
            // Callbacks that do not implement this interface receive no error notice.
            if (callback is IFetchEffectChannelListener) {
                (callback as IFetchEffectChannelListener).onError(error)
            }
        }
    }

    private fun filterCachedEffects(origin: List<Effect>?): List<Effect> {
        val result: MutableList<Effect> = ArrayList()
        if (origin != null) {
            for (i in origin.indices) {
                val effect = origin[i]
                val cache = effectCache
                // Membership is checked by effect.id, while categories later match on
                // effect.effectId.
                if (cache != null && cache.contains(effect.id)) {
                    result.add(effect)
                }
            }
        }
        return result
    }

    private fun buildCategories(models: EffectListModel): List<EffectCategoryResponse> {
        val categories = models.categories
        val responses: MutableList<EffectCategoryResponse> = java.util.ArrayList()
        for (category in categories) {
            // Invalid categories are left out of the result entirely.
            if (!category.isValid()) {
                continue
            }
            val response = EffectCategoryResponse(
                category.name, category.iconUrl, category.desc,
                matchEffectsByIds(category.effectIds), category.tags, category.type
            )
            // Every category response shares the model's single collectionEffect.
            response.collectionEffect = models.collectionEffect
            response.setIsDefault(category.isDefault)
            response.setExtra(category.extra)
            responses.add(response)
        }
        return responses
    }

    private fun matchEffectsByIds(effectIds: List<String>?): List<Effect> {
        val list = ArrayList<Effect>()
        if (effectIds != null) {
            // Output follows the order of effectIds. For example, ids [b, a] over effects [a, b]
            // give [b, a]. An id matching several effects adds each of them, and an id whose
            // effect was filtered out adds nothing.
            for (effectId in effectIds) {
                for (effect in effects!!) {
                    if (TextUtils.equals(effectId, effect.effectId)) {
                        list.add(effect)
                    }
                }
            }
        }
        return list
    }
}
