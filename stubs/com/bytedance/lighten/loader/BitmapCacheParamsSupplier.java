// Stand-in for the Lighten loader's BitmapCacheParamsSupplier: Fresco's default decoded-bitmap cache sizes, with the total capped at the configured size.
package com.bytedance.lighten.loader;

import android.app.ActivityManager;

import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class BitmapCacheParamsSupplier extends DefaultBitmapMemoryCacheParamsSupplier {
    private final int maxCacheSize;

    /** maxCacheSize in bytes; zero or less keeps Fresco's default. */
    public BitmapCacheParamsSupplier(ActivityManager activityManager, int maxCacheSize) {
        super(activityManager);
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
