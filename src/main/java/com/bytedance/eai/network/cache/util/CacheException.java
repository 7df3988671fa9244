package com.bytedance.eai.network.cache.util;

/**
 * A cache read that failed (the cache is not ready, or its file could not be read).
 */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
