// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core.listener;

import java.io.File;

/** Result of downloading an image to a file. */
public abstract class e {
    public abstract void a(File file);

    public abstract void a(Throwable throwable);
}
