package com.bytedance.eai.network.cache.util;

import java.io.File;

/**
 * One cached item: where its bytes are on disk, their size, and when it expires.
 */
public class CacheEntry {
    public final String key;
    public final String namespace;
    public final String index;
    public final String id;
    public final String type;
    public final long timeStamp;
    /** Lifetime in seconds; 0 or less never expires. */
    public final long maxAge;
    public final File file;
    public long size;

    public CacheEntry(String key, String namespace, String index, String id, String type, long timeStamp,
                      long maxAge, File file, long size) {
        this.key = key;
        this.namespace = namespace;
        this.index = index;
        this.id = id;
        this.type = type;
        this.timeStamp = timeStamp;
        this.maxAge = maxAge;
        this.file = file;
        this.size = size;
    }

    public boolean isExpired(long now) {
        return maxAge > 0 && now - timeStamp > maxAge * 1000L;
    }
}
