// Stand-in for the Lighten image loader SDK (com.bytedance.lighten.core.listener.CacheEventCallback): told about each disk cache event.
package com.bytedance.lighten.core.listener;

import com.facebook.cache.common.CacheEvent;

public interface CacheEventCallback {
    void onHit(CacheEvent event);

    void onMiss(CacheEvent event);

    void onWriteAttempt(CacheEvent event);

    void onWriteSuccess(CacheEvent event);

    void onReadException(CacheEvent event);

    void onWriteException(CacheEvent event);

    void onEviction(CacheEvent event);

    void onCleared();
}
