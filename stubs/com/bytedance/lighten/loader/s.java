// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.LightenConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** Builds (createConfig) and holds, in field a, the Fresco pipeline config that com.bytedance.lighten.core.o.a(config) sets up. */
public class s {
    private static final s INSTANCE = new s();

    public ImagePipelineConfig a;

    public static s a() {
        return INSTANCE;
    }

    /**
     * As the Lighten core does, the loader's PipelineConfigFactory builds the pipeline config; where Fresco's native
     * code does not load (the JVM host) its settings are carried into a Java-only config.
     */
    public static ImagePipelineConfig createConfig(LightenConfig config) {
        ImagePipelineConfig c = PipelineConfigFactory.createImagePipelineConfig(config);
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
}
