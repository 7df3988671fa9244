/*
 * Singleton CacheManager key transformer that passes each cache key to LauncherKeyMapper.map and
 * returns that result.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.launcher.util.LauncherKeyMapper
import com.bytedance.eai.network.cache.CacheManager

object CacheKeyTransformer : CacheManager.KeyTransformer {

    override fun transform(src: String): String {
        return LauncherKeyMapper.map(src)
    }
}
