/*
 * Two-level cache of Effect objects keyed by effect id: an in-memory LruCache sits in front of the
 * string store inherited from BaseEffectCache. A write serializes the effect to a string, puts the
 * object in memory and writes the string to the store. A read checks memory first and falls back
 * to deserializing the stored value. Both serializer and memoryCache start as null, and a null
 * serializer makes putEffect store nothing and store reads return null.
 */
package com.ss.android.ugc.effectmanager.common.cache

import android.util.LruCache
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.converter.FetchConfig
import com.ss.android.ugc.effectmanager.common.storage.BaseEffectCache
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Effect cache backed by an in-memory LRU map and the underlying store.
 */
internal class EffectLruCache protected constructor() : BaseEffectCache(null, 0, 0, 0L, null) {
    private var serializer: FetchConfig? = null
    private var memoryCache: LruCache<String, Effect>? = null
    /**
     * Nothing is cached unless serialization yields a non-null string. Memory is updated before
     * the store, so if putValue throws, the effect stays in memory while the exception is
     * swallowed.
     */
    fun putEffect(effect: Effect) {
        if (PatchProxy.proxy(arrayOf(effect), this, changeQuickRedirect, false, 40816).isSupported) {
            return
        }
        try {
            var json = serializer?.serialize(effect)
            if (json != null) {
                memoryCache?.put(effect.id, effect)
                super.putValue(effect.id, json)
            }
        } catch (t: Exception) {
            // ignore
        }
    }

    /**
     * A hit found in the store is not copied back into memoryCache, and any failure while reading
     * or deserializing returns null.
     */
    fun getEffect(effectId: String): Effect? {
        val patch = PatchProxy.proxy(arrayOf<Any>(effectId), this, changeQuickRedirect, false, 40817)
        if (patch.isSupported) {
            return patch.result as Effect?
        }
        // If memoryCache is not set, this lookup yields null and the store is read instead.
        var effect: Effect? = memoryCache?.get(effectId)
        if (effect == null) {
            try {
                val json = super.get(effectId)
                if (json != null) {
                    effect = serializer?.deserialize(json, Effect::class.java)
                }
            } catch (t: Exception) {
                // ignore
            }
        }
        return effect
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
