// Stand-in for the in-house effect SDK (EffectManager core): a key-value store of the effect caches (string values written, read back as streams).
package com.ss.android.ugc.effectmanager.common.storage;

import java.io.InputStream;

public interface CacheStore {
    /** Stores value under key; returns the bytes written. */
    long putValue(String key, String value);

    InputStream get(String key);

    boolean contains(String key);
}
