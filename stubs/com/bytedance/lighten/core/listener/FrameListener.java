// Stand-in for the Lighten image loader SDK (com.bytedance.lighten.core.listener.FrameListener): told when a frame-order policy names frames the image lacks.
package com.bytedance.lighten.core.listener;

public interface FrameListener {
    void onInvalidFrames(int frameCount, int[] requestedFrames);
}
