// Stand-in for the VE camera core (ttvecamera): a tap-to-focus point on a view of width x height.
package com.ss.android.ttvecamera;

public class FocusArea {
    public int x;
    public int y;
    public int width;
    public int height;
    public float size;

    public FocusArea(int x, int y, int width, int height, float size) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.size = size;
    }
}
