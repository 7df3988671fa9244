// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.loader;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Holds the Fresco pipeline config built by com.bytedance.lighten.core.o.a(config), in field a. */
public class s {
    private static final s INSTANCE = new s();

    public ImagePipelineConfig a;

    public static s a() {
        return INSTANCE;
    }
}
