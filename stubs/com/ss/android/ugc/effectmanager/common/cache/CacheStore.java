// Stand-in for the in-house effect SDK (EffectManager core): the effect cache a panel's saved effect list is read from.
package com.ss.android.ugc.effectmanager.common.cache;

import java.io.InputStream;

public interface CacheStore {
    /** The stored value's stream, or null. */
    InputStream openStream(String key);

    boolean contains(String key);
}
