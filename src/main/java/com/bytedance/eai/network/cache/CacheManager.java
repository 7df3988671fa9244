/*
 * Holds one process-wide disk byte cache and an optional key transformer. The disk cache is
 * created on the first getDiskCache call and reused after that. DiskByteCache reads keyTransformer
 * through getInstance whenever a caller asks for key transformation.
 */
package com.bytedance.eai.network.cache;

import com.bytedance.eai.network.cache.api.ByteCache;
import com.bytedance.eai.network.cache.disk.DiskByteCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM loads this holder, and so builds the instance, only on the first getInstance call.
     */
    private static class InstanceHolder {
        public static CacheManager instance = new CacheManager();
    }

    public interface KeyTransformer {
        String transform(String key);
    }

    private DiskByteCache diskCache;
    /**
     * When this is null, keys that callers ask to transform are stored and read unchanged.
     */
    public KeyTransformer keyTransformer;

    public ByteCache getDiskCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13070);
        if (proxy.isSupported) {
            return (ByteCache) proxy.result;
        }
        if (diskCache == null) {
            diskCache = new DiskByteCache();
        }
        return diskCache;
    }
}
