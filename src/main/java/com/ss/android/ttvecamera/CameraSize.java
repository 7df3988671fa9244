/*
 * Holds a width and height. toString, getReducedSize and getScaledSize report them divided by
 * scale, while equals and hashCode compare and hash the raw values.
 */
package com.ss.android.ttvecamera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CameraSize {
    public static ChangeQuickRedirect patchRedirect;

    public int width = 0;
    public int height = 0;

    // Divisor for both dimensions: 1000 when the height is above 1000, else 1.
    public int scale = 1;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Set once here, so assigning height later leaves scale unchanged. Example: 1920x1080 gets
        // scale 1000, so getReducedSize gives [1, 1] through integer division.
        this.scale = height > 1000 ? 1000 : 1;
    }

    public int[] getReducedSize() {
        return new int[]{this.width / scale, this.height / scale};
    }

    @Override
    public String toString() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39631);
        if (patch.isSupported) return (String) patch.result;
        return "[" + this.width / scale + ":" + this.height / scale + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraSize)) {
            return false;
        }

        CameraSize size = (CameraSize) obj;
        return (this.width == size.width && this.height == size.height);
    }

    @Override
    public int hashCode() {
        // Example: a 2x1 size hashes to 1 + 131074 + 1 = 131076.
        return 1 + this.width * 65537 + this.height;
    }

    public static int chooseScale(List<int[]> list) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{list}, null, patchRedirect, true, 39633);
        if (patch.isSupported) return (int) patch.result;
        // Only the second value of the first entry decides: an empty list gives 1, and a first
        // entry of {1920, 1080} gives 1000.
        return list.size() <= 0 ? 1 : list.get(0)[1] > 1000 ? 1000 : 1;
    }

    public int[] getScaledSize(int ratio) {
        // Divides before multiplying, so truncation happens first: 1920x1080 with scale 1000 and
        // ratio 3 gives [3, 3].
        return new int[]{this.width / scale * ratio, this.height / scale * ratio};
    }
}
