// Stand-in for the GeckoX resource-package SDK: closes quietly.
package com.bytedance.geckox.utils;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
