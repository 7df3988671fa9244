/*
 * Counts memory, bitmap and disk cache hits and misses that the image pipeline reports through its
 * ImageCacheStatsTracker callbacks, using one lazily created instance shared by the whole process.
 * The put, staging-area and disk-get-failure events are accepted and ignored. The pipeline also
 * hands over its bitmap and encoded memory caches through the two register methods, which keep
 * only the latest reference of each.
 */
package com.bytedance.lighten.loader;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Disk / Memory Cache 统计
 */
public class CacheStatsTracker implements ImageCacheStatsTracker {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile CacheStatsTracker instance;
  private int memoryCacheHits;
  private int memoryCacheMisses;
  private int bitmapCacheHits;
  private int bitmapCacheMisses;
  private int diskCacheHits;
  private int diskCacheMisses;
  private MemoryCache<?, ?> bitmapMemoryCache;
  private MemoryCache<?, ?> encodedMemoryCache;

  private CacheStatsTracker() {
  }

  /**
   * Uses double-checked locking. The unlocked null check keeps the usual path lock-free, and the
   * second check inside the lock stops two racing threads from both constructing an instance. The
   * volatile field lets other threads see the finished object. When PatchProxy reports
   * isSupported, its result is returned instead.
   */
  public static CacheStatsTracker getInstance() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23938);
    if (result.isSupported) {
      return (CacheStatsTracker) result.result;
    }
    if (instance == null) {
      synchronized (CacheStatsTracker.class) {
        if (instance == null) {
          instance = new CacheStatsTracker();
        }
      }
    }
    return instance;
  }

  @Override public void onBitmapCacheHit(CacheKey key) {
    bitmapCacheHits++;
  }

  @Override public void onBitmapCacheMiss(CacheKey key) {
    bitmapCacheMisses++;
  }

  @Override public void onBitmapCachePut(CacheKey key) {
  }

  @Override public void onDiskCachePut(CacheKey key) {
  }

  @Override public void onDiskCacheGetFail(CacheKey key) {
  }

  @Override public void onMemoryCacheHit(CacheKey key) {
    memoryCacheHits++;
  }

  @Override public void onMemoryCacheMiss(CacheKey key) {
    memoryCacheMisses++;
  }

  @Override public void onMemoryCachePut(CacheKey key) {
  }

  @Override public void onStagingAreaHit(CacheKey key) {
  }

  @Override public void onStagingAreaMiss(CacheKey key) {
  }

  @Override public void onDiskCacheHit(CacheKey key) {
    diskCacheHits++;
  }

  @Override public void onDiskCacheMiss(CacheKey key) {
    diskCacheMisses++;
  }

  @Override
  public void registerBitmapMemoryCache(MemoryCache<?, ?> bitmapMemoryCache) {
    this.bitmapMemoryCache = bitmapMemoryCache;
  }

  @Override
  public void registerEncodedMemoryCache(MemoryCache<?, ?> encodedMemoryCache) {
    this.encodedMemoryCache = encodedMemoryCache;
  }
}
