// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.CacheEventCallback;
import com.bytedance.lighten.core.listener.ResultListener;
import com.bytedance.lighten.core.listener.o;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The loader settings that p builds and o.a(config) applies. */
public class LightenConfig {
    public Context context;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public NetworkFetcher<?> networkClient;
    /** The image CDN hosts whose images are cached without the host when ignoreHostInCacheKey is on. */
    public String[] uriWithoutHostConfig = new String[0];
    public List<FrameSchedulerConfig> frameSchedulerConfigs = new ArrayList<>();
    public int preDecodeCount = -1;
    public int retryCount;
    public boolean downsampleEnabled;
    public boolean ignoreHostInCacheKey;
    public boolean cacheKeyOnlyPath;
    public boolean customMemoryTrimmable;
    public boolean enableMonitorLog;
    public long maxMainDiskCacheSize;
    public long maxBitmapMemoryCacheSize;
    public o monitor;

    // Also read by the loader's PipelineConfigFactory.
    public File diskCacheDir;
    public long maxSmallDiskCacheSize;
    public long maxEncodedMemoryCacheSize;
    public HashMap<String, DiskConfigSpec> customDiskCacheConfigs = new HashMap<>();
    public CacheEventCallback cacheEventCallback;
    public boolean enableCacheStats;
    /** The image monitor's request listener, reporting to resultListener (off: s.report reports to monitor). */
    public boolean enableRequestMonitor;
    public ResultListener resultListener;
    public int monitorOption;
    /** Animated WebP without a frame-order policy: the least gap in ms between two drawn frames (0: Fresco's own). */
    public int webpFrameSchedulerParam;
    /** Loads the native libraries Fresco asks for; null keeps Fresco's own loader. */
    public SoLoader soLoader;

    public interface SoLoader {
        void loadLibrary(String libraryName);
    }
}
