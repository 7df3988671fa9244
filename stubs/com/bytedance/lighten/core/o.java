// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** Entry point: configure once with a(config), then start requests with a(url) or a(resId). */
public class o {
    private static volatile LightenConfig sConfig;

    /** Keeps the config and builds the Fresco pipeline config that loader.s.a() hands out. */
    public static void a(LightenConfig config) {
        sConfig = config;
        com.bytedance.lighten.loader.s.a().a = fromLoader(config);
    }

    /**
     * As the Lighten core does, the Fresco loader's PipelineConfigFactory (found by name) builds the
     * pipeline config; where Fresco's native code does not load (the JVM host) its settings are carried
     * into a Java-only config. Without the loader in the build, toFrescoConfig builds it.
     */
    static ImagePipelineConfig fromLoader(LightenConfig config) {
        ImagePipelineConfig c;
        try {
            java.lang.reflect.Method m = Class.forName("com.bytedance.lighten.loader.PipelineConfigFactory")
                    .getDeclaredMethod("createImagePipelineConfig", LightenConfig.class);
            m.setAccessible(true);
            c = (ImagePipelineConfig) m.invoke(null, config);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            return toFrescoConfig(config);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
        try {
            System.loadLibrary("imagepipeline");
            return c;
        } catch (Throwable noNativeCode) {
            return ImagePipelineConfig.newBuilder(config.context)
                    .setBitmapsConfig(c.getBitmapConfig())
                    .setDownsampleEnabled(c.isDownsampleEnabled())
                    .setMainDiskCacheConfig(c.getMainDiskCacheConfig())
                    .setSmallImageDiskCacheConfig(c.getSmallImageDiskCacheConfig())
                    .setCacheKeyFactory(c.getCacheKeyFactory())
                    .setNetworkFetcher(c.getNetworkFetcher())
                    .setBitmapMemoryCacheParamsSupplier(c.getBitmapMemoryCacheParamsSupplier())
                    .setEncodedMemoryCacheParamsSupplier(c.getEncodedMemoryCacheParamsSupplier())
                    .setImageCacheStatsTracker(c.getImageCacheStatsTracker())
                    .setRequestListeners(c.getRequestListeners())
                    .setImageDecoderConfig(c.getImageDecoderConfig())
                    .setMemoryTrimmableRegistry(c.getMemoryTrimmableRegistry())
                    // A new pool factory: the loader's may already hold native-memory buffers.
                    .setPoolFactory(new com.facebook.imagepipeline.memory.PoolFactory(
                            com.facebook.imagepipeline.memory.PoolConfig.newBuilder()
                                    .setMemoryTrimmableRegistry(c.getMemoryTrimmableRegistry()).build()))
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true).build();
        }
    }

    public static LightenConfig getConfig() {
        return sConfig;
    }

    /** Java-only Fresco (no native code), with the config's caches, bitmap format and fetcher. */
    static ImagePipelineConfig toFrescoConfig(LightenConfig config) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(config.context)
                .setBitmapsConfig(config.bitmapConfig == null ? Bitmap.Config.ARGB_8888 : config.bitmapConfig)
                .setDownsampleEnabled(config.downsampleEnabled)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        if (config.maxMainDiskCacheSize > 0) {
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(config.context)
                    .setMaxCacheSize(config.maxMainDiskCacheSize)
                    .build());
        }
        if (config.maxBitmapMemoryCacheSize > 0) {
            final int size = (int) Math.min(Integer.MAX_VALUE, config.maxBitmapMemoryCacheSize);
            builder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    return new MemoryCacheParams(size, 256, size / 4, 64, size / 4);
                }
            });
        }
        if (config.networkClient != null) {
            builder.setNetworkFetcher(config.networkClient);
        }
        return builder.experiment().setNativeCodeDisabled(true).build();
    }

    public static s a(String url) {
        return new s(url == null ? Uri.EMPTY : Uri.parse(url));
    }

    public static s a(int resId) {
        return new s(UriUtil.getUriForResourceId(resId));
    }

    /** Frees memory for a trim level from onTrimMemory. */
    public static void b(int level) {
        if (!Fresco.hasBeenInitialized()) {
            return;
        }
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * A second trim pass after b(level). Fresco's pools trim themselves through its registry, so
     * there is nothing left to do here.
     */
    public static void c(int passes) {
    }

    public static Caches b() {
        return Caches.INSTANCE;
    }

    /** Cache clearing: a() the memory caches, b() the disk caches. */
    public static class Caches {
        static final Caches INSTANCE = new Caches();

        public void a() {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        }

        public void b() {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearDiskCaches();
            }
        }
    }
}
