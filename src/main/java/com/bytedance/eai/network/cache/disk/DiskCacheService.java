/*
 * Sends cache reads and writes to the shared LruCacheManager singleton and runs its prepare step
 * before each access. Every instance of this service reaches the same LRU store, because the store
 * is fetched through getInstance.
 */
package com.bytedance.eai.network.cache.disk;

import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.eai.network.cache.lru.LruCacheManager;
import com.bytedance.eai.network.cache.util.CacheException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DiskCacheService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LruCacheManager lruCache;

    public DiskCacheService() {
        Logger2.info("DiskCacheService", "new DiskCacheService");
        lruCache = LruCacheManager.getInstance();
    }

    public byte[] get(String namespace, String id) throws CacheException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{namespace, id}, this, changeQuickRedirect, false,
                13129);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // trim calls prepare on the store before the lookup. put does the same, so neither
        // operation reaches the store without it.
        trim();
        return lruCache.get(namespace, id);
    }

    /**
     * index fills the group position in the LRU store, and the caller's timestamp, max age and
     * type pass through unchanged.
     */
    public void put(String namespace, String index, String id, byte[] data, long timeStamp, long maxAge, String type) {
        if (PatchProxy.proxy(new Object[]{namespace, index, id, data, new Long(timeStamp), new Long(maxAge), type},
                this, changeQuickRedirect, false, 13133).isSupported) {
            return;
        }
        trim();
        lruCache.put(namespace, index, id, data, timeStamp, maxAge, type);
    }

    public void trim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13137).isSupported) {
            return;
        }
        lruCache.prepare();
    }

}
