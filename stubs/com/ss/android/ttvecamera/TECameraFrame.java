// Stand-in for the VE camera core (ttvecamera): a captured camera frame (picture bytes and their format).
package com.ss.android.ttvecamera;

public class TECameraFrame {
    public enum ETEPixelFormat { PIXEL_FORMAT_JPEG }

    public final byte[] data;
    public final ETEPixelFormat format;
    public final int width;
    public final int height;
    public final int orientation;

    public TECameraFrame(byte[] data, ETEPixelFormat format, int width, int height, int orientation) {
        this.data = data; this.format = format; this.width = width; this.height = height; this.orientation = orientation;
    }
}
