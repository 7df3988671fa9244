/*
 * Sets up the in-memory indexes of a size-bounded LRU cache. One is an access-ordered entry map
 * that drops its eldest entry while currentSize is at or above maxSize; the other is a separate
 * lookup map. Each eviction subtracts the entry's size from currentSize and removes the key
 * through deleteEntry.
 */
package com.bytedance.eai.network.cache.lru;

import com.bytedance.eai.network.cache.util.CacheEntry;
import com.bytedance.eai.network.cache.util.SizedLruCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LruCache2 extends SizedLruCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13144).isSupported) {
            return;
        }
        // Access-ordered map that evicts the least recently used entry once the size limit is reached
        entryMap = new LinkedHashMap<String, CacheEntry>(10, 0.75f, true) {
            public static ChangeQuickRedirect changeQuickRedirect;
            private static final long serialVersionUID = -2365362316950114365L;

            @Override
            public boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false,
                        13143);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // LinkedHashMap calls this once per insertion, so at most one entry is evicted per
                // put. Example: with maxSize 100 and currentSize 120, evicting an eldest entry of
                // size 30 leaves currentSize at 90, still over the limit.
                if (LruCache2.this.currentSize >= LruCache2.this.maxSize) {
                    LruCache2.this.currentSize -= eldest.getValue().size;
                    LruCache2.this.removeEntry(eldest.getKey());
                    return true;
                }
                return false;
            }
        };

        lookupMap = new HashMap<>();
    }

    /**
     * This is the eviction hook, called from removeEldestEntry after the size has been adjusted.
     * It only forwards the key to the base class's deleteEntry.
     */
    public void removeEntry(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 13145).isSupported) {
            return;
        }
        deleteEntry(key);
    }
}
