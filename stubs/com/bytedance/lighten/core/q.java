// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): q.a(key) asks Fresco's disk cache.
package com.bytedance.lighten.core;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

/** Cache lookup by the caller's own key string. */
public class q {
    private q() {
    }

    /** True when the main disk cache holds an entry under this key; false before Fresco starts. */
    public static boolean a(String key) {
        if (key == null || !Fresco.hasBeenInitialized()) {
            return false;
        }
        try {
            return Fresco.getImagePipelineFactory().getMainFileCache().hasKey(new SimpleCacheKey(key));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
