package com.bytedance.eai.network.cache.api;

import com.bytedance.eai.network.cache.util.CacheException;

/**
 * Byte-array cache keyed by strings. Get may throw CacheException, though DiskByteCache reports
 * every failure as a null result instead.
 */
public interface ByteCache {

    /**
     * Insert/overwrite the mapping for a single key.
     *
     * @param key the key to identify this data in the cache
     * @param data the data to store
     * @param transformKey if the key should be transformed during storage
     */
    void put(String key, byte[] data, boolean transformKey);

    /**
     * Fetch the data for a single key.
     *
     * @param key the key to query the cache for
     * @param transformKey if the key should be transformed during query
     * @return the data for this cache entry, or null if no entry was found
     */
    byte[] get(String key, boolean transformKey) throws CacheException;

}
