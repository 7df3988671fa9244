// Stand-in for the Lighten loader's AnimationFrameScheduler: plays only the given frames of an animation, in the given order, each for its own duration.
package com.bytedance.lighten.loader;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.frame.FrameScheduler;

public class AnimationFrameScheduler implements FrameScheduler {
    private final AnimationBackend backend;
    final int[] frames;
    private final long[] starts;
    private final long loopDuration;

    public AnimationFrameScheduler(AnimationBackend backend, int[] frames) {
        this.backend = backend;
        this.frames = frames == null ? new int[0] : frames;
        starts = new long[this.frames.length];
        long t = 0;
        for (int i = 0; i < this.frames.length; i++) {
            starts[i] = t;
            t += backend.getFrameDurationMs(this.frames[i]);
        }
        loopDuration = t;
    }

    @Override
    public int getFrameNumberToRender(long animationTimeMs, long lastFrameTimeMs) {
        if (frames.length == 0 || loopDuration <= 0 || isDone(animationTimeMs)) {
            return FRAME_NUMBER_DONE;
        }
        return frames[indexAt(animationTimeMs % loopDuration)];
    }

    @Override
    public long getLoopDurationMs() {
        return loopDuration;
    }

    @Override
    public long getTargetRenderTimeMs(int frameNumber) {
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == frameNumber) {
                return starts[i];
            }
        }
        return 0;
    }

    @Override
    public long getTargetRenderTimeForNextFrameMs(long animationTimeMs) {
        if (frames.length == 0 || loopDuration <= 0 || isDone(animationTimeMs)) {
            return NO_NEXT_TARGET_RENDER_TIME;
        }
        long loopStart = animationTimeMs - animationTimeMs % loopDuration;
        int next = indexAt(animationTimeMs % loopDuration) + 1;
        long target = loopStart + (next < frames.length ? starts[next] : loopDuration);
        return isDone(target) ? NO_NEXT_TARGET_RENDER_TIME : target;
    }

    @Override
    public boolean isInfiniteAnimation() {
        return backend.getLoopCount() == AnimationInformation.LOOP_COUNT_INFINITE;
    }

    private boolean isDone(long animationTimeMs) {
        return !isInfiniteAnimation() && animationTimeMs / loopDuration >= backend.getLoopCount();
    }

    private int indexAt(long timeInLoop) {
        int i = frames.length - 1;
        while (i > 0 && starts[i] > timeInLoop) {
            i--;
        }
        return i;
    }
}
