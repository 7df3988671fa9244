// Stand-in for the VE camera core (ttvecamera): an integer frame size.
package com.ss.android.ttvecamera;

import android.util.Size;

public class TEFrameSizei {
    public int width;
    public int height;

    public TEFrameSizei(int width, int height) { this.width = width; this.height = height; }

    public Size toSize() { return new Size(width, height); }

    @Override
    public boolean equals(Object o) {
        return o instanceof TEFrameSizei && ((TEFrameSizei) o).width == width && ((TEFrameSizei) o).height == height;
    }

    @Override
    public int hashCode() { return width * 31 + height; }

    @Override
    public String toString() { return width + "*" + height; }
}
