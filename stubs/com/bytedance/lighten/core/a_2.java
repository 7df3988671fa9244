// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

/**
 * An animation frame-order policy (obfuscated name of FrameSchedulerConfig): an id, a name and the
 * frame indexes played in turn; the loader's frame scheduler factory looks them up by id.
 */
public class a_2 extends FrameSchedulerConfig {
    public a_2(int id, String name, int[] frames) {
        super(id, name, frames);
    }
}
