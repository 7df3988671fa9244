package com.ss.android.ugc.effectmanager.common.cache

import com.ss.android.ugc.effectmanager.model.Model

/**
 * Read-only view of a model cache kept in a directory.
 */
interface EffectCache {
    /**
     * Directory of this cache.
     */
    val cacheDir: String

    /**
     * Looks up a cached model by its name.
     *
     * @param name the name
     * @return the model, or null if it is not cached
     */
    fun findModel(name: String): Model?
}
