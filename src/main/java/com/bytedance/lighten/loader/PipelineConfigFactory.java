/*
 * Builds the Fresco ImagePipelineConfig from a LightenConfig, with createImagePipelineConfig
 * driving every step. It sets the main and small disk caches under diskCacheDir, optional custom
 * memory trimming with a shared pool factory, the network fetcher, memory cache suppliers, the
 * cache key factory, request monitoring, and a HEIF decoder fed by a pool factory's byte buffer
 * factory. As side effects it installs a process-wide default FrameSchedulerFactory for animated
 * images and, when a loader is configured, a native library loader. filterFrames validates the
 * frame list used by those schedulers. Most methods first ask PatchProxy and, when it reports
 * isSupported, return its result instead of running their body.
 */
package com.bytedance.lighten.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.fresco.heif.HeifDecoder;
import com.bytedance.lighten.core.DiskConfigSpec;
import com.bytedance.lighten.core.FrameSchedulerConfig;
import com.bytedance.lighten.core.LightenConfig;
import com.bytedance.lighten.core.listener.CacheEventCallback;
import com.bytedance.lighten.core.listener.FrameListener;
import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.DiskTrimmableRegistry;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.net.FrescoTTNetFetcher;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;
import com.image.monitor.GlobalSettings;
import com.image.monitor.Reporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * 创建 ImagePipelineConfig
 */
