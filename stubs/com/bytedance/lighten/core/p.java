// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.o;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.ArrayList;
import java.util.List;

/** Builds a LightenConfig: p.a(context), the setters, then a(). */
public class p {
    private final LightenConfig config = new LightenConfig();

    private p(Context context) {
        config.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        config.diskCacheDir = config.context.getCacheDir();
    }

    public static p a(Context context) {
        return new p(context);
    }

    public p a(Bitmap.Config bitmapConfig) {
        config.bitmapConfig = bitmapConfig;
        return this;
    }

    /** Animated frames decoded ahead. */
    public p b(int preDecodeCount) {
        config.preDecodeCount = preDecodeCount;
        return this;
    }

    /** The fetcher Fresco downloads with. */
    public p a(NetworkFetcher<?> fetcher) {
        config.networkClient = fetcher;
        return this;
    }

    /** Retries of a failed download. */
    public p a(int retryCount) {
        config.retryCount = retryCount;
        return this;
    }

    public p e(boolean downsample) {
        config.downsampleEnabled = downsample;
        return this;
    }

    public p d(boolean ignoreHostInCacheKey) {
        config.ignoreHostInCacheKey = ignoreHostInCacheKey;
        return this;
    }

    /** The image CDN hosts. */
    public p a(String[] hosts) {
        config.uriWithoutHostConfig = hosts == null ? new String[0] : hosts;
        return this;
    }

    public p c(boolean cacheKeyOnlyPath) {
        config.cacheKeyOnlyPath = cacheKeyOnlyPath;
        return this;
    }

    public p a(List<? extends a_2> schedulers) {
        config.frameSchedulerConfigs = schedulers == null ? new ArrayList<FrameSchedulerConfig>() : new ArrayList<FrameSchedulerConfig>(schedulers);
        return this;
    }

    public p a(boolean customMemoryTrimmable) {
        config.customMemoryTrimmable = customMemoryTrimmable;
        return this;
    }

    /** Report each finished request to the monitor. */
    public p b(boolean enableMonitorLog) {
        config.enableMonitorLog = enableMonitorLog;
        return this;
    }

    /** Disk cache size in bytes. */
    public p a(long maxDiskCacheSize) {
        config.maxMainDiskCacheSize = maxDiskCacheSize;
        return this;
    }

    /** Decoded-bitmap memory cache size in bytes. */
    public p b(long maxBitmapMemoryCacheSize) {
        config.maxBitmapMemoryCacheSize = maxBitmapMemoryCacheSize;
        return this;
    }

    public p a(o monitor) {
        config.monitor = monitor;
        return this;
    }

    public LightenConfig a() {
        return config;
    }
}
