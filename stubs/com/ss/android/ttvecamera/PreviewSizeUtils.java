// Stand-in for the VE camera core (ttvecamera): preview/picture size choice.
package com.ss.android.ttvecamera;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class PreviewSizeUtils {
    /** Sizes as frame sizes, dropping nulls and empty ones. */
    public static List<TEFrameSizei> filterSizes(List<Size> sizes) {
        List<TEFrameSizei> out = new ArrayList<>();
        if (sizes == null) return out;
        for (Size s : sizes) {
            if (s != null && s.getWidth() > 0 && s.getHeight() > 0) out.add(new TEFrameSizei(s.getWidth(), s.getHeight()));
        }
        return out;
    }

    public static List<TEFrameSizei> fitSize(List<Size> sizes) { return filterSizes(sizes); }

    /** The picture size: the wanted one if offered, else the largest with the preview's ratio, else the largest. */
    public static TEFrameSizei fitSize(List<TEFrameSizei> sizes, TEFrameSizei preview, TEFrameSizei wanted) {
        if (sizes == null || sizes.isEmpty()) return wanted;
        if (wanted != null && sizes.contains(wanted)) return wanted;
        TEFrameSizei best = null;
        TEFrameSizei largest = null;
        for (TEFrameSizei s : sizes) {
            if (largest == null || s.width * s.height > largest.width * largest.height) largest = s;
            if (preview != null && (long) s.width * preview.height == (long) s.height * preview.width
                    && (best == null || s.width * s.height > best.width * best.height)) best = s;
        }
        return best != null ? best : largest;
    }

    /** The size closest in area to target, among those with the nearest ratio. */
    public static TEFrameSizei matchSize(List<TEFrameSizei> sizes, TEFrameSizei target) {
        if (sizes == null || sizes.isEmpty() || target == null) return target;
        if (sizes.contains(target)) return target;
        float ratio = target.width / (float) target.height;
        TEFrameSizei best = null;
        float bestScore = Float.MAX_VALUE;
        for (TEFrameSizei s : sizes) {
            float score = Math.abs(s.width / (float) s.height - ratio) * 1e6f
                    + Math.abs(s.width * s.height - target.width * target.height);
            if (score < bestScore) { bestScore = score; best = s; }
        }
        return best;
    }

    /** The largest size whose ratio is nearest to ratio (width / height). */
    public static TEFrameSizei matchRatio(List<TEFrameSizei> sizes, float ratio) {
        TEFrameSizei best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) return null;
        for (TEFrameSizei s : sizes) {
            float diff = Math.abs(s.width / (float) s.height - ratio);
            if (diff < bestDiff - 1e-3f || (Math.abs(diff - bestDiff) <= 1e-3f && best != null && s.width * s.height > best.width * best.height)) {
                bestDiff = diff; best = s;
            }
        }
        return best;
    }

    /** Display rotation (Surface.ROTATION_*) in degrees. */
    public static int rotationOffset(int displayRotation) {
        switch (displayRotation) {
            case 1: return 90;
            case 2: return 180;
            case 3: return 270;
            default: return 0;
        }
    }
}
