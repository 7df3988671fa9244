// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

/**
 * An animation frame-order policy: an id, a name and the frame indexes played in turn. Fresco plays
 * animated images in their own order here, so the policies are kept in the config only.
 */
public class a_2 {
    public final int id;
    public final String name;
    public final int[] frames;

    public a_2(int id, String name, int[] frames) {
        this.id = id;
        this.name = name;
        this.frames = frames == null ? new int[0] : frames;
    }
}