public class PipelineConfigFactory {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The configure helpers all add to the same builder, while setupFrameScheduler and setupSoLoader
   * change global state and leave the builder alone. The pool factory must exist before the HEIF
   * decoder is built, because the decoder takes that factory's pooled byte buffer factory.
   */
  static ImagePipelineConfig createImagePipelineConfig(LightenConfig lightenConfig) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23963);
    if (proxyResult.isSupported) {
      return (ImagePipelineConfig) proxyResult.result;
    }

    Fresco.hasBeenInitialized();
    //Animation
    configureAnimation(lightenConfig);
    // Downsampling is always on, and the bitmap config is passed through from lightenConfig
    // unchanged.
    ImagePipelineConfig.Builder configBuilder =
        ImagePipelineConfig.newBuilder(lightenConfig.context)
            .setMainDiskCacheConfig(createMainDiskCacheConfig(lightenConfig))
            .setSmallImageDiskCacheConfig(createSmallDiskCacheConfig(lightenConfig))
            .setBitmapsConfig(lightenConfig.bitmapConfig)
            .setDownsampleEnabled(true);

    PoolFactory poolFactory = null;
    // The same MemoryTrimmableRegistryImpl singleton goes to both the pipeline and the pool
    // config, so trimmables registered from either side land in the one set that trimAll walks.
    if (lightenConfig.customMemoryTrimmable) {
      //自定义MemoryTrimmableRegistry
      configBuilder.setMemoryTrimmableRegistry(MemoryTrimmableRegistryImpl.getInstance());
      poolFactory = new PoolFactory(PoolConfig.newBuilder()
          .setMemoryTrimmableRegistry(MemoryTrimmableRegistryImpl.getInstance())
          .build());
      configBuilder.setPoolFactory(poolFactory);
    }

    //设置网络模块
    configureNetwork(lightenConfig, configBuilder);
    //Caches
    configureCaches(lightenConfig, configBuilder);
    //Listeners
    configureRequestListeners(lightenConfig, configBuilder);
    //setup frame scheduler
    setupFrameScheduler(lightenConfig);
    // SoLoader
    setupSoLoader(lightenConfig);

    // Without custom trimming, no pool factory was set on the builder; this default one is built
    // only to supply the HEIF decoder's byte buffer factory and is not set on the builder.
    if (poolFactory == null) {
      poolFactory = new PoolFactory(PoolConfig.newBuilder().build());
    }

    // HEIF解码
    ImageDecoderConfig imageDecoderConfig = ImageDecoderConfig.newBuilder()
        .addDecodingCapability(HeifDecoder.HEIF_FORMAT, new HeifDecoder.HeifFormatChecker(),
            new HeifDecoder.HeifFormatDecoder(poolFactory.getPooledByteBufferFactory()))
        .build();
    configBuilder.setImageDecoderConfig(imageDecoderConfig);

    return configBuilder.build();
  }

  /**
   * Routes native library loading through lightenConfig.soLoader when one is set;
   * initIfUninitialized installs this delegate only if NativeLoader has not been initialised yet.
   */
  private static void setupSoLoader(final LightenConfig lightenConfig){
    if (PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23958).isSupported) {
      return;
    }
    if (lightenConfig.soLoader == null) {
      return;
    }
    NativeLoader.initIfUninitialized(new NativeLoaderDelegate() {
      public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean loadLibrary(String libraryName, int flags) {
            if (PatchProxy.proxy(new Object[]{libraryName}, this, changeQuickRedirect, false, 23942).isSupported) {
                return true;
            }
            lightenConfig.soLoader.loadLibrary(libraryName);
            return true;
        }

        @Override public String getLibraryPath(String libraryName) { return null; }

        @Override public int getSoSourcesVersion() { return 0; }
    });
  }

  private static void configureAnimation(LightenConfig lightenConfig) {
    if (PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23955).isSupported) {
      return;
    }

  }

  /**
   * A configured networkClient is wrapped in CustomNetworkFetcher. Otherwise FrescoTTNetFetcher is
   * tried, and any Throwable from creating it, linkage errors included, is swallowed, which leaves
   * the builder's fetcher unset.
   */
  private static void configureNetwork(LightenConfig lightenConfig,
      ImagePipelineConfig.Builder configBuilder) {
    if (PatchProxy.proxy(new Object[]{lightenConfig, configBuilder}, null, changeQuickRedirect, true, 23964).isSupported) {
      return;
    }

    if (lightenConfig.networkClient != null) {
      configBuilder.setNetworkFetcher(new CustomNetworkFetcher(lightenConfig.networkClient));
    } else {
      try {
        configBuilder.setNetworkFetcher(new FrescoTTNetFetcher());
      } catch (Throwable t) {
        //ignore
      }
    }
  }

  private static void configureCaches(LightenConfig lightenConfig,
      ImagePipelineConfig.Builder configBuilder) {
    if (PatchProxy.proxy(new Object[]{lightenConfig, configBuilder}, null, changeQuickRedirect, true, 23960).isSupported) {
      return;
    }

    // Both memory cache limits are narrowed to int by the casts, so a configured value outside int
    // range does not reach the suppliers intact.
    final ActivityManager activityManager =
        (ActivityManager) lightenConfig.context.getSystemService(Context.ACTIVITY_SERVICE);
    configBuilder.setBitmapMemoryCacheParamsSupplier(
        new BitmapCacheParamsSupplier(activityManager,
            (int) lightenConfig.maxBitmapMemoryCacheSize));
    configBuilder.setEncodedMemoryCacheParamsSupplier(
        new EncodedCacheParamsSupplier((int) lightenConfig.maxEncodedMemoryCacheSize));

    // The stats tracker singleton is attached only when enableCacheStats is set; otherwise the
    // pipeline gets no tracker from here.
    if (lightenConfig.enableCacheStats) {
      configBuilder.setImageCacheStatsTracker(CacheStatsTracker.getInstance());
    }

    // Both key options only switch flags on the shared LightenCacheKeyFactory singleton, which is
    // registered whatever the flags are. Nothing here turns a flag back off, so a flag set by an
    // earlier call stays set.
    if (lightenConfig.ignoreHostInCacheKey) { // 不区分host
      LightenCacheKeyFactory.getInstance().setUseUriWithoutHost(true, lightenConfig.uriWithoutHostConfig);
    }

    if (lightenConfig.cacheKeyOnlyPath) { // 用path作cachekey
      LightenCacheKeyFactory.getInstance().setCacheKeyOnlyPath(true);
    }
    configBuilder.setCacheKeyFactory(LightenCacheKeyFactory.getInstance());
  }

  private static void configureRequestListeners(LightenConfig lightenConfig,
      ImagePipelineConfig.Builder configBuilder) {

    if (PatchProxy.proxy(new Object[]{lightenConfig, configBuilder}, null, changeQuickRedirect, true, 23966).isSupported) {
      return;
    }

    // Each call with monitoring on replaces the Reporter in ListenerHolder with a new one and
    // makes it the builder's only request listener, then initialises the monitor's global
    // settings. With monitoring off, the builder gets no request listeners from here.
    if (lightenConfig.enableRequestMonitor) {
      Set<RequestListener> requestListeners = new HashSet<>();
      ListenerHolder.setInstance(new Reporter());
      requestListeners.add(ListenerHolder.getInstance());
      configBuilder.setRequestListeners(requestListeners);
      configureGlobalSettings(lightenConfig);
    }
  }

  /**
   * The main disk cache lives in the fresco_cache directory under diskCacheDir. A non-positive
   * maxMainDiskCacheSize keeps the builder's default limit. The no-op trimmable registry means
   * disk trim signals never shrink this cache, and cache events are forwarded only when a callback
   * is configured.
   */
  private static DiskCacheConfig createMainDiskCacheConfig(LightenConfig lightenConfig) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23956);
    if (proxyResult.isSupported) {
      return (DiskCacheConfig) proxyResult.result;
    }

    final DiskCacheConfig.Builder configBuilder =
        DiskCacheConfig.newBuilder(lightenConfig.context)
            .setBaseDirectoryPath(lightenConfig.diskCacheDir)
            .setBaseDirectoryName("fresco_cache");
    if (lightenConfig.maxMainDiskCacheSize > 0) {
      configBuilder.setMaxCacheSize(lightenConfig.maxMainDiskCacheSize);
    }
    // 使用空实现的DiskTrimmableRegistry
    DiskTrimmableRegistry registry = NoOpDiskTrimmableRegistry.getInstance();
    configBuilder.setDiskTrimmableRegistry(registry);
    if (lightenConfig.cacheEventCallback != null) {
      configBuilder.setCacheEventListener(createCacheEventListener(lightenConfig.cacheEventCallback));
    }
    return configBuilder.build();
  }

  /**
   * Builds one disk cache config per entry of customDiskCacheConfigs, keyed by the map key. By
   * default each cache is named after that key and placed under the spec's baseDirectoryPath. A
   * non-null configBaseDirectoryPath or a non-empty configBaseDirectoryName in the spec then
   * overrides that location. A null or empty spec map gives an empty result, and each entry gets
   * its own listener wrapping the same callback.
   */
  private static HashMap<String, DiskCacheConfig> createCustomDiskCacheConfigMap(
      LightenConfig lightenConfig) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23965);
    if (proxyResult.isSupported) {
      return (HashMap<String, DiskCacheConfig>) proxyResult.result;
    }

    HashMap<String, DiskCacheConfig> result = new HashMap<>();
    HashMap<String, DiskConfigSpec> diskConfigSpecs = lightenConfig.customDiskCacheConfigs;
    if (diskConfigSpecs == null || diskConfigSpecs.isEmpty()) {
      return result;
    }
    for (Map.Entry<String, DiskConfigSpec> entry : diskConfigSpecs.entrySet()) {
      final DiskCacheConfig.Builder configBuilder =
          DiskCacheConfig.newBuilder(lightenConfig.context)
              .setBaseDirectoryPath(entry.getValue().baseDirectoryPath)
              .setBaseDirectoryName(entry.getKey());
      DiskConfigSpec diskConfigSpec = entry.getValue();
      long maxCacheSize = diskConfigSpec.getMaxCacheSize();
      if (maxCacheSize > 0) {
        configBuilder.setMaxCacheSize(maxCacheSize);
      }
      // 使用空实现的DiskTrimmableRegistry
      DiskTrimmableRegistry registry = NoOpDiskTrimmableRegistry.getInstance();
      configBuilder.setDiskTrimmableRegistry(registry);
      if (lightenConfig.cacheEventCallback != null) {
        configBuilder.setCacheEventListener(createCacheEventListener(lightenConfig.cacheEventCallback));
      }
      if (diskConfigSpec.configBaseDirectoryPath != null) {
        configBuilder.setBaseDirectoryPath(diskConfigSpec.configBaseDirectoryPath);
      }
      if (!TextUtils.isEmpty(diskConfigSpec.configBaseDirectoryName)) {
        configBuilder.setBaseDirectoryName(diskConfigSpec.configBaseDirectoryName);
      }
      result.put(entry.getKey(), configBuilder.build());
    }
    return result;
  }

  //设置磁盘缓存事件回调
  private static CacheEventListener createCacheEventListener(
      final CacheEventCallback callback) {
    // Wraps the callback in a CacheEventListener that forwards each of the eight disk cache events
    // unchanged; the null checks inside make a null callback a silent no-op.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 23961);
    if (proxyResult.isSupported) {
      return (CacheEventListener) proxyResult.result;
    }

    return new CacheEventListener() {
      public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onHit(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23948).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onHit(cacheEvent);
            }
        }

        @Override
        public void onMiss(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23946).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onMiss(cacheEvent);
            }
        }

        @Override
        public void onWriteAttempt(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23949).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onWriteAttempt(cacheEvent);
            }
        }

        @Override
        public void onWriteSuccess(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23944).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onWriteSuccess(cacheEvent);
            }
        }

        @Override
        public void onReadException(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23950).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onReadException(cacheEvent);
            }
        }

        @Override
        public void onWriteException(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23947).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onWriteException(cacheEvent);
            }
        }

        @Override
        public void onEviction(final CacheEvent cacheEvent) {
            if (PatchProxy.proxy(new Object[]{cacheEvent}, this, changeQuickRedirect, false, 23943).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onEviction(cacheEvent);
            }
        }

        @Override
        public void onCleared() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23945).isSupported) {
                return;
            }
            if (callback != null) {
                callback.onCleared();
            }
        }
    };
  }

  /**
   * Mirrors the main disk cache config but uses the fresco_small_cache directory and
   * maxSmallDiskCacheSize, so both caches sit side by side under diskCacheDir.
   */
  private static DiskCacheConfig createSmallDiskCacheConfig(LightenConfig lightenConfig) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23959);
    if (proxyResult.isSupported) {
      return (DiskCacheConfig) proxyResult.result;
    }

    final DiskCacheConfig.Builder configBuilder =
        DiskCacheConfig.newBuilder(lightenConfig.context)
            .setBaseDirectoryPath(lightenConfig.diskCacheDir)
            .setBaseDirectoryName("fresco_small_cache");
    if (lightenConfig.maxSmallDiskCacheSize > 0) {
      configBuilder.setMaxCacheSize(lightenConfig.maxSmallDiskCacheSize);
    }
    // 使用空实现的DiskTrimmableRegistry
    DiskTrimmableRegistry registry = NoOpDiskTrimmableRegistry.getInstance();
    configBuilder.setDiskTrimmableRegistry(registry);
    if (lightenConfig.cacheEventCallback != null) {
      configBuilder.setCacheEventListener(createCacheEventListener(lightenConfig.cacheEventCallback));
    }
    return configBuilder.build();
  }

  /**
   * Initialises the monitor with the context, then routes its results to
   * lightenConfig.resultListener through ResultListenerAdapter, with debug always off, monitoring
   * switched on, and the configured monitorOption applied.
   */
  private static void configureGlobalSettings(LightenConfig lightenConfig) {
    if (PatchProxy.proxy(new Object[]{lightenConfig}, null, changeQuickRedirect, true, 23953).isSupported) {
      return;
    }
    GlobalSettings.init(lightenConfig.context);
    GlobalSettings.setCallback(new ResultListenerAdapter(lightenConfig.resultListener));
    GlobalSettings.setDebug(false);
    GlobalSettings.setEnabled(true);
    GlobalSettings.setOption(lightenConfig.monitorOption);
  }

  private static void setupFrameScheduler(final LightenConfig mLightenConfig) {
    if (PatchProxy.proxy(new Object[]{mLightenConfig}, null, changeQuickRedirect, true, 23962).isSupported) {
      return;
    }

    // The factory set here is the process-wide default. build first tries a per-image scheduler
    // chosen by id. If that gives null and the image is an animated WebP with
    // webpFrameSchedulerParam above 0, it falls back to WebpFrameScheduler; otherwise it returns
    // null.
    FrameSchedulerFactory schedulerFactory = new FrameSchedulerFactory() {
      public ChangeQuickRedirect changeQuickRedirect;

        private FrameScheduler createFrameScheduler(AnimationBackend backend, Object object,
                                                    @Nullable ImageFormat format, int backgroundColor) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{backend, object, format, new Integer(backgroundColor)}, this,
                        changeQuickRedirect, false, 23952);
                if (proxyResult.isSupported) {
                    return (FrameScheduler) proxyResult.result;
                }

                FrameScheduler frameScheduler = null;
                // A scheduler is picked only when the extra object is a HashMap whose
                // frame_scheduler_id is an Integer matching a FrameSchedulerConfig id; otherwise
                // null comes back. For example, id 2 with configs of ids 1 and 2 picks the second,
                // while id 3 matches none and returns null.
                if (object instanceof HashMap) {
                    if (mLightenConfig.frameSchedulerConfigs == null || mLightenConfig.frameSchedulerConfigs.isEmpty()) {
                        return null;
                    }
                    Map<String, Object> map = (HashMap<String, Object>) object;
                    Object frameSchedulerId = map.get("frame_scheduler_id");
                    if (!(frameSchedulerId instanceof Integer)) {
                        return null;
                    }
                    Object frameListenerObj = map.get("frame_scheduler_listener");
                    //根据frame_scheduler_id获取对应的FrameScheduler配置项
                    FrameSchedulerConfig schedulerConfig = null;
                    for (FrameSchedulerConfig config : mLightenConfig.frameSchedulerConfigs) {
                        if (((Integer) frameSchedulerId) == config.id) {
                            schedulerConfig = config;
                            break;
                        }
                    }
                    if (schedulerConfig == null) {//图片没配置对应的FrameScheduler
                        return null;
                    }
                    AnimationFrameScheduler animationFrameScheduler = null;
                    //设置FrameScheduler
                    AnimationBackendDelegate delegate = (AnimationBackendDelegate) backend;
                    BitmapAnimationBackend bitmapAnimationBackend = (BitmapAnimationBackend) delegate.getAnimationBackend();
                    if (bitmapAnimationBackend == null) {
                        return null;
                    }
                    // The listener is passed on only when the map holds a FrameListener under
                    // frame_scheduler_listener; otherwise invalid frames go unreported.
                    int[] filteredFrames = filterFrames(backend,
                            schedulerConfig.frames,
                            frameListenerObj instanceof FrameListener ? (FrameListener) frameListenerObj : null);
                    animationFrameScheduler = new AnimationFrameScheduler(backend, filteredFrames);
                    FramePreparationStrategy strategy = new FramePreparationStrategy(filteredFrames, animationFrameScheduler);
                    frameScheduler = animationFrameScheduler;
                }
                return frameScheduler;
            }

      @Override public FrameScheduler build(AnimationBackend mAnimationBackend, Object object,
          @Nullable ImageFormat format, int backgroundColor) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mAnimationBackend, object, format, new Integer(backgroundColor)}, this,
                changeQuickRedirect, false, 23951);
        if (proxyResult.isSupported) {
          return (FrameScheduler) proxyResult.result;
        }

        FrameScheduler frameScheduler = createFrameScheduler(mAnimationBackend, object, format, backgroundColor);
        // The WebP fallback applies only when no per-image scheduler was built, so a matching
        // frame_scheduler_id always takes precedence.
        if (frameScheduler == null && format == DefaultImageFormats.WEBP_ANIMATED && mLightenConfig.webpFrameSchedulerParam > 0) {
          frameScheduler = new WebpFrameScheduler(mAnimationBackend, backgroundColor,
              mLightenConfig.webpFrameSchedulerParam);
        }
        return frameScheduler;
      }
    };

    FrameSchedulerFactory.setDefault(schedulerFactory);
  }

  /**
   * 计算实际需要缓存的帧，过滤非范围内的帧
   */
  public static int[] filterFrames(AnimationBackend animationBackend, int[] inputFrames,
                                   @Nullable FrameListener frameListener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{animationBackend, inputFrames, frameListener}, null,
            changeQuickRedirect, true, 23954);
    if (proxyResult.isSupported) {
      return (int[]) proxyResult.result;
    }

    // Frames are kept in input order. A frame is dropped when it is negative, is not below the
    // backend's frame count, or equals the frame kept just before it, and any drop marks the input
    // as invalid.
    int originFrameCount = animationBackend.getFrameCount();//原图实际帧数
    boolean useDefault = false;
    int lastFrame = -1;
    List<Integer> result = new ArrayList<>();
    //对需要缓存的帧进行合法性判断。
    //不合法的情况包括:
    //1.帧序号不在[0, 原图实际帧数)范围内
    //2.帧序号与前一帧重复
    //3.不包含最后一帧
    //不合法会有回调给业务方进行通知
    for (int frame : inputFrames) {
      // With 5 frames and input {0, 2, 2, 7, 4}: 0 and 2 are kept, the second 2 repeats the last
      // kept frame, 7 is out of range, and 4 is kept. The result is {0, 2, 4}, and the listener is
      // notified. A non-adjacent repeat such as {1, 0, 1} passes.
      if (frame < originFrameCount && frame > -1 && frame != lastFrame) {
        result.add(frame);
        lastFrame = frame;
        continue;
      }
      useDefault = true;
    }

    //必须包含最后一帧
    if (!useDefault) {
      useDefault = true;
      for (int frame : inputFrames) {
        if (frame == originFrameCount - 1) {
          useDefault = false;
          break;
        }
      }
    }

    //不合法，通知业务方
    if (useDefault) {
      // Invalid input is only reported, and the filtered array is returned either way. It can be
      // empty, for instance when the backend reports 0 frames or the input is empty.
      if (frameListener != null) {
        frameListener.onInvalidFrames(originFrameCount, inputFrames);
      }
    }

    int[] ret = new int[result.size()];
    for (int i = 0; i < ret.length; i++) {
      ret[i] = result.get(i);
    }
    return ret;
  }
}
