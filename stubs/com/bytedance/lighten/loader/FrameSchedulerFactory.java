// Stand-in for the Fresco fork's FrameSchedulerFactory (served Fresco's AnimatedDrawable2 takes none): the loader keeps the factory it configured.
package com.bytedance.lighten.loader;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imageformat.ImageFormat;

import javax.annotation.Nullable;

/** Builds the frame scheduler for an animated image; null means Fresco's own. */
public abstract class FrameSchedulerFactory {
    private static volatile FrameSchedulerFactory sDefault;

    public static void setDefault(FrameSchedulerFactory factory) {
        sDefault = factory;
    }

    @Nullable
    public static FrameSchedulerFactory getDefault() {
        return sDefault;
    }

    @Nullable
    public abstract FrameScheduler build(AnimationBackend backend, Object callerContext,
            @Nullable ImageFormat format, int backgroundColor);
}
