// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.o;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.ArrayList;
import java.util.List;

/** The loader settings that p builds and o.a(config) applies. */
public class LightenConfig {
    public Context context;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public NetworkFetcher<?> networkFetcher;
    public String[] cdnHosts = new String[0];
    public List<a_2> frameSchedulers = new ArrayList<>();
    public int preDecodeCount = -1;
    public int retryCount;
    public boolean downsampleEnabled;
    public boolean ignoreHostInCacheKey;
    public boolean cacheKeyOnlyPath;
    public boolean customMemoryTrimmable;
    public boolean enableMonitorLog;
    public long maxDiskCacheSize;
    public long maxBitmapMemoryCacheSize;
    public o monitor;
}
