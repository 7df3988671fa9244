// Stand-in for the Lighten image loader SDK (com.bytedance.lighten.core.FrameSchedulerConfig): an animation frame-order policy read by the loader's PipelineConfigFactory.
package com.bytedance.lighten.core;

/** An id, a name and the frame indexes an animated image plays in turn. */
public class FrameSchedulerConfig {
    public final int id;
    public final String name;
    public final int[] frames;

    public FrameSchedulerConfig(int id, String name, int[] frames) {
        this.id = id;
        this.name = name;
        this.frames = frames == null ? new int[0] : frames;
    }
}
