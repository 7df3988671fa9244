// Stand-in for the Lighten loader's EncodedCacheParamsSupplier: Fresco's default encoded-image cache sizes, with the total capped at the configured size.
package com.bytedance.lighten.loader;

import com.facebook.imagepipeline.cache.DefaultEncodedMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class EncodedCacheParamsSupplier extends DefaultEncodedMemoryCacheParamsSupplier {
    private final int maxCacheSize;

    /** maxCacheSize in bytes; zero or less keeps Fresco's default. */
    public EncodedCacheParamsSupplier(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    @Override
    public MemoryCacheParams get() {
        MemoryCacheParams d = super.get();
        if (maxCacheSize <= 0) {
            return d;
        }
        return new MemoryCacheParams(maxCacheSize, d.maxCacheEntries, maxCacheSize / 4,
                d.maxEvictionQueueEntries, Math.min(d.maxCacheEntrySize, maxCacheSize));
    }
}
