// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.ComponentCallbacks2;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

/** Entry point: configure once with a(config), then start requests with a(url) or a(resId). */
public class o {
    private static volatile LightenConfig sConfig;

    /** Keeps the config and has the loader build the Fresco pipeline config that loader.s.a() hands out. */
    public static void a(LightenConfig config) {
        sConfig = config;
        com.bytedance.lighten.loader.s.a().a = com.bytedance.lighten.loader.s.createConfig(config);
    }

    public static LightenConfig getConfig() {
        return sConfig;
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
