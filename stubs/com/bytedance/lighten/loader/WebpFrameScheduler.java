// Stand-in for the Lighten loader's WebpFrameScheduler: Fresco's frame-dropping scheduler for animated WebP, drawing frames no closer than the configured gap.
package com.bytedance.lighten.loader;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.frame.DropFramesFrameScheduler;

public class WebpFrameScheduler extends DropFramesFrameScheduler {
    private final int backgroundColor;
    private final int minFrameGapMs;

    public WebpFrameScheduler(AnimationBackend backend, int backgroundColor, int minFrameGapMs) {
        super(backend);
        this.backgroundColor = backgroundColor;
        this.minFrameGapMs = minFrameGapMs;
    }

    @Override
    public long getTargetRenderTimeForNextFrameMs(long animationTimeMs) {
        long next = super.getTargetRenderTimeForNextFrameMs(animationTimeMs);
        return next == NO_NEXT_TARGET_RENDER_TIME ? next : Math.max(next, animationTimeMs + minFrameGapMs);
    }
}
