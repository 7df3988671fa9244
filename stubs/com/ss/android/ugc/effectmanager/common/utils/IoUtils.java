// Stand-in for the in-house effect SDK (EffectManager core): closes streams without throwing.
package com.ss.android.ugc.effectmanager.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
