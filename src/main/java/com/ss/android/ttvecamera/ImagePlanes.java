/*
 * Holds an array of image planes, either passed to the constructor or assigned to the public
 * field.
 */
package com.ss.android.ttvecamera;

import android.media.Image;

public class ImagePlanes {
    public ImagePlanes() {
    }

    public ImagePlanes(Image.Plane[] planes) {
        this.planes = planes;
    }

    public Image.Plane[] planes;
}
