// Stand-in for the Lighten loader's FramePreparationStrategy: decodes ahead the next frames of a frame-order policy
// (as many as LightenConfig.preDecodeCount; 3 when that is negative).
package com.bytedance.lighten.loader;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparationStrategy;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparer;

public class FramePreparationStrategy implements BitmapFramePreparationStrategy {
    private final int[] frames;
    private final AnimationFrameScheduler scheduler;

    public FramePreparationStrategy(int[] frames, AnimationFrameScheduler scheduler) {
        this.frames = frames == null ? new int[0] : frames;
        this.scheduler = scheduler;
    }

    @Override
    public void prepareFrames(BitmapFramePreparer preparer, BitmapFrameCache cache,
            AnimationBackend backend, int lastDrawnFrameNumber) {
        if (frames.length == 0 || scheduler.getLoopDurationMs() <= 0) {
            return;
        }
        int at = 0;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == lastDrawnFrameNumber) {
                at = i;
                break;
            }
        }
        com.bytedance.lighten.core.LightenConfig config = com.bytedance.lighten.core.o.getConfig();
        int ahead = config == null || config.preDecodeCount < 0 ? 3 : config.preDecodeCount;
        for (int k = 1; k <= Math.min(ahead, frames.length - 1); k++) {
            if (!preparer.prepareFrame(cache, backend, frames[(at + k) % frames.length])) {
                return;
            }
        }
    }
}
