// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

/** Result of decoding an image to a bitmap. */
public abstract class f {
    public abstract void a(Bitmap bitmap);

    public abstract void a(Throwable throwable);
}
