// Stand-in for the in-house effect SDK (EffectManager core): the effect directory's disk store (one file per key).
package com.ss.android.ugc.effectmanager.common.store;

import com.ss.android.ugc.effectmanager.common.cache.NewEffectDiskLruCache;

public class DiskCacheStore extends NewEffectDiskLruCache {
    public DiskCacheStore(String dir) {
        super(dir);
    }
}
